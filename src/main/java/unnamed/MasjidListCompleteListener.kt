package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import org.syrivio.salahtime.ui.masjid_list.MasjidListFragment
import org.syrivio.salahtime.utils.Utils

/**
 * The users-per-masjid counts are written to `config_collection` (kind 1, TaskCallbackHandler 8).
 * A failed write is told by MasjidListFailureCallback kind 2.
 */
class MasjidListCompleteListener(private val fragment: MasjidListFragment, val kind: Int) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            Utils.dismissProgressDialog(fragment.requireContext())
            Utils.showTastyToast(fragment.requireContext(), "Masjid user count updated", 1)
        }
    }
}
