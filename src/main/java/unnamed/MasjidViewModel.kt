package unnamed

import android.content.Context
import com.google.firebase.firestore.FirebaseFirestore
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.syrivio.salahtime.model.Masjid
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.Utils

/**
 * The app's view model for masjid lists (JumaViewModel, SettingsViewModel, NotificationViewModel and
 * MasjidListViewModel extend it): loadMasjids reads Firestore `masjids`, mirrors them into Room and
 * hands the stored list to the callback.
 */
open class MasjidViewModel : BaseViewModel(){



        fun loadMasjids(context: Context, callback: (ArrayList<Masjid>) -> Unit) {



            Utils.showProgressDialog(context, null)
            FirebaseFirestore.getInstance().collection("masjids").get().addOnSuccessListener { it ->

                if (it == null) {
                    return@addOnSuccessListener
                }

                val masjidsFirebase = it.toObjects(Masjid::class.java) as ArrayList<Masjid>

                CoroutineScope(Dispatchers.Main).launch {
                    // Replace the local copy on the IO dispatcher, then report back on the caller's dispatcher
                    val masjidsLocal = withContext(Dispatchers.IO) {
                        // Clearing first makes the table mirror the collection, so masjids removed
                        // remotely don't linger locally.
                        masjidDao.deleteAll()
                        masjidDao.insertAll(masjidsFirebase)
                        masjidDao.all as ArrayList<Masjid>
                    }

                    // The loaded flag is set only after the local copy has been replaced, never on
                    // failure.
                    AppPreference.getInstance()?.put(AppPreference.Key.IsMasjidLoaded, true)
                    callback(masjidsLocal)
                    Utils.dismissProgressDialog(context)
                }

            }.addOnFailureListener {
                // On failure the local table is left untouched and the callback is not called.
                Utils.showTastyToast(context, it.message.toString(), 3)
                Utils.dismissProgressDialog(context)
            }

        }
}
