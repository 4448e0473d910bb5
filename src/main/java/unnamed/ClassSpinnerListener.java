package unnamed;

import android.view.View;
import android.widget.AdapterView;

import org.syrivio.salahtime.ui.templete.TempleteFragment;

/**
 * Once a class is chosen the form moves on to its next field, the topic.
 */
public final class ClassSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final TempleteFragment fragment;

    public ClassSpinnerListener(TempleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != TempleteFragment.defaultIndex) {
            fragment.binding.topicField.requestFocus();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Without a class the submit check asks for one.
    }
}
