/*
 * Drives a screen that finds nearby masjids and filters them by search text. Each resume checks
 * location permission and that a location provider is on, then loadMasjidsIfNeeded takes the list
 * either from Firestore or from the view model's stored copy. Both paths end in
 * requestCurrentLocation, which hands the fragment to a MasjidLocationCallback. The loadingStarted
 * flag is shared with that companion method and cleared on a failed or offline fetch, so repeated
 * resumes start only one load. A button, made visible once the weekly refresh is due, forces a
 * fresh Firestore fetch.
 */
package org.syrivio.salahtime.ui.near_by_masjid

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.firebase.firestore.FirebaseFirestore

import kotlinx.coroutines.launch

import org.syrivio.salahtime.R
import org.syrivio.salahtime.model.NearByMasjid
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.Utils

import unnamed.FragmentNearByMasjidBinding
import unnamed.MasjidLocationCallback
import unnamed.NearByMasjidAdapter
import unnamed.NearByMasjidVM

class NearByMasjidFragment : Fragment() {

    /**
     * Assigned in onCreateView; while it is null, both loading paths skip their work through let.
     */
    var viewModel: NearByMasjidVM? = null
    /**
     * Set when a load or location request starts and read in onResume; it is cleared only on a
     * failed fetch or when offline.
     */
    var loadingStarted = false

    /**
     * Replaced whole, either by the Firestore result or by the stored list, before location is
     * requested.
     */
    var masjidList = ArrayList<NearByMasjid>()

    companion object {
        // starts location updates; the callback handles the result
        fun requestCurrentLocation(nearByMasjidFragment: NearByMasjidFragment) {
            // Set here too because the force-update button reaches this method without going
            // through loadMasjidsIfNeeded.
            nearByMasjidFragment.loadingStarted = true

            val client = LocationServices.getFusedLocationProviderClient(nearByMasjidFragment.requireContext())
            // Starts from LocationRequest.create() defaults and only turns off the wait for an
            // accurate fix, so updates are not held back for a precise location.
            val locationRequest = LocationRequest.Builder(LocationRequest.create())
                .setWaitForAccurateLocation(false)
                .build()
            val locationCallback = MasjidLocationCallback(client, nearByMasjidFragment)
            // Updates arrive on the calling thread's looper; every caller here runs on the main
            // thread (click handlers, a Firestore success listener or viewModelScope).
            client.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
        }
    }

    /**
     * Assigned in onCreateView before any listener that reads it is set.
     */
    lateinit var bindNearByMasjid: FragmentNearByMasjidBinding

    /**
     * Every call goes through ?., so search filtering does nothing while this is null.
     */
    var masjidAdapter: NearByMasjidAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Scoped to this fragment, so the view model outlives configuration changes of the
        // fragment.
        viewModel = ViewModelProvider(this).get(NearByMasjidVM::class.java)

        bindNearByMasjid = FragmentNearByMasjidBinding.inflate(layoutInflater)
        // Shows the stored date of the last Firestore load, or NA when there is no preference
        // instance or no date.
        bindNearByMasjid.tvLastUpdated.text = AppPreference.getInstance()?.getString(
            AppPreference.Key.IsNearByMasjidLoadedDate) ?: "NA"

