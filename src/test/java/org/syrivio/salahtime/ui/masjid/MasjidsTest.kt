package org.syrivio.salahtime.ui.masjid

import android.Manifest
import android.app.AlertDialog as FrameworkAlertDialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.syrivio.salahtime.MainActivity
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.ui.masjid_list.MasjidListFragment
import org.syrivio.salahtime.ui.near_by_masjid.NearByMasjidFragment
import org.syrivio.salahtime.utils.AppPreference
import standin.FirestoreMemory
import standin.StandInServers
import standin.StandIns
import unnamed.NearByMasjidAdapter

/** J11-J13: add a masjid, the admins' masjid list, nearby masjids; each opened from MainActivity's nav graph. */
@RunWith(RobolectricTestRunner::class)
class MasjidsTest {
    private lateinit var navHost: NavHostFragment
    private val navController: NavController get() = navHost.navController

    @Before
    fun start() {
        StandInServers.start()
        StandInServers.clearSentMessages()
    }

    @After
    fun reset() = TestSupport.reset()

    @Test
    fun addedMasjidIsSavedPendingTheAdminsAreToldAndTheScreenCloses() {
        logIn("admin1", "Imran")
        val fragment = open<MasjidFragment>(R.id.masjidFragment)
        fragment.bindMasjid.etMasjidName.setText("Masjid Huda")
        fragment.bindMasjid.etAddress.setText("3 Hill Road")
        fragment.bindMasjid.saveButton.performClick()
        idleUntil { StandInServers.sentMessages().isNotEmpty() }

        val saved = FirestoreMemory.readAll("masjids").entries.single { it.value["name"] == "Masjid Huda" }
        assertEquals(listOf("pending", "admin1", saved.key), listOf(saved.value["status"], saved.value["createdBy"], saved.value["docId"]))
        val push = StandInServers.sentMessages().single()
        assertEquals("'salah_admin' in topics", push["condition"].asString.trim())
        assertEquals("Masjid Huda added by Imran", push.getAsJsonObject("data")["body"].asString)
        (ShadowDialog.getLatestDialog() as FrameworkAlertDialog).getButton(FrameworkAlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { navController.currentDestination?.id == R.id.nav_home }
    }

    @Test
    fun adminApprovesAPendingMasjidWithAPushAndSearchesTheList() {
        StandIns.loadFirestoreData()
        FirestoreMemory.write("users", "seedAdmin", mapOf("uid" to "seedAdmin", "name" to "Seed Admin", "masjidId" to "masjidNoor"))
        logIn("seedAdmin", "Seed Admin")
        val fragment = open<MasjidListFragment>(R.id.masjidListFragment)
        val list = fragment.binding.recyclerView
        idleUntil { list.adapter?.itemCount == 3 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        val row = fragment.masjids.indexOfFirst { it.name == "Masjid Rahma" }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<Button>(R.id.actionButton)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        idleUntil { StandInServers.sentMessages().isNotEmpty() }

        assertEquals("approved", FirestoreMemory.read("masjids", "masjidRahma")["status"])
        val push = StandInServers.sentMessages().single()
        assertEquals("Masjid Rahma Masjid Added and Approved", push.getAsJsonObject("data")["title"].asString)
        assertEquals("'salah_mandate_topic' in topics", push["condition"].asString.trim())
        fragment.binding.searchView.setQuery("taqwa", false)
        idleUntil { list.adapter?.itemCount == 1 }
    }

    @Test
    fun refreshCountsTheUsersOfEachMasjidIntoTheConfig() {
        StandIns.loadFirestoreData()
        for ((uid, masjid) in listOf("a" to "masjidNoor", "b" to "masjidNoor", "c" to "masjidTaqwa")) {
            FirestoreMemory.write("users", uid, mapOf("uid" to uid, "name" to uid, "masjidId" to masjid))
        }
        logIn("a", "A")
        val fragment = open<MasjidListFragment>(R.id.masjidListFragment)
        idleUntil { fragment.binding.recyclerView.adapter?.itemCount == 3 }
        fragment.binding.refreshButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Masjid user count updated" }

        assertEquals(mapOf("masjidNoor" to 2L, "masjidTaqwa" to 1L),
            FirestoreMemory.read("config_collection", "config")["masjidUsersCount"])
    }

    @Test
    fun nearbyMasjidsComeNearestFirstAndTheSearchFiltersThem() {
        FirestoreMemory.write("near_by_masjids", "far", mapOf("masjidName" to "Masjid Far", "address" to "Outer Ring", "latitude" to "17.50", "longitude" to "78.50"))
        FirestoreMemory.write("near_by_masjids", "near", mapOf("masjidName" to "Masjid Near", "address" to "Main Street", "latitude" to "17.386", "longitude" to "78.487"))
        val locations = allowLocation()
        val fragment = open<NearByMasjidFragment>(R.id.home_to_near_by_masjid)
        idleUntil { fragment.masjidList.size == 2 }
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 17.385; longitude = 78.4867 })
        val list = fragment.bindNearByMasjid.recyclerView
        idleUntil { list.adapter?.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        assertEquals(listOf("Masjid Near", "Masjid Far"), fragment.masjidList.map { it.masjidName })
        val nearest = list.findViewHolderForAdapterPosition(0) as NearByMasjidAdapter.ViewHolder
        assertEquals("0.1 km", nearest.binding.distanceTv.text.toString())
        fragment.bindNearByMasjid.bubbleSeekBar.setQuery("outer", false)
        idleUntil { list.adapter?.itemCount == 1 }
        assertEquals("Masjid Far", fragment.masjidAdapter!!.nearByMasjidsQueried.single().masjidName)
    }

    @Test
    fun aLaterVisitReadsTheStoredNearbyMasjids() {
        FirestoreMemory.write("near_by_masjids", "near", mapOf("masjidName" to "Masjid Near", "latitude" to "17.386", "longitude" to "78.487"))
        allowLocation()
        open<NearByMasjidFragment>(R.id.home_to_near_by_masjid)
        idleUntil { AppPreference.getInstance()!!.getBoolean(AppPreference.Key.IsNearByMasjidLoaded) }
        FirestoreMemory.delete("near_by_masjids", "near")
        navController.navigateUp()
        val again = open<NearByMasjidFragment>(R.id.home_to_near_by_masjid)
        idleUntil { again.masjidList.size == 1 }
    }

    private fun logIn(uid: String, name: String) {
        StandIns.currentUid = uid
        val preference = AppPreference.getInstance(RuntimeEnvironment.getApplication())
        preference.put(AppPreference.Key.IS_LOGIN, true)
        preference.put(AppPreference.Key.IS_ACTIVE, true)
        preference.put(AppPreference.Key.ROLE, "admin")
        preference.put(AppPreference.Key.USER_ID, uid)
        preference.put(AppPreference.Key.NAME, name)
    }

    private fun allowLocation(): LocationManager {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return locations
    }

    /** Starts the app (once per test) and goes to the destination or action [id], as the drawer and the home cards do. */
    private inline fun <reified F : Fragment> open(id: Int): F {
        val host = startedHost()
        host.navController.navigate(id)
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as F
    }

    private fun startedHost(): NavHostFragment {
        if (!::navHost.isInitialized) {
            val activity = TestSupport.startMain()
            navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        }
        return navHost
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, done())
    }
}
