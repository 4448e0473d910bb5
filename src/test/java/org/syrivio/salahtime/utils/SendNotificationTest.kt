package org.syrivio.salahtime.utils

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProgressDialog
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.AppStart.idleUntil
import standin.StandInServers
import standin.StandIns

/** J39: pushes the app sends through Utils.sendNotification reach the FCM-style send service. */
@RunWith(RobolectricTestRunner::class)
class SendNotificationTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun startServices() {
        // StandIns.reset comes before the servers start so that sentMessages holds only this
        // test's pushes, which single() relies on.
        StandIns.reset()
        StandInServers.start()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun reset() = TestSupport.reset()

    @Test
    fun pushReachesTheTopicsWithTitleBodyAndDataThenReportsBack() {
        var result: Boolean? = null
        Utils.sendNotification(activity, "Friday topic", "Patience in hardship", "UP_COMMING_FRIDAY_SCREEN",
            "masjidNoor", Utils.generateConditions(listOf("salah_time", "masjidNoor")), onResult = { result = it })
        // The send finishes asynchronously, so the assertions wait until onResult has reported.
        idleUntil { result != null }

        assertEquals(true, result)
        // The progress dialog must be closed once the result is in.
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing)
        val push = StandInServers.sentMessages().single()
        // The string is trimmed before comparing, so only the joined clauses are checked.
        assertEquals("'salah_time' in topics || 'masjidNoor' in topics", push["condition"].asString.trim())
        assertEquals("Friday topic", push.getAsJsonObject("notification")["title"].asString)
        assertEquals("Patience in hardship", push.getAsJsonObject("notification")["body"].asString)
        val data = push.getAsJsonObject("data")
        assertEquals("masjidNoor", data["masjidId"].asString)
        assertEquals("UP_COMMING_FRIDAY_SCREEN", data["destination"].asString)
        // The body is sent twice, in the notification and in data, with the destination and masjid
        // id beside it.
        assertEquals("Patience in hardship", data["body"].asString)
    }

    @Test
    fun pushToOneDeviceGoesToItsTokenInsteadOfTheTopics() {
        var result: Boolean? = null
        Utils.sendNotification(activity, "Assalam Alaikum Ahmed !", "Jazakallah", "SETTINGS_SCREEN",
            token = "device-token-1", onResult = { result = it })
        idleUntil { result != null }

        val push = StandInServers.sentMessages().single()
        assertEquals("device-token-1", push["to"].asString)
        assertFalse(push.has("condition"))
    }

    @Test
    fun aTopicTheServiceRefusesEndsInInvalidIdNotSuccess() {
        var outcome = ""
        var succeeded = false
        Utils.sendNotification(activity, "Salah time update request", "Please update", "ADD_SALAH_TIME_SCREEN",
            "Masjid Noor", Utils.generateConditions(listOf("Masjid Noor")), onSuccessHandler = { succeeded = true },
            notificationInterface = object : Utils.NotificationInterface {
                override fun sent() { outcome = "sent" }
                override fun invalidId() { outcome = "invalid id" }
            })
        idleUntil { outcome != "" }

        // The refusal reaches invalidId, not sent, and onSuccessHandler is never called.
        assertEquals("invalid id", outcome)
        assertFalse(succeeded)
        assertTrue(StandInServers.sentMessages().isEmpty())
    }
}
