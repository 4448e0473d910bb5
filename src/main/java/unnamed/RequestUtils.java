/*
 * Helpers for image load requests. One decides from the request's precision, target and size
 * source whether the request qualifies; the other picks which drawable to show.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class RequestUtils {
    public static final RequestDefaults DEFAULT_OPTIONS = new RequestDefaults(null, null, null, null, null, 0, null, false, false, null, null, null, 0, 0, 0, 32767, null);

    // Mode 1 always allows it; mode 2 only for display sizing or when target and sizing share one ImageView
    public static final boolean isValidRequest(ImageLoadRequest request) {
        // Ordinal 0 falls through to false, and ordinals beyond 2 throw UnmatchedBranchException.
        int precision = EnumOrdinals.ordinal(request.precision);
        boolean allowed = true;
        if (precision != 0) {
            if (precision == 1) {
                return allowed;
            }
            if (precision != 2) {
                throw new UnmatchedBranchException();
            }
            if (request.explicitOptions.sizeSource == null && request.sizeSource instanceof DisplaySizeSource) {
                return allowed;
            }
            ImageTarget target = request.target;
            // The check uses reference equality, so the target view and the size source view must
            // be the very same object.
            if (target instanceof ViewImageTarget && request.sizeSource instanceof ViewSizeSource
                    && ((ViewImageTarget) target).targetView() instanceof ImageView
                    && ((ViewImageTarget) request.target).targetView() == ((ViewSizeSource) request.sizeSource).sourceView()) {
                return allowed;
            }
        }
        return false;
    }

    public static final Drawable resolveDrawable(ImageLoadRequest request, Drawable drawable, Integer num, Drawable fallback) {
        // A given drawable wins. Otherwise a null num yields fallback, 0 yields null, and any
        // other id is loaded through RoomBuilder.loadDrawable with the request context.
        return drawable != null ? drawable : num != null ? num.intValue() == 0 ? null : RoomBuilder.loadDrawable(request.context, num) : fallback;
    }
}
