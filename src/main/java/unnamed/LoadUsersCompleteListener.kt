package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.syrivio.salahtime.model.Masjid
import org.syrivio.salahtime.model.Users
import org.syrivio.salahtime.model.UsersFullDetail
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.Utils

/**
 * Receives every document of "users": adds each user's masjid name and address from "masjids",
 * replaces the Room users cache with the result, marks the users as loaded and hands the cached
 * list (ordered by name) to the callback. A failed read closes the progress dialog and shows the
 * error.
 */
class LoadUsersCompleteListener(
    private val viewModel: AsmaUlHusnaViewModel,
    private val callback: Function1<List<UsersFullDetail>, Any?>,
    private val context: Context
) : OnCompleteListener<QuerySnapshot> {

    override fun onComplete(task: Task<QuerySnapshot>) {
        if (!task.isSuccessful) {
            Utils.dismissProgressDialog(context)
            Utils.showTastyToast(context, task.exception?.message ?: "Unable to load users", 3)
            return
        }
        val users = task.result.documents.map { doc -> Pair(doc.id, doc.toObject(Users::class.java)!!) }
        FirebaseFirestore.getInstance().collection("masjids").get().addOnCompleteListener { masjidTask ->
            val masjids = HashMap<String, Masjid>()
            if (masjidTask.isSuccessful) {
                masjidTask.result.documents.forEach { doc -> doc.toObject(Masjid::class.java)?.let { masjids[doc.id] = it } }
            }
            val details = ArrayList(users.map { (id, user) -> toDetail(id, user, masjids[user.masjidId]) })
            viewModel.viewModelScope.launch {
                val cached = withContext(Dispatchers.IO) {
                    viewModel.adminDao.deleteAll()
                    viewModel.adminDao.insertAll(details)
                    ArrayList(viewModel.adminDao.getAll())
                }
                AppPreference.getInstance()?.put(AppPreference.Key.UsersLoaded, true)
                Utils.dismissProgressDialog(context)
                callback.invoke(cached)
            }
        }
    }

    private fun toDetail(docId: String, user: Users, masjid: Masjid?): UsersFullDetail {
        val detail = UsersFullDetail()
        detail.name = user.name
        detail.phone = user.phone
        detail.email = user.email
        detail.role = user.role
        detail.isActive = user.isActive
        detail.createdOn = user.createdOn
        detail.password = user.password
        detail.currentStatus = user.currentStatus
        // Documents are keyed by uid; older ones lack the field itself.
        detail.uid = user.uid ?: docId
        detail.createdOnStr = user.createdOnStr
        detail.masjidId = user.masjidId
        detail.occupation = user.occupation
        detail.masjidName = masjid?.name ?: ""
        detail.masjidAddress = masjid?.address ?: ""
        return detail
    }
}
