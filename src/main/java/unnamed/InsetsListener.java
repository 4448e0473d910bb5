/*
 * Callback that takes a view and a Target2 value and returns a Target2.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public interface InsetsListener {
    Target2 onApplyWindowInsets(@NonNull View view, @NonNull Target2 insets);
}
