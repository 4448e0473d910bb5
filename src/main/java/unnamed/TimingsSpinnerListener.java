package unnamed;

import android.view.View;
import android.widget.AdapterView;

import org.syrivio.salahtime.ui.templete.TempleteFragment;

/**
 * Choosing one of the usual timings writes it into the timings field, which the template takes its
 * timings from; position 0 leaves the field for a typed timing.
 */
public final class TimingsSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final TempleteFragment fragment;

    public TimingsSpinnerListener(TempleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != TempleteFragment.defaultIndex) {
            fragment.binding.timingsField.setText(parent.getItemAtPosition(position).toString());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing chosen leaves the typed timing as it is.
    }
}
