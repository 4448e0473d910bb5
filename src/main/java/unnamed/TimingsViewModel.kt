package unnamed

import java.time.chrono.HijrahDate
import java.time.temporal.ChronoField
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syrivio.salahtime.model.Timings

/**
 * View model of the Ramadhan (saher/iftar) table.
 */
class TimingsViewModel : BaseViewModel() {

    /**
     * The stored Timings rows of the current Hijri month, read from Room off the main thread. The
     * month is the one Utils.getCurrentHijriMonthName names (today less one day), so the rows
     * match the screen's title.
     */
    suspend fun monthTimings(): ArrayList<Timings> = withContext(Dispatchers.IO) {
        val month = HijrahDate.now().minus(1, ChronoUnit.DAYS).get(ChronoField.MONTH_OF_YEAR)
        ArrayList(timingDao.findByHijriMonthNumber(month))
    }
}
