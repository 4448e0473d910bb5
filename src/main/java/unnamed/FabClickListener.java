package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * The main window's floating button. Nothing in the app gives it a job of its own: MainActivity is
 * the navigation-drawer activity template (its comments and ids are the template's), whose button
 * shows this snackbar from a lambda that captures nothing, hence the one shared instance.
 */
public final class FabClickListener implements View.OnClickListener {
    public static final FabClickListener instance = new FabClickListener();

    @Override
    public void onClick(View view) {
        Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG).setAction("Action", null).show();
    }
}
