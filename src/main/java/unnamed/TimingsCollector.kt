package unnamed

import kotlinx.coroutines.CoroutineScope
import org.syrivio.salahtime.model.Timings

/**
 * The coroutine PrayerTimeFragment launches: collects today's Timings from the view model and
 * hands each row to the screen on the caller's (main) thread.
 */
class TimingsCollector(
    private val onTimings: (Timings) -> Unit,
    private val viewModel: PrayerTimeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.todayTimings.collect { onTimings(it) }
    }
}
