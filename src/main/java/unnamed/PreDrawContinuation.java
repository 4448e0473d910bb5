/*
 * Uses a pre-draw listener to wait until the view source reports a size, then resumes the
 * continuation with that size.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawContinuation implements ViewTreeObserver.OnPreDrawListener {
    public boolean resumed;
    public final ViewSizeSource<View> viewHolder;
    public final ViewTreeObserver observer;
    public final Continuation<Dimensions> continuation;

    public PreDrawContinuation(ViewSizeSource<View> sizeSource, ViewTreeObserver viewTreeObserver, Continuation<? super Dimensions> continuation) {
        this.viewHolder = sizeSource;
        this.observer = viewTreeObserver;
        this.continuation = (Continuation<Dimensions>) continuation;
    }
    @Override
    public final boolean onPreDraw() {
        Dimensions size = ViewSizeSource.Companion.getSize(this.viewHolder);
        if (size != null) {
            // Removes itself once a size exists, so it is no longer called.
            ViewSizeSource.Companion.removePreDrawListener(this.viewHolder, this.observer, this);
            // Guards against resuming the continuation twice.
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(size);
            }
        }
        // Always returns true, so the pending draw goes ahead; a null size just waits for the next
        // pass.
        return true;
    }
}
