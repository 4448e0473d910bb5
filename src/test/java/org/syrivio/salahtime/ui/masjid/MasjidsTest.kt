/*
 * Covers adding a masjid from the home card, the admins' masjid list opened from the drawer, and
 * the nearby masjids screen. Tests seed data, start servers and drive the screens by clicks. They
 * wait with idleUntil for stored documents, pushes from StandInServers.sentMessages, toasts or
 * list sizes. locationAllowed sets permission and provider state, and answerLocationRequest
 * replays the system permission dialog: pause, optional grant, result callback, resume.
 * fromHomeCard and masjidList wait until their screen is resumed or filled before returning it.
 */
package org.syrivio.salahtime.ui.masjid

import android.Manifest
import android.app.AlertDialog as FrameworkAlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.syrivio.salahtime.AppStart
import org.syrivio.salahtime.AppStart.idleUntil
import org.syrivio.salahtime.MainActivity
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.database.SalahDatabase
import org.syrivio.salahtime.ui.admin.AdminScreens
import org.syrivio.salahtime.ui.masjid_list.MasjidListFragment
import org.syrivio.salahtime.ui.near_by_masjid.NearByMasjidFragment
import org.syrivio.salahtime.utils.AppPreference
import standin.FirestoreMemory
import standin.StandInServers
import standin.StandIns
import unnamed.NearByMasjidAdapter

/** J11-J13: add a masjid (home card), the admins' masjid list (drawer), nearby masjids (home card). */
@RunWith(RobolectricTestRunner::class)
class MasjidsTest {
    /**
     * Every test starts from the same seeded store, with the servers running that saves and pushes
     * reach.
     */
    @Before
    fun seed() {
        StandIns.loadFirestoreData()
        StandInServers.start()
    }

    @After
    fun reset() = TestSupport.reset()

    @Test
    fun addedMasjidIsSavedPendingTheAdminsAreToldAndTheScreenCloses() {
        AppStart.account("user", login = true)
        val activity = TestSupport.startMain()
        val fragment = fromHomeCard<MasjidFragment>(activity, R.id.addMasjidCv)
        fragment.bindMasjid.etMasjidName.setText("Masjid Huda")
        fragment.bindMasjid.etAddress.setText("3 Hill Road")
        fragment.bindMasjid.saveButton.performClick()
        idleUntil { StandInServers.sentMessages().isNotEmpty() }

        val saved = FirestoreMemory.readAll("masjids").entries.single { it.value["name"] == "Masjid Huda" }
        // The document is saved pending, by the logged-in user u1, and stores its own key as
        // docId.
        assertEquals(listOf("pending", "u1", saved.key), listOf(saved.value["status"], saved.value["createdBy"], saved.value["docId"]))
        val push = StandInServers.sentMessages().single()
        assertEquals("'salah_admin' in topics", push["condition"].asString.trim())
        assertEquals("Masjid Huda added by Amina", push.getAsJsonObject("data")["body"].asString)
        (ShadowDialog.getLatestDialog() as FrameworkAlertDialog).getButton(FrameworkAlertDialog.BUTTON_POSITIVE).performClick()
        // The framework dialog's positive button, clicked just above, closes the screen back to
        // home. The framework AlertDialog is imported under an alias because the androidx one is
        // used for the other dialogs.
        idleUntil { Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.nav_home }
    }

    @Test
    fun aMasjidWithoutANameIsNotSaved() {
        AppStart.account("user", login = true)
        val fragment = fromHomeCard<MasjidFragment>(TestSupport.startMain(), R.id.addMasjidCv)
        fragment.bindMasjid.etAddress.setText("3 Hill Road")
        fragment.bindMasjid.saveButton.performClick()

        assertEquals("Please enter masjid name", fragment.bindMasjid.etMasjidName.error.toString())
        // Three is the seeded masjid count, so nothing was added.
        assertEquals(3, FirestoreMemory.readAll("masjids").size)
        assertTrue(StandInServers.sentMessages().isEmpty())
    }

    @Test
    fun adminApprovesAPendingMasjidWithAPushAndSearchesTheList() {
        val fragment = masjidList()
        val list = fragment.binding.recyclerView

        // Choice 0 in the status dialog approves, and an approval is the change that sends a push.
        changeStatus(fragment, "Masjid Rahma", 0)
        idleUntil { StandInServers.sentMessages().isNotEmpty() }
        assertEquals("approved", FirestoreMemory.read("masjids", "masjidRahma")["status"])
        val push = StandInServers.sentMessages().single()
        assertEquals("Masjid Rahma Masjid Added and Approved", push.getAsJsonObject("data")["title"].asString)
        assertEquals("'salah_mandate_topic' in topics", push["condition"].asString.trim())

        // Setting a masjid back to pending is saved without a push.
        changeStatus(fragment, "Masjid Taqwa", 1)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Masjid Taqwa is now pending" }
        assertEquals("pending", FirestoreMemory.read("masjids", "masjidTaqwa")["status"])
        // Still only the one push from the approval.
        assertEquals(1, StandInServers.sentMessages().size)

        // The lower-case query matches Masjid Taqwa, so the filter ignores case.
        fragment.binding.searchView.setQuery("taqwa", false)
        idleUntil { list.adapter?.itemCount == 1 }
    }

