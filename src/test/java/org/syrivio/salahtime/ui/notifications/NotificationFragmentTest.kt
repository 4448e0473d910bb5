package org.syrivio.salahtime.ui.notifications

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.syrivio.salahtime.MainActivity
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.utils.AppPreference
import standin.StandInServers
import standin.StandIns
import java.time.Duration

/** J31: an admin sends a notification from the drawer's notification screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest {

    @Before
    fun startServices() {
        StandInServers.start()
        StandInServers.clearSentMessages()
    }

    @After
    fun tearDown() = TestSupport.reset()

    @Test
    fun adminSendsToTheFollowersOfTheChosenMasjid() {
        val screen = openAsAdmin()
        val form = screen.binding
        idleUntil { screen.spinnerAdapter != null }
        form.spinner.setSelection((0 until screen.spinnerAdapter.count).first { screen.spinnerAdapter.getItem(it)!!.name == "Masjid Noor" })
        form.screenNameSpinner.setSelection(4)
        form.titleEditText.setText("Dars tonight")
        form.messageEditText.setText("After Isha, in the main hall")
        idle()

        form.sendButton.performClick()
        idleUntil { form.titleEditText.text.isEmpty() }

        val push = StandInServers.sentMessages().single()
        assertEquals("'masjidNoor' in topics", push["condition"].asString.trim())
        assertEquals("Dars tonight", push.getAsJsonObject("notification")["title"].asString)
        assertEquals("After Isha, in the main hall", push.getAsJsonObject("notification")["body"].asString)
        assertEquals("PROGRAM_SCREEN", push.getAsJsonObject("data")["destination"].asString)
    }

    @Test
    fun anEmptyTitleIsRefused() {
        val form = openAsAdmin().binding
        form.messageEditText.setText("After Isha, in the main hall")

        form.sendButton.performClick()
        idle()

        assertEquals("enter title", form.titleEditText.error)
        assertTrue(StandInServers.sentMessages().isEmpty())
    }

    /** Starts the app for an active admin and opens the drawer's notification screen. */
    private fun openAsAdmin(): NotificationFragment {
        StandIns.loadFirestoreData()
        val preferences = AppPreference.getInstance(RuntimeEnvironment.getApplication())
        preferences.put(AppPreference.Key.IS_LOGIN, true)
        preferences.put(AppPreference.Key.IS_ACTIVE, true)
        preferences.put(AppPreference.Key.USER_ID, "seedAdmin")
        preferences.put(AppPreference.Key.ROLE, "admin")
        val activity = TestSupport.startMain()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        host.navController.navigate(R.id.nav_notification)
        idle()
        return host.childFragmentManager.primaryNavigationFragment as NotificationFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
    }
}
