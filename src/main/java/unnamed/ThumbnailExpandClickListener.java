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

    public ThumbnailExpandClickListener(ProgramFragment programFragment, RectF rectF, float f, View view) {
        this.fragment = programFragment;
        this.startBounds = rectF;
        this.startScale = f;
        this.thumbView = view;
    }

    @Override
    public final void onClick(View view) {
        ProgramFragment programFragment = this.fragment;
        RectF rectF = this.startBounds;
        float f = this.startScale;
        View view2 = this.thumbView;
        int requestCode = ProgramFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(programFragment, "this$0");
        Intrinsics.checkNotNullParameter(rectF, "$startBounds");
        Intrinsics.checkNotNullParameter(view2, "$thumbView");
        // Cancel any running animation first so two sets never drive the same image properties at
        // once.
        Animator animator = programFragment.expandAnimator;
        if (animator != null) {
            animator.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ProgramBinding programBinding = programFragment.binding;
        // The binding is checked again before each use; if it is null, the click ends in an
        // exception and no animation starts.
        if (programBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindPrograms");
            throw null;
        }
        // Moves the expanded image back to the thumbnail's start bounds and scale, with all four
        // animators playing together.
        AnimatorSet.Builder play = animatorSet.play(ObjectAnimator.ofFloat(programBinding.expandedImage, View.X, rectF.left));
        ProgramBinding programBinding2 = programFragment.binding;
        if (programBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindPrograms");
            throw null;
        }
        play.with(ObjectAnimator.ofFloat(programBinding2.expandedImage, View.Y, rectF.top));
        ProgramBinding programBinding3 = programFragment.binding;
        if (programBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindPrograms");
            throw null;
        }
        // The same factor on both axes keeps the image's aspect ratio.
        play.with(ObjectAnimator.ofFloat(programBinding3.expandedImage, View.SCALE_X, f));
        ProgramBinding programBinding4 = programFragment.binding;
        if (programBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindPrograms");
            throw null;
        }
        play.with(ObjectAnimator.ofFloat(programBinding4.expandedImage, View.SCALE_Y, f));
        animatorSet.setDuration(programFragment.animationDuration);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new ThumbnailCollapseListener(view2, programFragment));
        animatorSet.start();
        // Kept so that a later click can cancel this set.
        programFragment.expandAnimator = animatorSet;
    }
}