        // The listener is a SearchView one, so each change in the text filters the adapter.
        bindNearByMasjid.bubbleSeekBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already ran on each change.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                try {
                    // Any exception thrown while filtering is caught and ignored.
                    masjidAdapter?.filter?.filter(newText)
                } catch (e: Exception) {

                }
                return false
            }
        })


        // Only this check makes the button visible, and nothing in this class hides it again.
        if (Utils.isWeekAgo(AppPreference.Key.NearByMasjidRefreshForTheWeek)) {
            bindNearByMasjid.fab.visibility = View.VISIBLE
        }

        // force update
        bindNearByMasjid.fab.setOnClickListener {
            // Refetches regardless of the stored loaded flag, and requests location only if the
            // fetch succeeds.
            fetchMasjidsFromFirestore {
                requestCurrentLocation(this)
            }
        } // end of force update

        return bindNearByMasjid.root
    }

    /**
     * Called from onResume and after permission is granted; the stored loaded flag picks the
     * source, and location is requested either way.
     */
    fun loadMasjidsIfNeeded() {
        // Set as the load starts, so a resume while the masjids are still being fetched does not
        // start a second load.
        loadingStarted = true
        // check whether the masjids were loaded before
        val isMasjidLoaded = AppPreference.getInstance()?.getBoolean(AppPreference.Key.IsNearByMasjidLoaded)!!
        // Needs a non-null AppPreference instance, because the !! above throws otherwise; a false
        // flag means a first Firestore fetch.
        if (!isMasjidLoaded) {
            // fetch from firebase
            fetchMasjidsFromFirestore {
                requestCurrentLocation(this)
            }
        } else {
            // masjids were loaded before
            viewModel?.let { viewmodel ->
                val onMasjidsLoaded: (ArrayList<NearByMasjid>) -> Unit = {
                    masjidList = it
                    requestCurrentLocation(this)
                }
                // viewModelScope runs on the main dispatcher, so the list is stored and location
                // is requested on the main thread.
                viewmodel.viewModelScope.launch {
                    onMasjidsLoaded(viewmodel.getAllMasjids())
                }
            }
        }
    }


    /**
     * Only the first grant result is read, which matches the single fine-location permission that
     * onResume asks for; requestCode is not checked.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Log.d("TAG", "onRequestPermissionsResult: ")
        // An empty result means the permission request was interrupted; a denial loads nothing.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadMasjidsIfNeeded()
        }
    }


    /**
     * Runs on every resume, so coming back from the settings screen or the permission dialog can
     * start the load.
     */
    override fun onResume() {
        super.onResume()
        // if GPS are not enable notify user to enable the GPS
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            // Either the GPS or the network provider is enough; the dialog appears only when both
            // are off.
            if (isGpsEnabled || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // A load that is running or done is not repeated; after a failure the flag is
                // false again, so this resume retries.
                if (loadingStarted == false) {
                    loadMasjidsIfNeeded()
                }
            } else {
                // prompt the user to enable the GPS
                val context = requireContext()
                // The dialog cannot be cancelled, so it can only be left through the button that
                // opens location settings; the next resume checks again.
                AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.enable_gps))
                    .setMessage(context.getString(R.string.required_for_this_app))
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.enable_now)) { _, _ ->
                        context.startActivity(
                            Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS
                            )
                        )
                    }
                    .show();
            }

        } else {
            val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            // Asked through the fragment, so the result comes back to onRequestPermissionsResult
            // in this class.
            requestPermissions(permissions, 1000)
        }
    }


    /**
     * The callback runs only after a successful fetch. When offline, the user only sees a toast,
     * and the next resume loads again.
     */
    fun fetchMasjidsFromFirestore(callback: (() -> Unit)?) {

        if (Utils.isNetworkAvailable(requireContext())) {
            Utils.showProgressDialog(requireActivity(), null)
            viewModel?.let { viewmodel ->
                val context = requireContext()
                // Stores the list, rereads the last-updated date from preferences, and dismisses
                // the dialog with the context captured before the fetch.
                val onMasjidsFetched: (ArrayList<NearByMasjid>) -> Unit = {
                    masjidList = it

                    bindNearByMasjid.tvLastUpdated.text = AppPreference.getInstance()?.getString(
                        AppPreference.Key.IsNearByMasjidLoadedDate) ?: "NA"
                    // A screen left before the fetch returned has no context to locate from.
                    if (isAdded) callback?.invoke()
                    Utils.dismissProgressDialog(context)
                }
                Utils.showProgressDialog(context, null)
                // Reads every document in the collection in one request, with no location filter.
                val task = FirebaseFirestore.getInstance()
                    .collection("near_by_masjids").get()
                task.addOnSuccessListener {
                    onMasjidsFetched(viewmodel.getTempMasjidList(it))
                }
                // On failure the dialog is closed and the error shown, so the callback and the
                // location request are skipped; the next resume loads again.
                task.addOnFailureListener {
                    Utils.dismissProgressDialog(context)
                    // Shows Firestore's own error message, with the same toast type as the offline
                    // message.
                    Utils.showTastyToast(context, it.message, 3)
                    loadingStarted = false
                }
            }

        }
        else {
            Utils.showTastyToast(requireContext(), "No Network", 3)
            loadingStarted = false
        }
    }


}
