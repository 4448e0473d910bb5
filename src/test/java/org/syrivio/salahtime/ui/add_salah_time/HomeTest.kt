package org.syrivio.salahtime.ui.add_salah_time

import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import org.syrivio.salahtime.pojo.SpinnerItem
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.workers.DndOffWorker
import standin.FirestoreMemory
import standin.StandInServers
import standin.StandIns

/** J8-J10: a masjid's salah times on the home screen, saving new ones, the Fajr interval, silent mode. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var activity: Activity

    @Before
    fun seed() {
        // The app's manifest has no WorkManager start-up provider: the work runs on one thread.
        val app = RuntimeEnvironment.getApplication()
        val config = Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        StandIns.loadFirestoreData()
        StandInServers.start()
        StandInServers.clearSentMessages()
    }

    @After
    fun tearDown() = TestSupport.reset()

    @Test
    fun pickingAMasjidShowsItsLatestTimesAndWhatChanged() {
        val newer = HashMap(FirestoreMemory.read("salah_time", "noorTimes"))
        newer.putAll(mapOf("fajr" to "05:25 AM", "createdOn" to Date(), "updatedOn" to Date(), "updatedByName" to "Yusuf"))
        FirestoreMemory.write("salah_time", "noorNewer", newer)
        openHome()

        val spinner = activity.requireViewById<Spinner>(R.id.masjidSp)
        spinner.setSelection((0 until spinner.count).first { (spinner.getItemAtPosition(it) as SpinnerItem).id == "masjidNoor" })
        idleUntil { text(R.id.masjidSardarTv) == "Abdul Kareem SAB" && text(R.id.fajrSalTv) == "05:25 AM" }

        assertEquals("Masjid Noor", text(R.id.masjidNameTv))
        assertEquals("Yusuf", text(R.id.updatedByTv))
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.fajrDiffTv).visibility)
        assertEquals("10 min later (was 05:15 AM)", text(R.id.fajrDiffTv))
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.zohrDiffTv).visibility)
    }

    @Test
    fun savedTimesAreStoredAndPushedToTheMasjidsTopic() {
        openHomeAsUserOf("masjidNoor")
        pickTime(R.id.fajrSalTv, 5, 10)
        activity.requireViewById<View>(R.id.saveBtn).performClick()
        idleUntil { StandInServers.sentMessages().isNotEmpty() }

        val saved = noorEntries().single { it["fajr"] == "05:10 AM" }
        assertEquals("user1", saved["updatedBy"])
        assertEquals("Record updated successfully", ShadowToast.getTextOfLatestToast())
        val push = StandInServers.sentMessages().single()
        assertEquals("'masjidNoor' in topics", push["condition"].asString.trim())
        assertTrue(push.getAsJsonObject("data")["salahTimeAdded"].asBoolean)
    }

    @Test
    fun anAzaanTimeOutsideItsRangeIsRefused() {
        openHomeAsUserOf("masjidNoor")
        pickTime(R.id.zohrAzTv, 11, 0)
        activity.requireViewById<View>(R.id.saveBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("ZOHR Azaan Time should be in between of 12:00 PM -  1:30 PM", ShadowToast.getTextOfLatestToast())
        assertEquals(1, noorEntries().size)
    }

    @Test
    fun aFajrIntervalOutside15To30MinutesIsRefused() {
        openHomeAsUserOf("masjidNoor")
        idleUntil { activity.requireViewById<View>(R.id.intervalIv).visibility == View.VISIBLE }
        activity.requireViewById<View>(R.id.intervalIv).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = dialog.requireViewById<EditText>(R.id.intervalInput)

        input.setText("40")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("Interval time should not be greater than 30 minutes", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        input.setText("25")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Masjid Fajr interval set" }
        val intervals = FirestoreMemory.read("config_collection", "config")["fajrIntervalTimes"] as Map<*, *>
        assertEquals(25L, intervals["masjidNoor"])
    }

    @Test
    fun dhuhrSilentModeSilencesThePhoneFromBeforeTheSalahUntilAfterIt() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        shadowOf(notifications).setNotificationPolicyAccessGranted(true)
        openHomeAsUserOf("masjidNoor")

        // Dhuhr jamat is at 01:15 PM: silent from 5 minutes before to 15 minutes after.
        activity.requireViewById<View>(R.id.zohrSilentLl).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.requireViewById<EditText>(R.id.minutesBeforeInput).setText("5")
        dialog.requireViewById<EditText>(R.id.minutesAfterInput).setText("15")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)!!)
        val alarm = alarms.scheduledAlarms.single()
        assertEquals("13:10", clock(alarm.triggerAtTime))
        assertEquals("Dhuhr: silent mode on", text(R.id.zohrSilentTv))

        alarms.fireAlarm(alarm)
        idleUntil { notifications.currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_NONE }
        val ongoing = shadowOf(notifications).getNotification(123)
        assertEquals("Until 01:30 PM", ongoing.extras.getString(Notification.EXTRA_TEXT))

        // At the end of the window the system runs the DndOffWorker the broadcast scheduled.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(DndOffWorker::class.java.name).get().single()
        WorkManagerImpl.getInstance(app).startWork(StartStopToken(WorkGenerationalId(work.id.toString(), 0)))
        idleUntil { WorkManager.getInstance(app).getWorkInfoById(work.id).get().state == WorkInfo.State.SUCCEEDED }
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notifications.currentInterruptionFilter)
        assertNull(shadowOf(notifications).getNotification(123))
        val next = alarms.scheduledAlarms.single()
        assertEquals("13:10", clock(next.triggerAtTime))
        assertTrue(next.triggerAtTime > System.currentTimeMillis() + Duration.ofHours(20).toMillis())
    }

    private fun clock(millis: Long) = SimpleDateFormat("HH:mm", Locale.US).format(Date(millis))

    private fun openHomeAsUserOf(masjidId: String) {
        val preferences = AppPreference.getInstance(RuntimeEnvironment.getApplication())
        preferences.put(AppPreference.Key.IS_LOGIN, true)
        preferences.put(AppPreference.Key.IS_ACTIVE, true)
        preferences.put(AppPreference.Key.ROLE, "user")
        preferences.put(AppPreference.Key.USER_MASJID_ID, masjidId)
        preferences.put(AppPreference.Key.USER_ID, "user1")
        preferences.put(AppPreference.Key.NAME, "Ahmed")
        openHome()
        // The user's own masjid is picked for them.
        idleUntil { text(R.id.fajrSalTv) == "05:15 AM" && text(R.id.masjidSardarTv).isNotEmpty() }
    }

    private fun openHome() {
        activity = TestSupport.startMain()
        idleUntil { (activity.requireViewById<Spinner>(R.id.masjidSp).adapter?.count ?: 0) > 1 }
    }

    /** The user taps the time and sets it in the time picker. */
    private fun pickTime(viewId: Int, hour: Int, minute: Int) {
        activity.requireViewById<View>(viewId).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun noorEntries() = FirestoreMemory.readAll("salah_time").values.filter { it["masjidId"] == "masjidNoor" }

    private fun text(viewId: Int) = activity.requireViewById<TextView>(viewId).text.toString()

    private fun idleUntil(done: () -> Boolean) {
        repeat(1000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
