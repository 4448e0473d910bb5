/*
 * Starts the request as a main-dispatcher job, hands it to a view target's request manager, and
 * returns its awaited result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.executeContinuation(request: ImageRequest, imageLoader: RealImageLoader): Any? {

    // request type 1
    val job = async(Dispatchers.Main.immediate) { imageLoader.executeInternal(request, 1) }

    (request.target as? ViewTarget<*>)?.run { requestManager(view).setRequest(job) }
    return job.await()

}
