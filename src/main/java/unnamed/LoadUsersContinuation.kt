package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syrivio.salahtime.model.UsersFullDetail

/**
 * Loads the users cached in Room (ordered by name) off the main thread and hands them to the
 * callback on the caller's dispatcher.
 */
class LoadUsersContinuation(
    private val callback: Function1<List<UsersFullDetail>, Any?>,
    private val viewModel: AsmaUlHusnaViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val users = withContext(Dispatchers.IO) { ArrayList(viewModel.adminDao.getAll()) }
        callback.invoke(users)
    }
}
