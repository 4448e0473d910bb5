/*
 * Exercises the main activity's home screen against documents held in FirestoreMemory and servers
 * started by StandInServers. It covers a masjid's latest salah times and their difference from the
 * previous entry, saving times and the push to the masjid's topic, and the azaan-range and
 * Fajr-interval checks. It also covers admin deletion, taraweeh details, thanks and update
 * requests, and Dhuhr silent mode with its alarm, notification and worker. Each test edits
 * documents, signs in through AppStart and starts the activity, then polls with idleUntil because
 * answers arrive on other threads.
 */
package org.syrivio.salahtime.ui.add_salah_time

import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.syrivio.salahtime.AppStart
import org.syrivio.salahtime.AppStart.idleUntil
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.pojo.SpinnerItem
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.workers.DndOffWorker
import standin.FirestoreMemory
import standin.StandInServers
import standin.StandIns

/** J8-J10: a masjid's salah times on the home screen, their updates, the Fajr interval and taraweeh, silent mode. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Set by openHome and read by every view helper, so any helper called before openHome throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    @Before
    fun seed() {
        // Loads the data before each test and starts the servers, so documents such as noorTimes
        // and config exist when tests read or copy them.
        StandIns.loadFirestoreData()
        StandInServers.start()
    }

    @After
    fun tearDown() = TestSupport.reset()

    @Test
    fun pickingAMasjidShowsItsLatestTimesAndWhatChanged() {
        // The newer Noor entry moves Fajr from the seeded 05:15 AM to 05:25 AM, so the seeded
        // entry becomes the previous one that the difference text below refers to.
        addNoorEntry("fajr" to "05:25 AM", "updatedBy" to "user1", "updatedByName" to "Ahmed")
        // configure merges this key into the config document, and the test expects 1.3.0 to be
        // offered as a newer version.
        configure("version_to_update" to "1.3.0")
        FirestoreMemory.write("jazakallah", "j1", mapOf("jazakAllahGivenUserId" to "user1", "jazakAllahTakenUserId" to "u2"))
        // Signing in at masjidTaqwa and then picking masjidNoor shows Noor's times to a user of
        // another masjid.
        openHomeAs("masjidTaqwa")

        // The configuration names a newer version: "Update" opens its store page.
        idleUntil { ShadowDialog.getShownDialogs().any { it is AlertDialog && it !is ProgressDialog } }
        // ProgressDialog extends AlertDialog, so it is excluded to single out the update dialog,
        // and single fails if two such dialogs were shown.
        val update = ShadowDialog.getShownDialogs().single { it is AlertDialog && it !is ProgressDialog } as AlertDialog
        assertEquals("New version 1.3.0 available", shadowOf(update).title.toString())
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // peek leaves the Intent queued so the next line can pop it through nextStartedActivity.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("https://salahtime.example/app", shadowOf(activity).nextStartedActivity.dataString)

        pick("masjidNoor")
        // Both values are polled because the masjid details and the times are not assumed to
        // arrive together.
        idleUntil { text(R.id.masjidSardarTv) == "Abdul Kareem SAB" && text(R.id.fajrSalTv) == "05:25 AM" }
        assertEquals("Masjid Noor", text(R.id.masjidNameTv))
        assertEquals("Ahmed", text(R.id.updatedByTv))
        assertEquals("1", text(R.id.salahTimeUpdatedByYouCountTv))
        assertEquals(listOf("2", "Salah time updates", "0", "1"), listOf(text(R.id.registerMasjidCountTv),
            text(R.id.salahTimeUpdateCountTv), text(R.id.jazakAllahSentTv), text(R.id.jazakAllahReceiveTv)))
        // 05:15 to 05:25 AM is a ten-minute move shown with the old time. Dhuhr keeps its copied
        // value in the newer entry, so its difference stays hidden.
        assertEquals("10 min later (was 05:15 AM)", text(R.id.fajrDiffTv))
        assertEquals(View.VISIBLE, view(R.id.fajrDiffTv).visibility)
        assertEquals(View.GONE, view(R.id.zohrDiffTv).visibility)
        assertEquals(View.VISIBLE, view(R.id.islamicDateLl).visibility)
    }

    @Test
    fun savedTimesAreStoredAndPushedToTheMasjidsTopic() {
        openHomeAs("masjidNoor")
        // The times were last updated months ago: their users are reminded.
        idleUntil { view(R.id.timesUptoDateLl).visibility == View.VISIBLE }
        // Picking 5:10 is expected to be stored as "05:10 AM", the 12-hour text the entries are
        // matched on below.
        pickTime(R.id.fajrSalTv, 5, 10)
        view(R.id.saveBtn).performClick()
        idleUntil { StandInServers.sentMessages().isNotEmpty() }

        // single proves that exactly one Noor entry holds 05:10 AM after the save.
        val saved = noorEntries().single { it["fajr"] == "05:10 AM" }
        assertEquals("user1", saved["updatedBy"])
        assertEquals("Record updated successfully", ShadowToast.getTextOfLatestToast())
        val push = StandInServers.sentMessages().single()
        // The condition is trimmed so surrounding spaces don't matter. It addresses every device
        // subscribed to the masjidNoor topic.
        assertEquals("'masjidNoor' in topics", push["condition"].asString.trim())
        assertTrue(push.getAsJsonObject("data")["salahTimeAdded"].asBoolean)
        assertEquals(View.GONE, view(R.id.timesUptoDateLl).visibility)
    }

    @Test
    fun timesAreCheckedAndSavedWhateverTheDevicesLanguage() {
        openHomeAs("masjidNoor")
        // The time is picked under the default locale. Only the save and its checks run under
        // Arabic, whose formatted digits can differ from ASCII.
        pickTime(R.id.fajrSalTv, 5, 10)
        val english = Locale.getDefault()
        Locale.setDefault(Locale("ar"))
        try {
            view(R.id.saveBtn).performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() == "Record updated successfully" }
        } finally {
            // The default locale is JVM-wide, so it is restored in finally to keep later tests
            // from running under Arabic.
            Locale.setDefault(english)
        }
        // The stored text must be exactly "05:10 AM" once, however the device's language formats
        // numbers.
        assertEquals(1, noorEntries().count { it["fajr"] == "05:10 AM" })
    }

    @Test
    fun aFailedReadOfTheTimesLeavesNoProgressDialog() {
        // Makes reads of salah_time fail. The progress dialog must still be dismissed and the Fajr
        // field left empty.
        StandIns.unreachableCollection = "salah_time"
        AppStart.signIn("user1", "user", "Ahmed", "masjidNoor")
        // openHome is used instead of openHomeAs, because openHomeAs waits for Fajr text that a
        // failed read never supplies.
        openHome()
        // Waiting first for a progress dialog to appear keeps the next wait from passing before
        // any dialog was ever shown.
        idleUntil { ShadowDialog.getShownDialogs().any { it is ProgressDialog } }
        idleUntil { ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing } }
        assertEquals("", text(R.id.fajrSalTv))
    }

    @Test
    fun rateAppOpensNothingWhileTheConfigurationNamesNoStorePage() {
        // The Map minus operator drops the url key and writes the rest of the config document
        // back.
        FirestoreMemory.write("config_collection", "config", FirestoreMemory.read("config_collection", "config") - "url")
        openHomeAs("masjidNoor")
        view(R.id.rateAppCv).performClick()
        // Runs the main looper once, so anything the click posted has run before the check that
        // nothing was started.
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anAzaanTimeOutsideItsRangeIsRefused() {
        openHomeAs("masjidNoor")
        // 11:00 AM falls before the Dhuhr azaan range of 12:00 PM to 1:30 PM. The save is refused
        // with a toast, and the seeded entry stays the only one.
        pickTime(R.id.zohrAzTv, 11, 0)
        view(R.id.saveBtn).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("ZOHR Azaan Time should be in between of 12:00 PM -  1:30 PM", ShadowToast.getTextOfLatestToast())
        assertEquals(1, noorEntries().size)
    }

    @Test
    fun aFajrIntervalOutside15To30MinutesIsRefused() {
        openHomeAs("masjidNoor")
        // The interval icon is polled because it only becomes visible once the masjid has loaded.
        idleUntil { view(R.id.intervalIv).visibility == View.VISIBLE }
        view(R.id.intervalIv).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = dialog.requireViewById<EditText>(R.id.intervalInput)

        // 40 is above the 30-minute limit. The toast appears and the dialog stays open, so the
        // same input can be corrected and submitted again.
        input.setText("40")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("Interval time should not be greater than 30 minutes", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // 25 lies within 15 to 30 minutes. It is stored under the masjid id in the config's
        // fajrIntervalTimes map and read back as the Long 25.
        input.setText("25")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Masjid Fajr interval set" }
        val intervals = FirestoreMemory.read("config_collection", "config")["fajrIntervalTimes"] as Map<*, *>
        assertEquals(25L, intervals["masjidNoor"])
    }

    @Test
    fun aUserOfAnotherMasjidThanksTheUpdaterAndAsksForStaleTimesToBeUpdated() {
        // The thanks push is expected to go to the token stored here for seedAdmin.
        FirestoreMemory.write("cloud_token", "t1", mapOf("userId" to "seedAdmin", "token" to "admin-token"))
        openHomeAs("masjidTaqwa")
        pick("masjidNoor")
        // The seeded 05:15 AM entry and a visible thanks row mean Noor's own times, not the
        // signed-in user's masjid, are on screen.
        idleUntil { text(R.id.fajrSalTv) == "05:15 AM" && view(R.id.jazakAllahLl).visibility == View.VISIBLE }

        view(R.id.sendJazakAllahTv).performClick()
        idleUntil { StandInServers.sentMessages().isNotEmpty() }
        // The one thanks document links the seeded entry noorTimes with the giver and the taker
        // ids the test expects.
        val thanks = FirestoreMemory.readAll("jazakallah").values.single()
        assertEquals(listOf("noorTimes", "seedAdmin", "user1"),
            listOf(thanks["salahTimeId"], thanks["jazakAllahGivenUserId"], thanks["jazakAllahTakenUserId"]))
        assertEquals("admin-token", StandInServers.sentMessages().single()["to"].asString)
        assertEquals(View.GONE, view(R.id.jazakAllahLl).visibility)

        // Masjid Noor's times are months old: the request goes to the masjid's followers.
        StandInServers.clearSentMessages()
        view(R.id.requestSalahTimeUpdateTv).performClick()
        idleUntil { StandInServers.sentMessages().isNotEmpty() }
        val request = StandInServers.sentMessages().single()
        assertEquals("'masjidNoor' in topics", request["condition"].asString.trim())
        assertEquals("Salah time update request for Masjid Noor", request.getAsJsonObject("data")["title"].asString)
    }

    @Test
    fun anAdminDeletesAWrongEntryAndTheEntryBeforeShowsAgain() {
        addNoorEntry("fajr" to "05:25 AM")
        // The admin role is what offers the wrong-entry action. The newer 05:25 AM entry is the
        // one it will delete.
        openHomeAs("masjidNoor", "admin")
        idleUntil { text(R.id.fajrSalTv) == "05:25 AM" }

        view(R.id.wrongEntryTv).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deleting the newer entry makes noorTimes the latest again, so 05:15 AM shows once more.
        idleUntil { text(R.id.fajrSalTv) == "05:15 AM" }
        assertEquals("wrong salah time entry deleted successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(setOf("noorTimes"), FirestoreMemory.readAll("salah_time").filterValues { it["masjidId"] == "masjidNoor" }.keys)
    }

    @Test
    fun aMasjidsUserUpdatesItsTaraweehWhenTheConfigurationOffersIt() {
        // With taravih_available set true in config, the home screen offers the taraweeh section
        // filled from the taravih document written next.
        configure("taravih_available" to true)
        FirestoreMemory.write("taravih", "noorTaravih", mapOf("masjidId" to "masjidNoor", "taravihTime" to "09:00 PM", "qariName" to "Qari Hamza"))
        openHomeAs("masjidNoor")
        idleUntil { text(R.id.taravihTv) == "09:00 PM" }
        assertEquals("Qari Hamza", text(R.id.qariNameEd))

        activity.requireViewById<EditText>(R.id.qariNameEd).setText("Qari Bilal")
        view(R.id.saveTaravihBtn).performClick()
        idleUntil { StandInServers.sentMessages().isNotEmpty() }
        // The save updates the existing noorTaravih document in place and then sends a push whose
        // data title is checked below.
        assertEquals("Qari Bilal", FirestoreMemory.read("taravih", "noorTaravih")["qariName"])
        assertEquals("Taraweeh Details saved successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("Taraweeh Times Info.", StandInServers.sentMessages().single().getAsJsonObject("data")["title"].asString)
    }

    @Test
    fun dhuhrSilentModeSilencesThePhoneFromBeforeTheSalahUntilAfterIt() {
        openHomeAs("masjidNoor")
        // Without Do Not Disturb access the app first sends the user to its settings page.
        view(R.id.zohrSilentLl).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        val alarm = silenceDhuhrAndFireTheAlarm()
        // The Dhuhr jamat at 13:15, minus the 5 minutes set in the helper, gives an alarm at
        // 13:10.
        assertEquals("13:10", clock(alarm.triggerAtTime))
        assertEquals("Dhuhr: silent mode on", text(R.id.zohrSilentTv))
        // 13:15 plus the 15 minutes after gives the end time shown as 01:30 PM in ongoing
        // notification 123.
        assertEquals("Until 01:30 PM", ongoing()!!.extras.getString(Notification.EXTRA_TEXT))

        // At the end of the window the system runs the DndOffWorker the broadcast scheduled.
        val app = RuntimeEnvironment.getApplication()
        // The worker is found by its class-name tag and started directly with generation 0,
        // instead of waiting for its scheduled delay.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(DndOffWorker::class.java.name).get().single()
        WorkManagerImpl.getInstance(app).startWork(StartStopToken(WorkGenerationalId(work.id.toString(), 0)))
        idleUntil { WorkManager.getInstance(app).getWorkInfoById(work.id).get().state == WorkInfo.State.SUCCEEDED }
        assertSilentModeEndedAndTomorrowArmed()
    }

    @Test
    fun turnOffInTheNotificationEndsSilentModeEarly() {
        openHomeAs("masjidNoor")
        silenceDhuhrAndFireTheAlarm()
        // Sending the Turn off action's PendingIntent does what tapping it in the notification
        // would.
        ongoing()!!.actions.single { it.title.toString() == "Turn off" }.actionIntent.send()
        ShadowLooper.idleMainLooper()
        assertSilentModeEndedAndTomorrowArmed()
    }

    /** Dhuhr jamat is at 01:15 PM: silent from 5 minutes before to 15 minutes after; the alarm goes off. */
    private fun silenceDhuhrAndFireTheAlarm(): org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm {
        // Granting access first makes the silent-mode click show the minutes dialog instead of the
        // settings prompt.
        shadowOf(notifications()).setNotificationPolicyAccessGranted(true)
        view(R.id.zohrSilentLl).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.requireViewById<EditText>(R.id.minutesBeforeInput).setText("5")
        dialog.requireViewById<EditText>(R.id.minutesAfterInput).setText("15")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // single requires exactly one scheduled alarm, the one that starts silent mode.
        val alarm = alarms().scheduledAlarms.single()
        // fireAlarm delivers the alarm's PendingIntent at once. The wait below ends when the
        // interruption filter turns to NONE.
        alarms().fireAlarm(alarm)
        idleUntil { notifications().currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_NONE }
        return alarm
    }

    private fun assertSilentModeEndedAndTomorrowArmed() {
        // Ending silent mode must restore the ALL filter, cancel notification 123 and leave a
        // single alarm at 13:10.
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notifications().currentInterruptionFilter)
        assertNull(ongoing())
        val next = alarms().scheduledAlarms.single()
        assertEquals("13:10", clock(next.triggerAtTime))
        // The new alarm must fall no earlier than the start of the next local day, so today's
        // window isn't silenced twice.
        assertTrue(next.triggerAtTime >= LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
    }

    private fun notifications() = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!

    /**
     * 123 is the notification id that the tests look up as the ongoing silent-mode notification.
     */
    private fun ongoing() = shadowOf(notifications()).getNotification(123)

    private fun alarms() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)!!)

    /**
     * HH:mm in Locale.US formats in the default time zone, the same one the alarm times were set
     * in, so 13:10 reads the same under any locale.
     */
    private fun clock(millis: Long) = SimpleDateFormat("HH:mm", Locale.US).format(Date(millis))

    /** A newer entry of Masjid Noor than the seeded one, with [changes]. */
    private fun addNoorEntry(vararg changes: Pair<String, Any>) {
        // Copying noorTimes keeps every other field the same. Fresh createdOn and updatedOn make
        // the copy the newest entry, and changes, applied after them, override any key they share.
        val newer = HashMap(FirestoreMemory.read("salah_time", "noorTimes"))
        newer.putAll(mapOf("createdOn" to Date(), "updatedOn" to Date(), *changes))
        FirestoreMemory.write("salah_time", "noorNewer", newer)
    }

    private fun configure(vararg changes: Pair<String, Any>) {
        // Map plus pairs replaces existing keys with the given values and adds new ones.
        FirestoreMemory.write("config_collection", "config", FirestoreMemory.read("config_collection", "config") + changes)
    }

    /** A logged-in active user of [masjidId]; the home screen picks that masjid for them. */
    private fun openHomeAs(masjidId: String, role: String = "user") {
        AppStart.signIn("user1", role, "Ahmed", masjidId)
        openHome()
        // Both fields are polled before returning, so callers start from a screen whose times and
        // masjid details are filled.
        idleUntil { text(R.id.fajrSalTv).isNotEmpty() && text(R.id.masjidSardarTv).isNotEmpty() }
    }

    private fun openHome() {
        activity = TestSupport.startMain()
        // Polls until the masjid spinner's adapter holds more than one item. A null adapter counts
        // as zero.
        idleUntil { (activity.requireViewById<Spinner>(R.id.masjidSp).adapter?.count ?: 0) > 1 }
    }

    private fun pick(masjidId: String) {
        val spinner = activity.requireViewById<Spinner>(R.id.masjidSp)
        // first throws NoSuchElementException if no spinner item carries the masjid id.
        spinner.setSelection((0 until spinner.count).first { (spinner.getItemAtPosition(it) as SpinnerItem).id == masjidId })
    }

    /** The user taps the time and sets it in the time picker. */
    private fun pickTime(viewId: Int, hour: Int, minute: Int) {
        view(viewId).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // updateTime sets the picker's values, and the positive button then delivers them to the
        // screen's listener as a user's OK would.
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Covers every stored Noor entry, the seeded one and any added by a test or a save.
     */
    private fun noorEntries() = FirestoreMemory.readAll("salah_time").values.filter { it["masjidId"] == "masjidNoor" }

    private fun view(viewId: Int) = activity.requireViewById<View>(viewId)

    private fun text(viewId: Int) = activity.requireViewById<TextView>(viewId).text.toString()
}
