/*
 * Robolectric tests for the home screen's prayer start times, the Ramadhan table and the Ramadhan
 * notification. Most tests start the app through startWithMasjidNoorChosen. It signs a user in to
 * masjidNoor, starts MainActivity and waits until the home fragment's view model has no running
 * child jobs. The tests then open a screen from a home card and compare what it shows with values
 * computed here. Those values come from the adhan library, java.time Hijri dates and the Firestore
 * data written into FirestoreMemory. TestSupport.reset runs after each test.
 */
package org.syrivio.salahtime.ui.prayer_times

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.batoulapps.adhan.CalculationMethod
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.PrayerTimes
import com.batoulapps.adhan.data.DateComponents
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.syrivio.salahtime.AppStart
import org.syrivio.salahtime.AppStart.idleUntil
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.ui.add_salah_time.AddSalahTimeFragment
import org.syrivio.salahtime.ui.ramadhan_time_table.SaherIftarTableFragment
import org.syrivio.salahtime.ui.topic.Screens
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.Utils
import standin.FirestoreMemory
import standin.StandInServers
import standin.StandIns
import java.text.SimpleDateFormat
import java.time.Year
import java.time.chrono.HijrahDate
import java.time.temporal.ChronoField
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/** J27 and J28: prayer start times, the Ramadhan table and its notification, from the home screen. */
@RunWith(RobolectricTestRunner::class)
class TimesTest {
    /**
     * Read on every access, so each use gets the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = TestSupport.reset()

    @Test
    fun theChosenMasjidsYearIsLoadedAndTodaysStartTimesShow() {
        startWithMasjidNoorChosen()
        // Screens.activity must be set by startWithMasjidNoorChosen before this lookup.
        Screens.activity.findViewById<View>(R.id.prayerStartTimeCv)!!.performClick()
        val times = Screens.shown<PrayerTimeFragment>().bindPrayerTimings
        // The times are filled only after the load completes, so the test waits for the Fajr field
        // first.
        idleUntil { times.fajrTime.text.isNotEmpty() }

        // The expected times are computed independently for today, using the same coordinates and
        // the Muslim World League method the screen is expected to use.
        val computed = PrayerTimes(Coordinates(17.3850, 78.4867), DateComponents.from(Date()),
            CalculationMethod.MUSLIM_WORLD_LEAGUE.parameters)
        // Gives strings such as 05:02 AM. Locale.US keeps AM/PM in English whatever the machine's
        // locale is.
        val clock = SimpleDateFormat("hh:mm a", Locale.US)
        assertEquals(listOf(computed.fajr, computed.sunrise, computed.dhuhr, computed.asr, computed.maghrib, computed.isha)
                .map { clock.format(it) },
            listOf(times.fajrTime, times.sunriseTime, times.dhuhrTime, times.asrTime, times.maghribTime, times.ishaTime)
                .map { it.text.toString() })
    }

    @Test
    fun ramadhanTableListsTheLoadedDaysOfTheCurrentHijriMonth() {
        startWithMasjidNoorChosen()
        Screens.activity.findViewById<View>(R.id.ramadhanTimesCv)!!.performClick()
        val screen = Screens.shown<SaherIftarTableFragment>()
        val list = screen.ramadhanBinding.recyclerView
        // The adapter is set only after the data loads. Measuring and laying out at 480 by 800
        // then makes the RecyclerView create its row views. Without that,
        // findViewHolderForAdapterPosition would return null.
        idleUntil { list.adapter != null }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        // Takes the Hijri month of yesterday, not today, as the month the table is expected to
        // cover.
        val month = HijrahDate.now().minus(1, ChronoUnit.DAYS).get(ChronoField.MONTH_OF_YEAR)
        // Collects each Gregorian day of the current year whose Hijri month matches. Days of that
        // Hijri month falling in another year are not counted.
        val days = (1..Year.now().length()).map { Year.now().atDay(it) }
            .filter { HijrahDate.from(it).get(ChronoField.MONTH_OF_YEAR) == month }
        assertEquals(days.size, list.adapter!!.itemCount)
        // GregorianCalendar months are zero-based, so March (monthValue 3) becomes 2.
        val first = GregorianCalendar(days[0].year, days[0].monthValue - 1, days[0].dayOfMonth).time
        // Formatted with the default locale, for example 05-Mar. It is compared with the first
        // row's day label.
        assertEquals(SimpleDateFormat("dd-MMM").format(first),
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.dayText)!!.text.toString())
        assertEquals("Fasting " + Utils.getCurrentHijriMonthName(),
            (screen.requireActivity() as AppCompatActivity).supportActionBar!!.title)
    }

    @Test
    fun aFailedFetchLeavesTheYearNotMarkedLoaded() {
        // calendarUp = false stops the servers right after starting them, so the year's load runs
        // without them.
        startWithMasjidNoorChosen(calendarUp = false)

        // A value of 0 means the year was never recorded as loaded.
        assertEquals(0, AppPreference.getInstance()!!.getInt(AppPreference.Key.YearLoadedPrayerTimes))
    }

    @Test
    fun theStartLoadsTheRamadhanTableAndTheWorkerPostsTodaysSaherAndIftar() {
        StandIns.loadFirestoreData()
        // The seeded config document is modified and written back. This makes the app see Ramadhan
        // times as available at version 2.
        val config = FirestoreMemory.read("config_collection", "config")
        config["ramadhan_times_available"] = true
        config["ramadhan_times_version"] = 2L
        FirestoreMemory.write("config_collection", "config", config)
        val format = SimpleDateFormat("dd-MMM")
        val today = format.format(Date())
        // The row for today is r12 and the row for tomorrow is r13. 86_400_000 ms is 24 hours, so
        // only r12 matches today's dd-MMM date.
        FirestoreMemory.write("ramadhan_time_table", "r12", mapOf("date" to today, "saher" to "04:41 AM",
            "iftar" to "06:33 PM", "day" to "Tuesday", "ramadhan" to "12"))
        FirestoreMemory.write("ramadhan_time_table", "r13", mapOf("date" to format.format(Date(System.currentTimeMillis() + 86_400_000L)),
            "saher" to "04:40 AM", "iftar" to "06:34 PM", "day" to "Wednesday", "ramadhan" to "13"))

        TestSupport.startMain()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification is posted asynchronously after start, so the test waits until one
        // exists.
        idleUntil { notifications.allNotifications.isNotEmpty() }

        // single checks that only today's row produced a notification.
        val posted = notifications.allNotifications.single()
        // The big title combines the Ramadhan day number with today's date, for example Ramadhan
        // 12(05-Mar) fasting timings.
        assertEquals("Ramadhan 12($today) fasting timings", posted.extras.getString(Notification.EXTRA_TITLE_BIG))
        assertEquals("Saher:04:41 AM \n Iftar:06:33 PM", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
    }

    /** Starts the app for a user of Masjid Noor (17.3850,78.4867) and waits until its year's load has ended. */
    private fun startWithMasjidNoorChosen(calendarUp: Boolean = true) {
        StandInServers.start()
        // Starting and then stopping leaves the servers down for the rest of the test.
        if (!calendarUp) StandInServers.stop()
        StandIns.loadFirestoreData()
        AppStart.signIn("u1", "user", "Amina", "masjidNoor")
        Screens.activity = TestSupport.startMain()
        val home = Screens.shown<AddSalahTimeFragment>()
        // The load counts as finished once a masjid id is set and the view model's scope has no
        // child coroutines left. A job that is still running would keep children non-empty.
        idleUntil { home.selectedMasjidId != null && home.viewModel!!.viewModelScope.coroutineContext.job.children.none() }
    }
}
