package unnamed;

import android.view.View;
import android.widget.AdapterView;

import org.syrivio.salahtime.pojo.SpinnerItem;
import org.syrivio.salahtime.ui.add_salah_time.AddSalahTimeFragment;
import org.syrivio.salahtime.utils.SpinnerAdapter;
import org.syrivio.salahtime.utils.Utils;

/**
 * Resets the fragment's salah time views and state on each spinner selection, then loads times for
 * the chosen entry.
 */
public final class AddSalahTimeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AddSalahTimeFragment fragment;

    public AddSalahTimeSpinnerListener(AddSalahTimeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Position 0 is the placeholder. It only resets the views and sets the prompt text. Nothing is
     * loaded for it.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Clear everything shown for the previous selection before loading the new one
        SalahTimeBinding binding = this.fragment.bindAddSalahTime;
        binding.text12.setText(null);
        binding.text16.setText(null);
        binding.text48.setText(null);
        binding.text51.setText(null);
        binding.text1.setText(null);
        binding.text4.setText(null);
        binding.text27.setText(null);
        binding.text30.setText(null);
        binding.text7.setText(null);
        binding.text10.setText(null);
        binding.text22.setText(null);
        binding.text25.setText(null);
        binding.text33.setText(null);
        binding.text32.setText(null);
        binding.text34.setText(null);
        binding.text46.setText(null);
        binding.text47.setText(null);
        binding.text36.setText(null);
        // GONE, so the hidden views also give up their layout space.
        binding.layout24.setVisibility(View.GONE);
        binding.layout21.setVisibility(View.GONE);
        // Puts the add-time label back to its default prompt.
        binding.text44.setText("Click to Add Time");
        binding.input1.setText(null);
        binding.text14.setVisibility(View.GONE);
        binding.text13.setVisibility(View.GONE);
        binding.text50.setVisibility(View.GONE);
        binding.text49.setVisibility(View.GONE);
        binding.text3.setVisibility(View.GONE);
        binding.text2.setVisibility(View.GONE);
        binding.text29.setVisibility(View.GONE);
        binding.text28.setVisibility(View.GONE);
        binding.text9.setVisibility(View.GONE);
        binding.text8.setVisibility(View.GONE);
        binding.text24.setVisibility(View.GONE);
        binding.text23.setVisibility(View.GONE);
        // Clears the loaded data before updateSilentStatusViews runs, so that call sees the reset
        // state.
        this.fragment.salahTime = null;
        this.fragment.taravih = null;
        binding.cardView21.setVisibility(View.GONE);
        binding.layout12.setVisibility(View.GONE);
        binding.layout23.setVisibility(View.GONE);
        binding.image4.setVisibility(View.GONE);
        binding.layout10.setVisibility(View.GONE);
        this.fragment.updateSilentStatusViews();
        if (position == 0) {
            binding.text35.setText("To load salah time");
            return;
        }
        binding.text35.setText("Showing salah time of");
        // With no adapter, nothing is loaded and the heading stays "Showing salah time of".
        if (this.fragment.spinnerAdapter != null) {
            if (!Utils.isNetworkAvailable(this.fragment.getAppContext())) {
                // Without a connection, fall back to the placeholder entry
                binding.spinner1.setSelection(0);
                return;
            }
            // Shows the progress dialog only once a connection is confirmed. It is not dismissed
            // in this method.
            Utils.showProgressDialog(this.fragment.getAppContext(), null);
            SpinnerAdapter adapter = fragment.spinnerAdapter;
            SpinnerItem item = adapter != null ? adapter.getItem(position) : null;
            // A null item leaves selectedMasjidId null, and nothing is loaded for it.
            fragment.selectedMasjidId = item != null ? item.getId() : null;
            SpinnerItem selectedItem = adapter != null ? adapter.getItem(position) : null;
            String name = selectedItem != null ? selectedItem.getName() : null;
            // Falls back to "Masjid" when the item or its name is null, so selectedMasjidName is
            // never set to null here.
            if (name == null) {
                name = "Masjid";
            }
            fragment.selectedMasjidName = name;
            // Loads only after the id and name are stored on the fragment: its salah times, and
            // the year's prayer start times at its location.
            this.fragment.loadPrayerTimes();
        }
    }

    /**
     * No reset happens here, so the previous state stays on screen.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
