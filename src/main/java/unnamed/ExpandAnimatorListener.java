/*
 * Both callbacks set the same ProgramFragment field to null. After a zoom ends either way,
 * expandAnimator is null and the fragment can tell that no zoom is running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.syrivio.salahtime.ui.programs.ProgramFragment;

/**
 * Forgets the poster zoom animation once it ends or is cancelled.
 */
public final class ExpandAnimatorListener extends AnimatorListenerAdapter {
    public final ProgramFragment fragment;

    public ExpandAnimatorListener(ProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.expandAnimator = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A zoom stopped midway leaves no stale animator behind.
        fragment.expandAnimator = null;
    }
}