    @Test
    fun refreshCountsTheUsersOfEachMasjidIntoTheConfig() {
        for ((uid, masjid) in listOf("a" to "masjidNoor", "b" to "masjidNoor", "c" to "masjidTaqwa")) {
            FirestoreMemory.write("users", uid, mapOf("uid" to uid, "name" to uid, "masjidId" to masjid))
        }
        masjidList().binding.refreshButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Masjid user count updated" }

        // The values are compared as Long, as they are read back; a map of Int values would not be
        // equal. The counts cover every user document, including those present before the test,
        // which is why masjidRahma counts 1.
        assertEquals(mapOf("masjidNoor" to 2L, "masjidTaqwa" to 1L, "masjidRahma" to 1L),
            FirestoreMemory.read("config_collection", "config")["masjidUsersCount"])
    }

    @Test
    fun nearbyMasjidsComeNearestFirstAndTheSearchFiltersThem() {
        FirestoreMemory.write("near_by_masjids", "far", mapOf("masjidName" to "Masjid Far", "address" to "Outer Ring", "latitude" to "17.50", "longitude" to "78.50"))
        FirestoreMemory.write("near_by_masjids", "near", mapOf("masjidName" to "Masjid Near", "address" to "Main Street", "latitude" to "17.386", "longitude" to "78.487"))
        val locations = locationAllowed(true)
        val fragment = fromHomeCard<NearByMasjidFragment>(TestSupport.startMain(), R.id.nearByMasjidCv)
        // The list is loaded first and the location arrives after it, so the sorting has to happen
        // when the location comes in.
        idleUntil { fragment.masjidList.size == 2 }
        // From 17.385, 78.4867 the near masjid is about 0.001° of latitude (≈0.11 km) and 0.0003°
        // of longitude (≈0.03 km) away, ≈0.12 km, shown in its row as 0.1 km. The far one is ≈13
        // km away, so it sorts second.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 17.385; longitude = 78.4867 })
        val list = fragment.bindNearByMasjid.recyclerView
        idleUntil { list.adapter?.itemCount == 2 }

        assertEquals(listOf("Masjid Near", "Masjid Far"), fragment.masjidList.map { it.masjidName })
        assertEquals("0.1 km", AdminScreens.row<NearByMasjidAdapter.ViewHolder>(list, 0).binding.distanceTv.text.toString())
        // The query matches the far masjid by its address, not its name.
        fragment.bindNearByMasjid.bubbleSeekBar.setQuery("outer", false)
        idleUntil { list.adapter?.itemCount == 1 }
        assertEquals("Masjid Far", fragment.masjidAdapter!!.nearByMasjidsQueried.single().masjidName)
    }

    @Test
    fun theWeeklyRefreshRefetchesAndALaterVisitReadsTheStoredMasjids() {
        FirestoreMemory.write("near_by_masjids", "near", mapOf("masjidName" to "Masjid Near", "latitude" to "17.386", "longitude" to "78.487"))
        locationAllowed(true)
        val activity = TestSupport.startMain()
        val first = fromHomeCard<NearByMasjidFragment>(activity, R.id.nearByMasjidCv)
        // The flag marks the first download as done; the far masjid is written only after it, so
        // only the refresh can fetch it.
        idleUntil { AppPreference.getInstance()!!.getBoolean(AppPreference.Key.IsNearByMasjidLoaded) }
        FirestoreMemory.write("near_by_masjids", "far", mapOf("masjidName" to "Masjid Far", "latitude" to "17.50", "longitude" to "78.50"))
        assertEquals(View.VISIBLE, first.bindNearByMasjid.fab.visibility)
        first.bindNearByMasjid.fab.performClick()
        val nearby = SalahDatabase.factory.getDatabase(activity).downloadDao
        idleUntil { first.masjidList.size == 2 && AdminScreens.offMain { nearby.all.size } == 2 }

        // With both masjids deleted from the server, the two shown on the later visit can only
        // come from the stored copy.
        FirestoreMemory.delete("near_by_masjids", "near")
        FirestoreMemory.delete("near_by_masjids", "far")
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigateUp()
        val again = fromHomeCard<NearByMasjidFragment>(activity, R.id.nearByMasjidCv)
        idleUntil { again.masjidList.size == 2 }
        assertEquals(View.GONE, again.bindNearByMasjid.fab.visibility)
    }

