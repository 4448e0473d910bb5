package unnamed;

import android.view.View;

import org.syrivio.salahtime.ui.references.ReferenceFragment;

/**
 * Click listener of the topic screen's buttons (0 reject, 1 approve, 2 edit, 3 share); the
 * fragment's onClick tells the buttons apart.
 */
public final class ReferenceClickListener implements View.OnClickListener {
    public final ReferenceFragment fragment;
    public final int button;

    public ReferenceClickListener(ReferenceFragment fragment, int button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }
}
