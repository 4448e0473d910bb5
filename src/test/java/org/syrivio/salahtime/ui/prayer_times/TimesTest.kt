package org.syrivio.salahtime.ui.prayer_times

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.syrivio.salahtime.AppStart.idleUntil
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.database.SalahDatabase
import org.syrivio.salahtime.model.Timings
import org.syrivio.salahtime.ui.ramadhan_time_table.SaherIftarTableFragment
import org.syrivio.salahtime.ui.topic.Screens
import org.syrivio.salahtime.utils.Utils
import standin.FirestoreMemory
import standin.StandIns
import java.text.SimpleDateFormat
import java.time.chrono.HijrahDate
import java.time.temporal.ChronoField
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** J27 and J28: prayer start times, the Ramadhan table and its notification, from the home screen. */
@RunWith(RobolectricTestRunner::class)
class TimesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val database get() = SalahDatabase.factory.getDatabase(app)

    @After
    fun tearDown() = TestSupport.reset()

    @Test
    fun todaysStartTimesShowFromTheStoredRow() {
        val today = Date()
        val yesterday = Date(today.time - 86_400_000L)
        store(Timings(Fajr = "05:10", Sunrise = "06:25", Dhuhr = "12:20", Asr = "15:45", Maghrib = "18:30",
                Isha = "19:45", TimeDate = ddMMyyyy(today)),
            Timings(Fajr = "05:11", Sunrise = "06:26", Dhuhr = "12:21", Asr = "15:46", Maghrib = "18:29",
                Isha = "19:44", TimeDate = ddMMyyyy(yesterday)))

        val screen = Screens.fromHomeCard<PrayerTimeFragment>(R.id.prayerStartTimeCv)
        val times = screen.bindPrayerTimings
        idleUntil { times.fajrTime.text.isNotEmpty() }

        assertEquals(listOf("05:10 AM", "06:25 AM", "12:20 PM", "03:45 PM", "06:30 PM", "07:45 PM"),
            listOf(times.fajrTime, times.sunriseTime, times.dhuhrTime, times.asrTime, times.maghribTime, times.ishaTime)
                .map { it.text.toString() })
    }

    @Test
    fun ramadhanTableListsSaherAndIftarOfTheCurrentHijriMonth() {
        val month = HijrahDate.now().minus(1, ChronoUnit.DAYS).get(ChronoField.MONTH_OF_YEAR)
        store(Timings(Fajr = "04:40", Maghrib = "18:32", TimeDate = "11-03-2024", HijriMonthNumber = month),
            Timings(Fajr = "04:39", Maghrib = "18:33", TimeDate = "12-03-2024", HijriMonthNumber = month),
            Timings(Fajr = "05:20", Maghrib = "18:10", TimeDate = "11-04-2024", HijriMonthNumber = month % 12 + 1))

        val screen = Screens.fromHomeCard<SaherIftarTableFragment>(R.id.ramadhanTimesCv)
        val list = screen.ramadhanBinding.recyclerView
        idleUntil { list.adapter != null }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("11-Mar", "04:40 AM", "06:32 PM"),
            listOf(R.id.dayText, R.id.saherText, R.id.iftarText).map { row.findViewById<TextView>(it)!!.text.toString() })
        assertEquals("Fasting " + Utils.getCurrentHijriMonthName(),
            (screen.requireActivity() as AppCompatActivity).supportActionBar!!.title)
    }

    @Test
    fun theStartLoadsTheRamadhanTableAndTheWorkerPostsTodaysSaherAndIftar() {
        StandIns.loadFirestoreData()
        val config = FirestoreMemory.read("config_collection", "config")
        config["ramadhan_times_available"] = true
        config["ramadhan_times_version"] = 2L
        FirestoreMemory.write("config_collection", "config", config)
        val format = SimpleDateFormat("dd-MMM")
        val today = format.format(Date())
        FirestoreMemory.write("ramadhan_time_table", "r12", mapOf("date" to today, "saher" to "04:41 AM",
            "iftar" to "06:33 PM", "day" to "Tuesday", "ramadhan" to "12"))
        FirestoreMemory.write("ramadhan_time_table", "r13", mapOf("date" to format.format(Date(System.currentTimeMillis() + 86_400_000L)),
            "saher" to "04:40 AM", "iftar" to "06:34 PM", "day" to "Wednesday", "ramadhan" to "13"))

        TestSupport.startMain()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        idleUntil { notifications.allNotifications.isNotEmpty() }

        val posted = notifications.allNotifications.single()
        assertEquals("Ramadhan 12($today) fasting timings", posted.extras.getString(Notification.EXTRA_TITLE_BIG))
        assertEquals("Saher:04:41 AM \n Iftar:06:33 PM", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
    }

    private fun ddMMyyyy(date: Date) = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date)

    /** Room refuses the main thread, as the app's own reads do. */
    private fun store(vararg rows: Timings) {
        val io = Executors.newSingleThreadExecutor()
        try {
            io.submit(Callable { database.settingsDao.insertAll(arrayListOf(*rows)) }).get()
        } finally {
            io.shutdown()
        }
    }

    /** Starts the app and taps the home screen's card of the screen. */
}
