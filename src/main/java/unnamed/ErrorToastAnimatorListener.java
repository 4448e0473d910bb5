/*
 * On each animator tick, stores the animated value in the view's v and derives A and the flags B
 * and C from it in three bands. It then asks for a redraw through postInvalidate, which may be
 * called off the UI thread.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.sdsmdg.tastytoast.ErrorToastView;

public final class ErrorToastAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ErrorToastView toastView;

    public ErrorToastAnimatorListener(ErrorToastView toastView) {
        this.toastView = toastView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.toastView.v = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ErrorToastView toastView = this.toastView;
        float f = toastView.v;
        if (f < 0.5d) {
            toastView.C = false;
            toastView.B = false;
            // A rises linearly with v, so v=0.25 gives 60; B is cleared and then set, so it ends
            // true.
            toastView.A = f * 240.0f;
            toastView.B = true;
        } else if (f > 0.55d && f < 0.7d) {
            toastView.A = 120.0f;
            toastView.C = false;
            toastView.B = true;
        } else {
            // Reached when v is from 0.5 up to 0.55 or at least 0.7; for example, v=0.52 sets C
            // and clears B, with A pinned at 120.
            toastView.A = 120.0f;
            toastView.C = true;
            toastView.B = false;
        }
        toastView.postInvalidate();
    }
}
