package unnamed;

import android.view.View;
import android.widget.AdapterView;

import org.syrivio.salahtime.pojo.SpinnerItem;
import org.syrivio.salahtime.ui.juma.JumaFragment;

/**
 * Keeps the Friday form's chosen masjid: its document id and its name.
 */
public final class MasjidSelectionListener implements AdapterView.OnItemSelectedListener {
    public final JumaFragment fragment;

    public MasjidSelectionListener(JumaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SpinnerItem item = fragment.spinnerAdapter.getItem(position);
        fragment.masjidId = item.getId();
        fragment.selectedMasjid = item.getName();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Back to the values the form starts with.
        fragment.masjidId = null;
        fragment.selectedMasjid = "";
    }
}
