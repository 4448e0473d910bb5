/*
 * Starts MainActivity through TestSupport as a logged-out user, an admin and a plain user, and
 * checks what the drawer, its header and the toolbar show. It then follows the background work
 * each start sets off: topic subscriptions, the cloud token document, the uid back-fill and the
 * name refresh. Other tests click a home card, the invite item and logout, and replay a lost and
 * regained network. Each test seeds FirestoreMemory through StandIns first and resets the app's
 * singletons after. Since those effects land asynchronously, the checks poll with idleUntil rather
 * than assert at once.
 */
package org.syrivio.salahtime

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.syrivio.salahtime.AppStart.idleUntil
import org.syrivio.salahtime.connectivity.NetworkSchedulerService
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.Utils
import standin.FirestoreMemory
import standin.StandIns

/** J1-J3, J6, J7, J38: the launcher activity as logged-out and admin users meet it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Before every test, so the masjid and user documents the screens read are present from the
     * first frame.
     */
    @Before
    fun seed() = StandIns.loadFirestoreData()

    @After
    fun reset() = TestSupport.reset()

    private fun start(): MainActivity = TestSupport.startMain()

    /**
     * The drawer's first header view holds the text views that header reads by id.
     */
    private fun drawer(activity: MainActivity) = activity.findViewById<NavigationView>(R.id.nav_view)!!

    private fun header(activity: MainActivity, id: Int) =
        drawer(activity).getHeaderView(0).findViewById<TextView>(id).text.toString()

    /**
     * Drawer items and graph destinations share ids, so this id is compared straight with menu ids
     * such as R.id.nav_home.
     */
    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id

    private fun settingsShown(activity: MainActivity): Boolean {
        // Idles first so any pending menu update has run before the visibility is read.
        ShadowLooper.idleMainLooper()
        return activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.nav_settings).isVisible
    }

    @Test
    fun loggedOutStartShowsTheHomeScreenAndOnlyLogin() {
        val activity = start()
        val menu = drawer(activity).menu
        assertEquals(R.id.nav_home, destination(activity))
        assertTrue(menu.findItem(R.id.nav_login).isVisible)
        assertFalse(menu.findItem(R.id.nav_logout).isVisible)
        assertFalse(menu.findItem(R.id.nav_add_topic).isVisible)
        assertFalse(menu.findItem(R.id.usersFragment).isVisible)
        assertEquals("Version: 1.2.4", header(activity, R.id.versionTv))
        assertFalse(settingsShown(activity))
        // Drawer items other than the account ones navigate to the destination of their own id.
        val graph = Navigation.findNavController(activity, R.id.nav_host_fragment).graph
        // Subtracting the three account items leaves only items that name a screen, and each of
        // those ids must resolve to a node in the graph.
        val screens = (0 until menu.size()).map { menu.getItem(it).itemId } - setOf(R.id.nav_login, R.id.nav_logout, R.id.userDetailActivity)
        assertTrue(screens.all { graph.findNode(it) != null })
        // The subscriptions finish in the background. The equality fails if a start while logged
        // out adds any topic beyond these two.
        idleUntil { StandIns.subscribedTopics() == setOf("salah_time", "salah_mandate_topic") }
    }

    @Test
    fun activeAdminSeesAdminItemsAndTheStartUpSyncRuns() {
        // An active admin whose login preferences are already stored, so the start goes straight
        // to the admin drawer.
        AppStart.account("admin", login = true)
        // The stored document lacks the uid and has a newer name: the back-fill and the daily refresh follow it.
        FirestoreMemory.write("users", "u1", FirestoreMemory.read("users", "u1")!! - "uid" + ("name" to "Amina Khan"))
        val activity = start()
        val menu = drawer(activity).menu
        for (id in listOf(R.id.usersFragment, R.id.nav_notification, R.id.pinMoneyFragment, R.id.nav_add_topic, R.id.nav_logout)) {
            assertTrue(menu.findItem(id).isVisible)
        }
        assertFalse(menu.findItem(R.id.nav_login).isVisible)
        // The header shows "Amina" from the sign-in preferences, not the newer document name,
        // which only reaches the preferences later in this test.
        assertEquals("Name: Amina", header(activity, R.id.nameTv))
        assertEquals("Email: amina@example.com", header(activity, R.id.emailTv))
        assertEquals("Role: admin", header(activity, R.id.statusTv))
        assertTrue(settingsShown(activity))

        val preference = AppPreference.getInstance()
        // Waits for both flags because the token send and the uid update finish independently.
        idleUntil { preference.getBoolean(AppPreference.Key.IS_TOKEN_SENT) && preference.getBoolean(AppPreference.Key.IS_UID_UPDATED) }
        // single() fails unless exactly one token document exists, so a second send on the same
        // start would show up here.
        val token = FirestoreMemory.readAll("cloud_token").values.single()
        assertEquals("u1", token["userId"])
        assertEquals(StandIns.token, token["token"])
        assertTrue(StandIns.subscribedTopics().containsAll(listOf("masjidNoor", "salah_admin", "salah_time")))
        assertEquals("u1", FirestoreMemory.read("users", "u1")!!["uid"])
        // The preference name catches up with the document's newer name, which shows the refresh
        // copied it from Firestore.
        idleUntil { preference.getString(AppPreference.Key.NAME) == "Amina Khan" }
    }

    @Test
    fun activeUserSeesNoAdminItemsAndAKnownTokenDocumentIsOverwritten() {
        AppStart.account("user", login = true)
        // A token document for u1 already exists under id t1 before the start.
        FirestoreMemory.write("cloud_token", "t1", mapOf("userId" to "u1", "token" to "old-token"))
        val menu = drawer(start()).menu
        assertTrue(menu.findItem(R.id.nav_add_topic).isVisible && menu.findItem(R.id.userDetailActivity).isVisible)
        assertFalse(menu.findItem(R.id.usersFragment).isVisible || menu.findItem(R.id.nav_notification).isVisible)
        // The start writes the new token into the existing t1 document, and the count below shows
        // no second document was added.
        idleUntil { FirestoreMemory.read("cloud_token", "t1")!!["token"] == StandIns.token }
        assertEquals(1, FirestoreMemory.readAll("cloud_token").size)
    }

    @Test
    fun homeCardOpensItsScreen() {
        val activity = start()
        // Adding a masjid needs an active login: logged out, the card stays on the home screen.
        activity.findViewById<View>(R.id.addMasjidCv)!!.performClick()
        // Idles so that any navigation the click posted has run before the destination is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.nav_home, destination(activity))
        activity.findViewById<View>(R.id.tapCountCv)!!.performClick()
        // The tap count card needs no login and reaches its screen once the navigation has run.
        idleUntil { destination(activity) == R.id.nav_tap_count }
    }

    @Test
    fun inviteFriendsSharesTheAppLink() {
        val activity = start()
        // Clicks the toolbar menu item the way a user would, through the activity's menu handling.
        shadowOf(activity).clickMenuItem(R.id.invite_friends)
        // The started intent is a chooser, and the share intent itself sits in its EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only containment is checked, so the message may carry other text around the link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://salahtime.example/app"))
    }

    @Test
    fun logoutForgetsTheAccount() {
        AppStart.account("admin", login = true)
        val activity = start()
        // The user logs out once the home screen shows the own masjid.
        idleUntil { "salah_admin" in StandIns.subscribedTopics() &&
            activity.findViewById<TextView>(R.id.masjidSardarTv).text.toString() == "Abdul Kareem SAB" }
        // Shadow of the alarm manager, so scheduled alarms can be counted before and after logout.
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        // One silent alarm is set just before logout. It is gone afterwards, which shows logout
        // cancels it.
        Utils.setUpAlarm(activity, "FAJR_SILENT", "05:00 AM", 101)
        assertEquals(1, alarms.scheduledAlarms.size)
        drawer(activity).menu.performIdentifierAction(R.id.nav_logout, 0)
        // Logout first asks for confirmation, and only the positive button carries it out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Unsubscribing runs in the background, so the test waits for the admin topic to go before
        // checking the masjid topic.
        idleUntil { "salah_admin" !in StandIns.subscribedTopics() }
        assertFalse("masjidNoor" in StandIns.subscribedTopics())
        assertFalse(AppPreference.getInstance().getBoolean(AppPreference.Key.IS_LOGIN))
        // Signing out leaves StandIns with no current uid.
        assertEquals(null, StandIns.currentUid)
        assertEquals(0, alarms.scheduledAlarms.size)
        // The activity was recreated, so the drawer is built again for the logged-out state.
        assertTrue(activity.isDestroyed)
    }

    @Test
    fun regainedNetworkReloadsTheHomeScreen() {
        val activity = start()
        val spinner = activity.findViewById<Spinner>(R.id.masjidSp)!!
        // Reads the spinner on each call and treats a missing adapter as an empty list, so polling
        // can start before the first load.
        fun names() = (0 until (spinner.adapter?.count ?: 0)).map { spinner.adapter.getItem(it).toString() }
        // Waits for the first load, so that Masjid Huda, written after it, can only appear through
        // a reload.
        idleUntil { names().any { it.startsWith("Masjid Noor") } }
        // An approved masjid added after the screen loaded, so only a reload can bring it onto the
        // screen.
        FirestoreMemory.write("masjids", "masjidHuda", mapOf("name" to "Masjid Huda", "address" to "1 Hill Road",
            "status" to "approved", "docId" to "masjidHuda"))

        // The job MainActivity scheduled runs its service, which listens for connectivity.
        val job = activity.getSystemService(JobScheduler::class.java).getPendingJob(0)!!
        // The pending job with id 0 is the one whose service listens for connectivity.
        assertEquals(NetworkSchedulerService::class.java.name, job.service.className)
        // The test runs the job itself by building the service and calling onStartJob.
        Robolectric.buildService(NetworkSchedulerService::class.java).create().get().onStartJob(null)
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        // Kept so the same network can be restored after it is taken away.
        val network = manager.activeNetworkInfo
        // The broadcast with no active network is the loss, idled through before the network comes
        // back.
        connectivity.setActiveNetworkInfo(null)
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        ShadowLooper.idleMainLooper()
        connectivity.setActiveNetworkInfo(network)
        // This second broadcast, with the network restored, is the regain that reloads the home
        // screen.
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The new masjid appears in the spinner only if the reload read Firestore again.
        idleUntil { names().any { it.startsWith("Masjid Huda") } }
    }
}
