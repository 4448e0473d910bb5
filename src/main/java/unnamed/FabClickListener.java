package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * The main window's floating button: it shows a snackbar that offers no action yet.
 */
public final class FabClickListener implements View.OnClickListener {
    public static final FabClickListener instance = new FabClickListener();

    @Override
    public void onClick(View view) {
        Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG).setAction("Action", null).show();
    }
}
