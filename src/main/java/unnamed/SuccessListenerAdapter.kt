package unnamed

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to a Kotlin callback. [kind] tells the callers apart: 5 is the home
 * screen's JazakAllah lookup.
 */
class SuccessListenerAdapter<T>(
    private val callback: (T) -> Unit,
    val kind: Int
) : OnSuccessListener<T> {

    override fun onSuccess(result: T) {
        callback(result)
    }
}
