package org.syrivio.salahtime.ui.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.ListView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.syrivio.salahtime.MainActivity
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.utils.AppPreference
import standin.StandIns
import java.time.Duration

/** J36: the settings screen of a signed-in user, opened from the options menu. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var activity: MainActivity

    @After
    fun tearDown() = TestSupport.reset()

    @Test
    fun showsTheUsersCountersFetchedOnTheFirstVisit() {
        FirebaseFirestore.getInstance().collection("jazakallah").add(mapOf("salahTimeId" to "noorTimes",
            "jazakAllahGivenUserId" to "seedAdmin", "jazakAllahTakenUserId" to "u2", "masjidId" to "masjidNoor"))
        val settings = openSettings()
        idleUntil { settings.summaryOf("jazakallah") == "1" }

        // The seed data's three masjids and two salah times were entered by this user.
        assertEquals(listOf("3", "2", "1"),
            listOf("masjidAddedCount", "salahTimeUpdateCount", "jazakallah").map { settings.summaryOf(it) })
    }

    @Test
    fun followingTwoMasjidsSubscribesTheirTopicsInsteadOfTheGeneralOne() {
        val settings = openSettings()
        idleUntil { settings.items.isNotEmpty() }
        val masjids = settings.findPreference<Preference>("listOfSubscribeMasjids")!!
        masjids.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val list: ListView = if (dialog is AlertDialog) dialog.listView
            else (dialog as androidx.appcompat.app.AlertDialog).listView
        for (name in listOf("Masjid Noor", "Masjid Taqwa")) {
            val i = (0 until list.adapter.count).first { list.adapter.getItem(it).toString().startsWith(name) }
            list.performItemClick(list.adapter.getView(i, null, list), i, list.adapter.getItemId(i))
        }
        if (dialog is AlertDialog) dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        else (dialog as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        val topics = StandIns.subscribedTopics()
        assertTrue(topics.containsAll(listOf("masjidNoor", "masjidTaqwa")))
        assertFalse("salah_time" in topics)
        assertEquals("Masjid Noor,Masjid Taqwa", masjids.summary.toString())
        assertFalse(settings.findPreference<SwitchPreferenceCompat>("allNotifications")!!.isChecked)
    }

    @Test
    fun theAllNotificationsSwitchLeavesAndFollowsTheGeneralTopic() {
        val settings = openSettings()
        val all = settings.findPreference<SwitchPreferenceCompat>("allNotifications")!!

        all.performClick()
        idle()
        assertFalse("salah_time" in StandIns.subscribedTopics())

        all.performClick()
        idle()
        assertTrue("salah_time" in StandIns.subscribedTopics())
    }

    @Test
    fun refreshIsRefusedWithinAWeekOfTheLastOne() {
        AppPreference.getInstance(RuntimeEnvironment.getApplication())
            .put(AppPreference.Key.SettingsCountRefreshehForTheWeek, System.currentTimeMillis() - 86_400_000L)
        openSettings()

        shadowOf(activity).clickMenuItem(R.id.refresh)

        assertEquals("You can refresh once per week", ShadowToast.getTextOfLatestToast())
    }

    /** Starts the app for a signed-in, active user and picks Settings in the options menu. */
    private fun openSettings(): SettingsFragment {
        StandIns.loadFirestoreData()
        val preferences = AppPreference.getInstance(RuntimeEnvironment.getApplication())
        preferences.put(AppPreference.Key.IS_LOGIN, true)
        preferences.put(AppPreference.Key.IS_ACTIVE, true)
        preferences.put(AppPreference.Key.USER_ID, "seedAdmin")
        preferences.put(AppPreference.Key.ROLE, "user")
        activity = TestSupport.startMain()
        shadowOf(activity).clickMenuItem(R.id.nav_settings)
        idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        return host.childFragmentManager.primaryNavigationFragment as SettingsFragment
    }

    private fun SettingsFragment.summaryOf(key: String) = findPreference<Preference>(key)!!.summary?.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
    }
}
