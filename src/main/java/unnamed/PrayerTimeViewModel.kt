package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.syrivio.salahtime.model.Timings

/**
 * View model of the prayer start times screen.
 */
class PrayerTimeViewModel : BaseViewModel() {

    /**
     * Today's stored Timings row (TimeDate "dd-MM-yyyy"), read from Room off the main thread when
     * collected. Emits nothing when no row is stored for today.
     */
    val todayTimings: Flow<Timings> = flow {
        timingDao.getTimings(SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date()))?.let { emit(it) }
    }.flowOn(Dispatchers.IO)
}
