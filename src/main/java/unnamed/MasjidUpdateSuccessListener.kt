package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import org.syrivio.salahtime.model.Masjid
import org.syrivio.salahtime.ui.masjid_list.MasjidListFragment
import org.syrivio.salahtime.utils.Utils

/**
 * A masjid's new status is saved (kind 7: the status button of the masjid list). The row shows it;
 * an approval is announced (TaskCallbackHandler 9) crediting the user who added the masjid.
 */
class MasjidUpdateSuccessListener(
    private val fragment: MasjidListFragment,
    private val masjid: Masjid,
    private val status: String,
    val kind: Int
) : OnSuccessListener<Void?> {

    @Suppress("UNCHECKED_CAST") // TaskCallbackHandler takes any task's result
    override fun onSuccess(result: Void?) {
        Utils.dismissProgressDialog(fragment.requireContext())
        Utils.showTastyToast(fragment.requireContext(), masjid.name + " is now " + status, 1)
        // updateMasjidStatus already set the status on the row's masjid.
        fragment.adapter?.notifyDataSetChanged()
        if (status == "approved") {
            FirebaseFirestore.getInstance().collection("users").whereEqualTo("uid", masjid.createdBy).get()
                .addOnCompleteListener(TaskCallbackHandler(fragment, masjid, 9) as OnCompleteListener<QuerySnapshot>)
        }
    }
}
