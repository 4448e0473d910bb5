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

    public AddSalahTimeSpinnerListener(AddSalahTimeFragment addSalahTimeFragment) {
        this.fragment = addSalahTimeFragment;
    }

    /**
     * Position 0 is the placeholder. It only resets the views and sets the prompt text. Nothing is
     * loaded for it.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Clear everything shown for the previous selection before loading the new one
        SalahTimeBinding binding = this.fragment.bindAddSalahTime;
        binding.text12.setText((CharSequence) null);
        SalahTimeBinding binding2 = this.fragment.bindAddSalahTime;
        binding2.text16.setText((CharSequence) null);
        SalahTimeBinding binding3 = this.fragment.bindAddSalahTime;
        binding3.text48.setText((CharSequence) null);
        SalahTimeBinding binding4 = this.fragment.bindAddSalahTime;
        binding4.text51.setText((CharSequence) null);
        SalahTimeBinding binding5 = this.fragment.bindAddSalahTime;
        binding5.text1.setText((CharSequence) null);
        SalahTimeBinding binding6 = this.fragment.bindAddSalahTime;
        binding6.text4.setText((CharSequence) null);
        SalahTimeBinding binding7 = this.fragment.bindAddSalahTime;
        binding7.text27.setText((CharSequence) null);
        SalahTimeBinding binding8 = this.fragment.bindAddSalahTime;
        binding8.text30.setText((CharSequence) null);
        SalahTimeBinding binding9 = this.fragment.bindAddSalahTime;
        binding9.text7.setText((CharSequence) null);
        SalahTimeBinding binding10 = this.fragment.bindAddSalahTime;
        binding10.text10.setText((CharSequence) null);
        SalahTimeBinding binding11 = this.fragment.bindAddSalahTime;
        binding11.text22.setText((CharSequence) null);
        SalahTimeBinding binding12 = this.fragment.bindAddSalahTime;
        binding12.text25.setText((CharSequence) null);
        SalahTimeBinding binding13 = this.fragment.bindAddSalahTime;
        binding13.text33.setText((CharSequence) null);
        SalahTimeBinding binding14 = this.fragment.bindAddSalahTime;
        binding14.text32.setText((CharSequence) null);
        SalahTimeBinding binding15 = this.fragment.bindAddSalahTime;
        binding15.text34.setText((CharSequence) null);
        SalahTimeBinding binding16 = this.fragment.bindAddSalahTime;
        binding16.text46.setText((CharSequence) null);
        SalahTimeBinding binding17 = this.fragment.bindAddSalahTime;
        binding17.text47.setText((CharSequence) null);
        SalahTimeBinding binding18 = this.fragment.bindAddSalahTime;
        binding18.text36.setText((CharSequence) null);
        SalahTimeBinding binding19 = this.fragment.bindAddSalahTime;
        // 8 is View.GONE, so the hidden views also give up their layout space.
        binding19.layout24.setVisibility(8);
        SalahTimeBinding binding20 = this.fragment.bindAddSalahTime;
        binding20.layout21.setVisibility(8);
        SalahTimeBinding binding21 = this.fragment.bindAddSalahTime;
        // Puts the add-time label back to its default prompt.
        binding21.text44.setText("Click to Add Time");
        SalahTimeBinding binding22 = this.fragment.bindAddSalahTime;
        binding22.input1.setText((CharSequence) null);
        SalahTimeBinding binding23 = this.fragment.bindAddSalahTime;
        binding23.text14.setVisibility(8);
        SalahTimeBinding binding24 = this.fragment.bindAddSalahTime;
        binding24.text13.setVisibility(8);
        SalahTimeBinding binding25 = this.fragment.bindAddSalahTime;
        binding25.text50.setVisibility(8);
        SalahTimeBinding binding26 = this.fragment.bindAddSalahTime;
        binding26.text49.setVisibility(8);
        SalahTimeBinding binding27 = this.fragment.bindAddSalahTime;
        binding27.text3.setVisibility(8);
        SalahTimeBinding binding28 = this.fragment.bindAddSalahTime;
        binding28.text2.setVisibility(8);
        SalahTimeBinding binding29 = this.fragment.bindAddSalahTime;
        binding29.text29.setVisibility(8);
        SalahTimeBinding binding30 = this.fragment.bindAddSalahTime;
        binding30.text28.setVisibility(8);
        SalahTimeBinding binding31 = this.fragment.bindAddSalahTime;
        binding31.text9.setVisibility(8);
        SalahTimeBinding binding32 = this.fragment.bindAddSalahTime;
        binding32.text8.setVisibility(8);
        SalahTimeBinding binding33 = this.fragment.bindAddSalahTime;
        binding33.text24.setVisibility(8);
        SalahTimeBinding binding34 = this.fragment.bindAddSalahTime;
        binding34.text23.setVisibility(8);
        // Clears the loaded data before updateSilentStatusViews runs, so that call sees the reset
        // state.
        this.fragment.salahTime = null;
        this.fragment.taravih = null;
        SalahTimeBinding binding35 = this.fragment.bindAddSalahTime;
        binding35.cardView21.setVisibility(8);
        SalahTimeBinding binding36 = this.fragment.bindAddSalahTime;
        binding36.layout12.setVisibility(8);
        SalahTimeBinding binding37 = this.fragment.bindAddSalahTime;
        binding37.layout23.setVisibility(8);
        SalahTimeBinding binding38 = this.fragment.bindAddSalahTime;
        binding38.image4.setVisibility(8);
        SalahTimeBinding binding39 = this.fragment.bindAddSalahTime;
        binding39.layout10.setVisibility(8);
        this.fragment.updateSilentStatusViews();
        if (position == 0) {
            SalahTimeBinding binding40 = this.fragment.bindAddSalahTime;
            binding40.text35.setText("To load salah time");
            return;
        }
        SalahTimeBinding binding41 = this.fragment.bindAddSalahTime;
        binding41.text35.setText("Showing salah time of");
        // With no adapter, nothing is loaded and the heading stays "Showing salah time of".
        if (this.fragment.spinnerAdapter != null) {
            if (!Utils.isNetworkAvailable(this.fragment.getAppContext())) {
                // Without a connection, fall back to the placeholder entry
                SalahTimeBinding binding42 = this.fragment.bindAddSalahTime;
                binding42.spinner1.setSelection(0);
                return;
            }
            // Shows the progress dialog only once a connection is confirmed. It is not dismissed
            // in this method.
            Utils.showProgressDialog(this.fragment.getAppContext(), null);
            AddSalahTimeFragment addSalahTimeFragment = this.fragment;
            SpinnerAdapter spinnerAdapter2 = addSalahTimeFragment.spinnerAdapter;
            SpinnerItem item = spinnerAdapter2 != null ? spinnerAdapter2.getItem(position) : null;
            // A null item leaves selectedMasjidId null, and nothing is loaded for it.
            addSalahTimeFragment.selectedMasjidId = item != null ? item.getId() : null;
            AddSalahTimeFragment addSalahTimeFragment2 = this.fragment;
            SpinnerAdapter spinnerAdapter3 = addSalahTimeFragment2.spinnerAdapter;
            SpinnerItem item2 = spinnerAdapter3 != null ? spinnerAdapter3.getItem(position) : null;
            String name = item2 != null ? item2.getName() : null;
            // Falls back to "Masjid" when the item or its name is null, so selectedMasjidName is
            // never set to null here.
            if (name == null) {
                name = "Masjid";
            }
            addSalahTimeFragment2.selectedMasjidName = name;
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
