package unnamed;

import android.view.View;

/**
 * Helper class for accessing transitionAlpha API on platforms that support it.
 */
public class AlphaCompatHelper extends ViewPropertyHelper {

    public static boolean transitionAlphaSupported = true;

    /**
     * Returns the view's alpha.
     *
     * <p>Uses {@link View#getTransitionAlpha()} but falls back to
     * {@link View#getAlpha()} silently when that method is missing.
     *
     * @param view The view whose alpha will be returned.
     * @see AlphaCompatHelper#setAlphaCompat(View, float)
     */
    public float getAlphaCompat(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                // We can stop trying, just fall back to alpha
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    /**
     * Sets the view's alpha.
     *
     * <p>Uses {@link View#setTransitionAlpha(float)} but falls back to
     * {@link View#setAlpha(float)} silently when that method is missing.
     *
     * @param view The view whose alpha will be set.
     * @param alpha The alpha value
     * @see AlphaCompatHelper#getAlphaCompat(View)
     */
    public void setAlphaCompat(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                // We can stop trying, just fall back to alpha
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }
}
