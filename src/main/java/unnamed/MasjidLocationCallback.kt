package unnamed

import android.content.Intent
import android.location.Location
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import org.syrivio.salahtime.model.NearByMasjid
import org.syrivio.salahtime.ui.near_by_masjid.NearByMasjidFragment

/**
 * The device's location for the nearby masjids: one fix is enough (updates stop), each masjid gets
 * its distance in km from it and the list shows nearest first; masjids without coordinates go last.
 * A tap on a row opens its place in a maps app.
 */
class MasjidLocationCallback(
    private val client: FusedLocationProviderClient,
    private val fragment: NearByMasjidFragment
) : LocationCallback() {

    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        client.removeLocationUpdates(this)
        val distance = FloatArray(1)
        for (masjid in fragment.masjidList) {
            val latitude = masjid.latitude?.trim()?.toDoubleOrNull()
            val longitude = masjid.longitude?.trim()?.toDoubleOrNull()
            masjid.distance = if (latitude == null || longitude == null) null else {
                Location.distanceBetween(location.latitude, location.longitude, latitude, longitude, distance)
                distance[0] / 1000f
            }
        }
        fragment.masjidList.sortBy { it.distance ?: Float.MAX_VALUE }
        if (!fragment.isAdded) {
            return
        }
        val adapter = NearByMasjidAdapter(fragment.masjidList) { openInMaps(it) }
        fragment.masjidAdapter = adapter
        fragment.bindNearByMasjid.recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
        fragment.bindNearByMasjid.recyclerView.adapter = adapter
    }

    private fun openInMaps(masjid: NearByMasjid) {
        val place = masjid.latitude + "," + masjid.longitude
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$place?q=" + Uri.encode(place + "(" + masjid.masjidName + ")")))
        if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
            fragment.startActivity(intent)
        }
    }
}
