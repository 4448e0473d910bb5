package unnamed

import android.content.Context
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import org.syrivio.salahtime.model.Masjid

/**
 * The masjid list's load, launched in the view model's scope: it waits for
 * MasjidViewModel.loadMasjids (Firestore `masjids` -> Room) and hands the list to onSuccess. If the
 * scope is cancelled first, onSuccess is not called; a failed fetch only shows loadMasjids' toast.
 */
class LoadMasjidsCoroutine(
    private val onSuccess: (ArrayList<Masjid>) -> Unit,
    private val context: Context,
    private val viewModel: MasjidViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val masjids = suspendCancellableCoroutine<ArrayList<Masjid>> { continuation ->
            viewModel.loadMasjids(context) { continuation.resume(it) }
        }
        onSuccess(masjids)
    }
}
