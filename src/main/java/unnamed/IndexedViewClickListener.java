package unnamed;

import android.view.View;

import org.syrivio.salahtime.ui.attendence.AttendenceFragment;

/**
 * Click on one of the attendance screen's views (index 0 the date, 1 submit), handed to the
 * screen, which tells them apart by the view.
 */
public final class IndexedViewClickListener implements View.OnClickListener {
    public final AttendenceFragment fragment;
    public final int index;

    public IndexedViewClickListener(AttendenceFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }
}
