/*
 * Robolectric tests for SettingsFragment. openSettings loads the seed data and signs in seedAdmin.
 * It starts MainActivity, picks Settings from the options menu and takes the settings fragment
 * from the single NavHostFragment. The tests read preference summaries and tick masjids in the
 * multi-choice dialog. They toggle the notification switch and check the topics recorded by
 * StandIns.subscribedTopics. activity is set by openSettings and used later for menu clicks.
 * TestSupport.reset runs after each test.
 */
package org.syrivio.salahtime.ui.settings

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.syrivio.salahtime.AppStart
import org.syrivio.salahtime.AppStart.idleUntil
import org.syrivio.salahtime.MainActivity
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.utils.AppPreference
import standin.StandIns
import java.time.Duration

/** J36: the settings screen of a signed-in user, opened from the options menu. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Set by openSettings, and needed by tests that click menu items afterwards.
     */
    private lateinit var activity: MainActivity

    @After
    fun tearDown() = TestSupport.reset()

    @Test
    fun showsTheUsersCountersFetchedOnTheFirstVisit() {
        // Written through the Firestore API before the screen opens, so the counters' first fetch
        // sees one jazakallah record given by seedAdmin.
        FirebaseFirestore.getInstance().collection("jazakallah").add(mapOf("salahTimeId" to "noorTimes",
            "jazakAllahGivenUserId" to "seedAdmin", "jazakAllahTakenUserId" to "u2", "masjidId" to "masjidNoor"))
        val settings = openSettings()
        // The counters fill in asynchronously, so the test waits until the jazakallah summary
        // reaches 1.
        idleUntil { settings.summaryOf("jazakallah") == "1" }

        // The seed data's three masjids and two salah times were entered by this user.
        assertEquals(listOf("3", "2", "1"),
            listOf("masjidAddedCount", "salahTimeUpdateCount", "jazakallah").map { settings.summaryOf(it) })
    }

    @Test
    fun followingTwoMasjidsSubscribesTheirTopicsInsteadOfTheGeneralOne() {
        val settings = openSettings()
        // The masjid choices must be loaded before the dialog can list them.
        idleUntil { settings.items.isNotEmpty() }
        val masjids = settings.findPreference<Preference>("listOfSubscribeMasjids")!!
        choose(masjids, "Masjid Noor", "Masjid Taqwa")

        val topics = StandIns.subscribedTopics()
        // Following specific masjids subscribes their topics and drops salah_time. It also turns
        // the allNotifications switch off.
        assertTrue(topics.containsAll(listOf("masjidNoor", "masjidTaqwa")))
        assertFalse("salah_time" in topics)
        // The summary lists the ticked masjid names separated by commas, without spaces.
        assertEquals("Masjid Noor,Masjid Taqwa", masjids.summary.toString())
        assertFalse(settings.findPreference<SwitchPreferenceCompat>("allNotifications")!!.isChecked)

        // Unticking one of them later leaves its topic and keeps the other.
        choose(masjids, "Masjid Taqwa")
        assertTrue("masjidNoor" in StandIns.subscribedTopics())
        assertFalse("masjidTaqwa" in StandIns.subscribedTopics())
        assertEquals("Masjid Noor", masjids.summary.toString())
    }

    @Test
    fun theAllNotificationsSwitchLeavesAndFollowsTheGeneralTopic() {
        val settings = openSettings()
        val all = settings.findPreference<SwitchPreferenceCompat>("allNotifications")!!

        // Each click flips the switch, and idle lets the subscription change take effect. The
        // first click therefore leaves salah_time and the second follows it again.
        all.performClick()
        idle()
        assertFalse("salah_time" in StandIns.subscribedTopics())

        all.performClick()
        idle()
        assertTrue("salah_time" in StandIns.subscribedTopics())

        // Switched off, the next start of the app does not follow the general topic again.
        all.performClick()
        idle()
        // Starting MainActivity again must keep the off state and not resubscribe.
        TestSupport.startMain()
        idle()
        assertFalse("salah_time" in StandIns.subscribedTopics())
    }

    @Test
    fun refreshIsRefusedWithinAWeekOfTheLastOne() {
        // The last refresh is marked one day ago (86,400,000 ms), which falls inside the one-week
        // limit.
        AppPreference.getInstance(RuntimeEnvironment.getApplication())
            .put(AppPreference.Key.SettingsCountRefreshehForTheWeek, System.currentTimeMillis() - 86_400_000L)
        openSettings()

        shadowOf(activity).clickMenuItem(R.id.refresh)

        assertEquals("You can refresh once per week", ShadowToast.getTextOfLatestToast())
    }

    /** Starts the app for a signed-in, active user and picks Settings in the options menu. */
    private fun openSettings(): SettingsFragment {
        StandIns.loadFirestoreData()
        // Signs in seedAdmin with role user, no name and masjidRahma.
        AppStart.signIn("seedAdmin", "user", null, "masjidRahma")
        activity = TestSupport.startMain()
        shadowOf(activity).clickMenuItem(R.id.nav_settings)
        idle()
        // The settings screen is the primary navigation fragment of the only NavHostFragment.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        return host.childFragmentManager.primaryNavigationFragment as SettingsFragment
    }

    /** Taps the masjid preference, ticks or unticks the named masjids in its dialog and confirms. */
    private fun choose(masjids: Preference, vararg names: String) {
        masjids.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        for (name in names) {
            // Finds each masjid's row by its text, and throws if the name is missing.
            // performItemClick flips that row's tick, so naming an already ticked masjid unticks
            // it.
            val i = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == name }
            list.performItemClick(list.adapter.getView(i, null, list), i, list.adapter.getItemId(i))
        }
        // The positive button applies the ticks, and idle lets the topic changes run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Returns null when the preference has no summary yet. The waits above rely on this.
     */
    private fun SettingsFragment.summaryOf(key: String) = findPreference<Preference>(key)!!.summary?.toString()

    /**
     * idleFor also moves the clock forward 10 ms, so delayed main-looper tasks due in that time
     * run too.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
}
