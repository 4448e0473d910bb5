/*
 * Saves the given salah times, then sets silent-mode alarms for each prayer whose silent
 * preference is on. For most prayers the newest stored entry is compared with the next one, while
 * Maghrib compares yesterday's and today's DAO timings instead. An alarm is set only when the time
 * differs or the worker's forceSetAlarms flag is true.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syrivio.salahtime.model.SalahTime
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.LogUtil
import org.syrivio.salahtime.utils.Utils
import org.syrivio.salahtime.workers.SalahTimeWorker

class SalahTimesScheduler(
    private val salahTimeStore: SalahTimeStore,
    private val salahTimes: ArrayList<SalahTime>?,
    private val timingsProvider: TimingDao,
    private val worker: SalahTimeWorker,
    private val context: Context
) {
    /**
     * Use this from coroutines, since schedule makes blocking store and DAO calls.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            schedule()
        }
    }

    fun schedule() {
        // Clearing first leaves the store holding only the constructor's list, which the reads
        // below then see.
        salahTimeStore.clearSalahTimes()
        salahTimeStore.saveSalahTimes(salahTimes)

        val calendar = Calendar.getInstance()
        // Both days are formatted as dd-MM-yyyy to look up their timings. Either lookup may be
        // null, and the Maghrib check tolerates that through safe calls.
        calendar.add(Calendar.DATE, -1)
        val yesterDayStr = Utils.getStrFromDate(calendar.time, "dd-MM-yyyy")
        val yesterDayTimings = timingsProvider.getTimings(yesterDayStr)

        val calendarToDay = Calendar.getInstance()
        val todayStr = Utils.getStrFromDate(calendarToDay.time, "dd-MM-yyyy")
        val todayTimings = timingsProvider.getTimings(todayStr)

        val storedSalahTimes = salahTimeStore.getSalahTimes()
        if (storedSalahTimes != null) {
            val salahTimes = storedSalahTimes as ArrayList<SalahTime?>
            // Index 0 is treated as the current times and index 1 as the previous ones.
            val salahTimeNew = salahTimes[0]
            // Without a previous day's entry, compare against an empty SalahTime
            val salahTimeOld = if (salahTimes.size < 2) SalahTime() else salahTimes[1]

            LogUtil.logToFile(context, "salahTimeNew " + Gson().toJson(salahTimeNew))
            LogUtil.logToFile(context, "salahTimeOld " + Gson().toJson(salahTimeOld))

            if (AppPreference.getInstance()?.getBoolean("FAJR_SILENT") == true) {
                // The same pattern repeats for each prayer, and each passes its own preference key
                // and a distinct number to setUpAlarm.
                if ((salahTimeNew?.fajr != salahTimeOld?.fajr) || worker.forceSetAlarms ) {
                    Utils.setUpAlarm(context, "FAJR_SILENT", salahTimeNew?.fajr, 101)
                }
            }
            if (AppPreference.getInstance()?.getBoolean("ZOHR_SILENT") == true) {
                if ((salahTimeNew?.zohar != salahTimeOld?.zohar) || worker.forceSetAlarms ) {
                    Utils.setUpAlarm(context, "ZOHR_SILENT", salahTimeNew?.zohar, 102)
                }
            }
            if (AppPreference.getInstance()?.getBoolean("ASR_SILENT") == true) {
                if ((salahTimeNew?.asr != salahTimeOld?.asr) || worker.forceSetAlarms ) {
                    Utils.setUpAlarm(context, "ASR_SILENT", salahTimeNew?.asr, 103)
                }
            }
            if (AppPreference.getInstance()?.getBoolean("MAGRIB_SILENT") == true) {
                // Maghrib is compared using DAO timings rather than the stored list, and its time
                // is converted to 12-hour form before scheduling, unlike the stored fields, which
                // are passed as they are.
                if ((yesterDayTimings?.Maghrib != todayTimings?.Maghrib) || worker.forceSetAlarms) {
                    Utils.setUpAlarm(context, "MAGRIB_SILENT", Utils.convertTimeTo12Hours(todayTimings?.Maghrib), 104)
                }
            }
            if (AppPreference.getInstance()?.getBoolean("ESHA_SILENT") == true) {
                if ((salahTimeNew?.esha != salahTimeOld?.esha) || worker.forceSetAlarms ) {
                    Utils.setUpAlarm(context, "ESHA_SILENT", salahTimeNew?.esha, 105)
                }
            }
            if (AppPreference.getInstance()?.getBoolean("JUMA_SILENT") == true) {
                if ((salahTimeNew?.jumaAzaan != salahTimeOld?.jumaAzaan) || worker.forceSetAlarms ) {
                    Utils.setUpAlarm(context, "JUMA_SILENT", salahTimeNew?.jumaAzaan, 106)
                }
            }
        }
    }
}