    @Test
    fun nearbyMasjidsLoadNothingWhenTheUserDeniesLocation() {
        val controller = nearbyScreenAskingForLocation()
        // The fragment is taken before the answer, so the same instance is checked after it.
        val fragment = AdminScreens.fragment<NearByMasjidFragment>(controller.get())
        answerLocationRequest(controller, PackageManager.PERMISSION_DENIED)
        ShadowLooper.idleMainLooper()
        // The denial leaves the list empty, even though a masjid exists and the providers are on.
        assertTrue(fragment.masjidList.isEmpty())
    }

    @Test
    fun nearbyMasjidsLoadOnceWhenTheUserAllowsLocation() {
        val controller = nearbyScreenAskingForLocation()
        val fragment = AdminScreens.fragment<NearByMasjidFragment>(controller.get())
        answerLocationRequest(controller, PackageManager.PERMISSION_GRANTED)
        idleUntil { fragment.masjidList.size == 1 }
        // Idled once more so that any second registration would show up in the count.
        ShadowLooper.idleMainLooper()
        val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // Exactly one GPS listener: the resume after the permission answer must not register
        // another.
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)
    }

    @Test
    fun turningThePhoneWhileTheNearbyMasjidsLoadShowsThemOnTheTurnedScreen() {
        val controller = nearbyScreenAskingForLocation()
        answerLocationRequest(controller, PackageManager.PERMISSION_GRANTED)

        // Recreating after the answer, while loading is still under way, checks that the results
        // reach the fragment of the new activity.
        controller.recreate()
        val fragment = AdminScreens.fragment<NearByMasjidFragment>(controller.get())
        idleUntil { fragment.masjidList.size == 1 }
    }

    @Test
    fun withLocationOffTheScreenAsksToTurnItOn() {
        locationAllowed(false)
        val activity = TestSupport.startMain()
        fromHomeCard<NearByMasjidFragment>(activity, R.id.nearByMasjidCv)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // With both providers off, opening the screen shows a dialog whose positive button opens
        // the location settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    /** The admins' list, opened from the drawer, once its rows are laid out. */
    private fun masjidList(): MasjidListFragment {
        val fragment = AdminScreens.fragment<MasjidListFragment>(AdminScreens.open(R.id.masjidListFragment))
        idleUntil { fragment.binding.recyclerView.adapter?.itemCount == 3 }
        return fragment
    }

    /** The status button of [name]'s row, then the status at [choice] in its dialog. */
    private fun changeStatus(fragment: MasjidListFragment, name: String, choice: Int) {
        // The row is found by the masjid's position in fragment.masjids; a name not in it gives
        // -1.
        val row = AdminScreens.row<RecyclerView.ViewHolder>(fragment.binding.recyclerView,
            fragment.masjids.indexOfFirst { it.name == name })
        // Clicking the row's action button opens the status dialog; performItemClick on its list
        // then picks the entry at choice, as a tap would.
        row.itemView.findViewById<Button>(R.id.actionButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, choice, 0)
    }

    /** One masjid nearby and the nearby screen open, asking for the location permission the user hasn't given yet. */
    private fun nearbyScreenAskingForLocation(): ActivityController<MainActivity> {
        FirestoreMemory.write("near_by_masjids", "near", mapOf("masjidName" to "Masjid Near", "latitude" to "17.386", "longitude" to "78.487"))
        locationAllowed(true)
        // locationAllowed grants fine location, so it is denied again here to make the screen ask
        // for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = TestSupport.startMainController()
        fromHomeCard<NearByMasjidFragment>(controller.get(), R.id.nearByMasjidCv)
        return controller
    }

    /** The user answers the screen's location request; the screen resumes as the system's dialog closes. */
    private fun answerLocationRequest(controller: ActivityController<MainActivity>, result: Int) {
        val request = shadowOf(controller.get()).lastRequestedPermission
        controller.pause()
        // The grant comes before the callback, so a permission check made while handling the
        // result agrees with it.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        }
        // One result per requested permission, all equal to result.
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        controller.resume()
    }

    /**
     * Grants fine location and turns the GPS and network providers on or off together. It returns
     * the LocationManager so a test can push locations to it.
     */
    private fun locationAllowed(providerOn: Boolean): LocationManager {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, providerOn)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, providerOn)
        return locations
    }

    /** Taps the home screen's card [card], as the user does, and returns the screen it opens. */
    private inline fun <reified F : Fragment> fromHomeCard(activity: MainActivity, card: Int): F {
        // The card is waited for because the home screen may not have laid it out yet. After the
        // click, the wait lasts until a fragment of type F is resumed.
        idleUntil { activity.findViewById<View>(card) != null }
        activity.findViewById<View>(card).performClick()
        idleUntil { AdminScreens.find(activity.supportFragmentManager, F::class.java)?.isResumed == true }
        return AdminScreens.fragment(activity)
    }
}
