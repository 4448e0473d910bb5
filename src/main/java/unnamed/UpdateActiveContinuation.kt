package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Writes a user's new active flag into the Room users cache, so the cached list shows the change
 * the next time it is loaded.
 */
class UpdateActiveContinuation(
    private val viewModel: AsmaUlHusnaViewModel,
    private val uid: String,
    private val isActive: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.adminDao.updateActive(uid, isActive)
    }
}
