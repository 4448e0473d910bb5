/*
 * Listener attached to the poster's zoom-out animator. Whether the animation ends or is cancelled,
 * collapse restores the thumbnail's full opacity, hides the expanded image and clears the
 * fragment's expandAnimator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import org.syrivio.salahtime.ui.programs.ProgramFragment;

/**
 * End of the poster's zoom-out: the thumbnail shows again and the expanded poster is hidden.
 */
public final class ThumbnailCollapseListener extends AnimatorListenerAdapter {
    public final View thumbView;
    public final ProgramFragment fragment;

    public ThumbnailCollapseListener(View thumbView, ProgramFragment fragment) {
        this.thumbView = thumbView;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        collapse();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        collapse();
    }

    private void collapse() {
        thumbView.setAlpha(1.0F);
        fragment.binding.expandedImage.setVisibility(View.INVISIBLE);
        // Cleared on both end and cancel, so the fragment never keeps an animator that has
        // stopped.
        fragment.expandAnimator = null;
    }
}
