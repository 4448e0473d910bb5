/*
 * On a click, animates the fragment's expanded image back to the captured start bounds and scale.
 * Any expand animation still held by the fragment is cancelled first. One AnimatorSet then moves X
 * and Y to the bounds' left and top and scales both axes to startScale, decelerating over the
 * fragment's animationDuration. A ThumbnailCollapseListener built from thumbView and the fragment
 * is attached to the set. The set is then stored in fragment.expandAnimator, so the next click can
 * cancel it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import kotlin.jvm.internal.Intrinsics;
import org.syrivio.salahtime.ui.programs.ProgramFragment;

public final class ThumbnailExpandClickListener implements View.OnClickListener {
    public final ProgramFragment fragment;
    public final RectF startBounds;
    public final float startScale;
    public final View thumbView;

    public ThumbnailExpandClickListener(ProgramFragment fragment, RectF startBounds, float startScale, View thumbView) {
        this.fragment = fragment;
        this.startBounds = startBounds;
        this.startScale = startScale;
        this.thumbView = thumbView;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(startBounds, "$startBounds");
        Intrinsics.checkNotNullParameter(thumbView, "$thumbView");
        // Cancelling the previous set first keeps two sets from driving the same image properties
        // at once.
        Animator animator = fragment.expandAnimator;
        if (animator != null) {
            animator.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // The binding is read again before each animator. Each read throws if the binding is still
        // null, reporting the property name bindPrograms.
        ProgramBinding programBinding = fragment.binding;
        if (programBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindPrograms");
            throw null;
        }
        // play() anchors the X animator and with() joins the other three to it, so all four start
        // together.
        AnimatorSet.Builder play = animatorSet.play(ObjectAnimator.ofFloat(programBinding.expandedImage, View.X, startBounds.left));
        ProgramBinding programBinding2 = fragment.binding;
        if (programBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindPrograms");
            throw null;
        }
        play.with(ObjectAnimator.ofFloat(programBinding2.expandedImage, View.Y, startBounds.top));
        ProgramBinding programBinding3 = fragment.binding;
        if (programBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindPrograms");
            throw null;
        }
        play.with(ObjectAnimator.ofFloat(programBinding3.expandedImage, View.SCALE_X, startScale));
        ProgramBinding programBinding4 = fragment.binding;
        if (programBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindPrograms");
            throw null;
        }
        play.with(ObjectAnimator.ofFloat(programBinding4.expandedImage, View.SCALE_Y, startScale));
        animatorSet.setDuration(fragment.animationDuration);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new ThumbnailCollapseListener(thumbView, fragment));
        animatorSet.start();
        fragment.expandAnimator = animatorSet;
    }
}
