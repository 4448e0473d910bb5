package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * This is null when building the handler throws, so callers must check for null.
 */
@JvmField
var Main: HandlerDispatcher? = runCatching {
    HandlerContext(
        createHandler(Looper.getMainLooper()),
        null,
        false
    )
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

fun createHandler(looper: Looper): Handler {
    // From API 28, Handler.createAsync exists and is called through reflection.
    if (Build.VERSION.SDK_INT >= 28) {
        // Async handler is only supported on API 28
        val createAsyncMethod =
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        return createAsyncMethod.invoke(null, looper) as Handler
    }

    // Below API 28, use the hidden constructor that takes an async flag.
    return try {
        val constructor = Handler::class.java.getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
        // Passing true makes the handler asynchronous, so sync barriers do not hold back its
        // messages.
        constructor.newInstance(looper, null, true)
    } catch (ignored: NoSuchMethodException) {
        // Fallback to a normal handler.
        Handler(looper)
    }
}
