package unnamed

import android.content.Intent
import android.net.Uri
import org.syrivio.salahtime.model.Masjid
import org.syrivio.salahtime.ui.masjid_list.MasjidListFragment
import org.syrivio.salahtime.utils.Utils

/** The options button of a masjid row: opens the masjid's latlong in a maps app, if there is one. */
class MasjidMapClickHandler(private val fragment: MasjidListFragment) : (Masjid) -> Unit {

    override fun invoke(masjid: Masjid) {
        val latlong = masjid.latlong.replace(" ", "")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latlong?q=" + Uri.encode(latlong + "(" + masjid.name + ")")))
        if (latlong.isEmpty() || intent.resolveActivity(fragment.requireActivity().packageManager) == null) {
            Utils.showTastyToast(fragment.requireContext(), "No location to show", 4)
            return
        }
        fragment.startActivity(intent)
    }
}
