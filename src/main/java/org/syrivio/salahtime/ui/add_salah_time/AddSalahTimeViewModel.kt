package org.syrivio.salahtime.ui.add_salah_time

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.AggregateSource
import com.google.firebase.firestore.FirebaseFirestore
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syrivio.salahtime.App
import org.syrivio.salahtime.database.SalahDatabase
import org.syrivio.salahtime.model.SalahTime
import org.syrivio.salahtime.model.Timings
import org.syrivio.salahtime.restapis.ApiClient
import org.syrivio.salahtime.utils.AppPreference
import unnamed.MasjidViewModel

/**
 * View model of the home screen: the masjid list of the spinner (from [MasjidViewModel]), the
 * number of registered users, the salah times the silent alarms follow and the year's prayer start
 * times.
 */
class AddSalahTimeViewModel : MasjidViewModel() {

    /** Counts the registered users (the `users` collection) and hands the number to [onCount]. */
    fun getRegisterUserRole(onCount: (Long) -> Unit) {
        FirebaseFirestore.getInstance().collection("users").count().get(AggregateSource.SERVER)
            .addOnSuccessListener { onCount(it.count) }
    }

    /**
     * Keeps [salahTime] in Room as the entry the silent alarms follow, so that after a reboot
     * SalahTimeWorker re-arms them from the same masjid's times.
     */
    fun rememberSilentTimes(context: Context, salahTime: SalahTime) {
        val store = SalahDatabase.factory.getDatabase(context.applicationContext).salahTimeStore
        viewModelScope.launch(Dispatchers.IO) {
            store.clearSalahTimes()
            store.saveSalahTimes(arrayListOf(salahTime))
        }
    }

    /**
     * Once a year (YearLoadedPrayerTimes holds the year loaded) fills the Timings table with this
     * year's prayer-times calendar at [latlong] ("latitude,longitude" of the chosen masjid); nothing
     * is fetched without a location. A failed fetch leaves the year not marked loaded.
     */
    fun loadYearPrayerTimes(latlong: String?) {
        val location = latlong?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }
        if (location?.size != 2) return
        val preference = AppPreference.getInstance()!!
        val year = Calendar.getInstance().get(Calendar.YEAR)
        if (preference.getInt(AppPreference.Key.YearLoadedPrayerTimes) == year) return
        viewModelScope.launch(Dispatchers.IO) {
            val calendar = try {
                ApiClient.getPrayerTimesClient().createService()
                    .getPrayerTimesCalendar(year, location[0], location[1]).execute().body()
            } catch (e: IOException) {
                null
            }
            val days = calendar?.data?.values?.flatten() ?: return@launch
            val rows = ArrayList(days.map { entry ->
                (entry.timings ?: Timings()).apply {
                    TimeDate = entry.date?.gregorian?.date
                    HijriDate = entry.date?.hijri?.date
                    day = entry.date?.hijri?.day
                    HijriMonth = entry.date?.hijri?.month?.en
                    HijriMonthNumber = entry.date?.hijri?.month?.number
                    weekday = entry.date?.gregorian?.weekday?.en
                }
            })
            // One transaction, so that two loads at once leave one year's rows.
            SalahDatabase.factory.getDatabase(App.INSTANCE.appContext).runInTransaction(Runnable {
                timingDao.deleteAll()
                timingDao.insertAll(rows)
            })
            preference.put(AppPreference.Key.YearLoadedPrayerTimes, year)
        }
    }
}
