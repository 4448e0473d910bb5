package unnamed

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.View
import android.webkit.MimeTypeMap
import org.syrivio.salahtime.R
import java.io.Closeable

/** Bitmap configs usable on this API level; [Bitmap.Config.RGBA_F16] needs API 26. */
internal val SUPPORTED_CONFIGS = if (SDK_INT >= Build.VERSION_CODES.O) {
    arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
} else {
    arrayOf(Bitmap.Config.ARGB_8888)
}

/** [Bitmap.Config.HARDWARE] from API 26 on, [Bitmap.Config.ARGB_8888] before. */
internal val DEFAULT_CONFIG = if (SDK_INT >= Build.VERSION_CODES.O) {
    Bitmap.Config.HARDWARE
} else {
    Bitmap.Config.ARGB_8888
}

internal val EMPTY_STRINGS = StringArrayWrapper(emptyArray())

/** Close the [Closeable], ignoring checked exceptions and rethrowing runtime ones. */
internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {}
}

/** Return the attached [RequestManager], attaching a new one if there is none. */
internal fun View.requestManager(): RequestManager {
    val existing: RequestManager? = getTag(R.id.coil_request_manager) as? RequestManager
    if (existing != null) return existing

    // The first tag read runs without a lock as a fast path. The second read under the view's lock
    // keeps two threads from each attaching a manager.
    return synchronized(this) {
        val doubleCheck: RequestManager? = getTag(R.id.coil_request_manager) as? RequestManager
        if (doubleCheck != null) {
            return@synchronized doubleCheck
        }

        val result = RequestManager(this)
        // The same instance is registered as the attach-state listener and stored in the tag, so
        // later calls return that instance.
        addOnAttachStateChangeListener(result)
        setTag(R.id.coil_request_manager, result)
        return@synchronized result
    }
}

/**
 * Convert a [Dimension] instance to its pixel value. Any other dimension becomes
 * [Int.MIN_VALUE] for [scale] 1 and [Int.MAX_VALUE] for [scale] 2.
 */
internal fun Dimension.toPixels(scale: Int): Int {
    return when (this) {
        is Dimension.Pixels -> px
        else -> when (scale) {
            1 -> Int.MIN_VALUE
            2 -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

internal val Uri.firstPathSegment: String?
    get() = pathSegments.firstOrNull()

internal val Uri.isAndroidAsset: Boolean
    get() = scheme == ContentResolver.SCHEME_FILE && firstPathSegment == "android_asset"

/** Guess the mime type from the file extension of [url], ignoring its fragment and query. */
internal fun MimeTypeMap.getMimeType(url: String?): String? {
    // Null or blank input returns null without a lookup.
    if (url == null || url.isBlank()) {
        return null
    }
    // The fragment is cut before the query. For "a/b.tar.gz?x=1#top" this gives path "a/b.tar.gz"
    // and extension "gz". A name with no dot yields "".
    val path = url.substringBeforeLast('#').substringBeforeLast('?')
    return getMimeTypeFromExtension(path.substringAfterLast('/').substringAfterLast('.', ""))
}
