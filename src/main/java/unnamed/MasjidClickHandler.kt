package unnamed

import androidx.appcompat.app.AlertDialog
import org.syrivio.salahtime.model.Masjid
import org.syrivio.salahtime.ui.masjid_list.MasjidListFragment

/** A row of the masjid list was tapped: shows the masjid's details the row leaves out. */
class MasjidClickHandler(private val fragment: MasjidListFragment) : (Masjid) -> Unit {

    override fun invoke(masjid: Masjid) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(masjid.name)
            .setMessage(
                "Address: " + masjid.address + "\nSardar: " + masjid.sardarName +
                    "\nLocation: " + masjid.latlong + "\nStatus: " + masjid.status
            )
            .setPositiveButton("ok", null)
            .show()
    }
}
