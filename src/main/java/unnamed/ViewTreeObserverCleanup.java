/*
 * Holds a continuation, a view tree observer and a pre-draw listener. When invoked, it passes all
 * three to hh2.a.a.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewTreeObserverCleanup extends rt0 implements ne0 {
    public final hh2<View> $continuation;

    public final ViewTreeObserver $observer;

    public final PreDrawContinuation $listener;

    @Override
    public final Object invoke(Object o) {
        // The argument is cast to Throwable but not used after that, so a non-Throwable argument
        // throws ClassCastException.
        Throwable it = (Throwable) o;
        hh2.a.a($continuation, $observer, $listener);
        // Returns the shared yc2.a instance.
        return yc2.a;
    }

    public ViewTreeObserverCleanup(hh2<View> cancellableContinuation, ViewTreeObserver viewTreeObserver, PreDrawContinuation preDrawContinuation) {
        super(1);
        $continuation = cancellableContinuation;
        $observer = viewTreeObserver;
        $listener = preDrawContinuation;
    }


}
