package unnamed

import androidx.appcompat.app.AlertDialog
import org.syrivio.salahtime.model.Masjid
import org.syrivio.salahtime.ui.masjid_list.MasjidListFragment

/** The status button of a masjid row: the admin picks the new status, which is saved at once. */
class MasjidStatusChangeHandler(private val fragment: MasjidListFragment) : (Masjid) -> Unit {

    override fun invoke(masjid: Masjid) {
        val statuses = arrayOf("approved", "pending")
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(masjid.name)
            .setItems(statuses) { _, which -> fragment.updateMasjidStatus(statuses[which], masjid) }
            .show()
    }
}
