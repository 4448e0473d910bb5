package unnamed

import kotlinx.coroutines.CoroutineScope
import org.syrivio.salahtime.model.Timings

/**
 * The coroutine SaherIftarTableFragment launches: loads the current Hijri month's Timings and
 * hands the list to the screen on the caller's (main) thread.
 */
class TimingsLoader(
    private val onLoaded: (ArrayList<Timings>) -> Unit,
    private val viewModel: TimingsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onLoaded(viewModel.monthTimings())
    }
}
