/*
 * Handles a masjid being chosen in the add-salah-time spinner by first resetting the fragment's
 * screen: every azaan and salah time, masjid detail, difference label and status panel on its
 * binding is emptied or hidden, and its cached salah time and taravih are dropped. Position 0 then
 * only shows a prompt. Any other position, when the fragment has an adapter and the network is up,
 * stores the chosen masjid's id and name on the fragment and asks it to load. The fragment's
 * binding is read without a null check, so it must exist whenever the spinner fires.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import org.syrivio.salahtime.pojo.SpinnerItem;
import org.syrivio.salahtime.ui.add_salah_time.AddSalahTimeFragment;
import org.syrivio.salahtime.utils.SpinnerAdapter;
import org.syrivio.salahtime.utils.Utils;

public final class AddSalahTimeSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * The fragment whose binding, fields and methods this listener reads and writes; it is the
     * only state the listener holds.
     */
    public final AddSalahTimeFragment fragment;

    public AddSalahTimeSpinnerListener(AddSalahTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Clear everything shown for the previous selection before loading the new one
        SalahTimeBinding binding = this.fragment.bindAddSalahTime;
        binding.fajrAzTv.setText(null);
        binding.fajrSalTv.setText(null);
        binding.zohrAzTv.setText(null);
        binding.zohrSalTv.setText(null);
        binding.asrAzTv.setText(null);
        binding.asrSalTv.setText(null);
        binding.magribAzTv.setText(null);
        binding.magribSalTv.setText(null);
        binding.eshaAzTv.setText(null);
        binding.eshaSalTv.setText(null);
        binding.jumaAzTv.setText(null);
        binding.jumaSalTv.setText(null);
        binding.masjidNameTv.setText(null);
        binding.masjidAddressTv.setText(null);
        binding.masjidSardarTv.setText(null);
        binding.updatedByTv.setText(null);
        binding.updatedOnTv.setText(null);
        binding.masjidUsersCountTv.setText(null);
        // GONE, so the hidden views also give up their layout space.
        binding.wrongEntryLl.setVisibility(View.GONE);
        binding.requestSalahTimeUpdatell.setVisibility(View.GONE);
        binding.taravihTv.setText("Click to Add Time");
        binding.qariNameEd.setText(null);
        binding.fajrDiffTv.setVisibility(View.GONE);
        binding.fajrAzaanDiffTv.setVisibility(View.GONE);
        binding.zohrDiffTv.setVisibility(View.GONE);
        binding.zohrAzaanDiffTv.setVisibility(View.GONE);
        binding.asrDiffTv.setVisibility(View.GONE);
        binding.asrAzaanDiffTv.setVisibility(View.GONE);
        binding.magribDiffTv.setVisibility(View.GONE);
        binding.magribAzaanDiffTv.setVisibility(View.GONE);
        binding.eshaDiffTv.setVisibility(View.GONE);
        binding.eshaAzaanDiffTv.setVisibility(View.GONE);
        binding.jumaDiffTv.setVisibility(View.GONE);
        binding.jumaAzaanDiffTv.setVisibility(View.GONE);
        // Both are dropped before updateSilentStatusViews runs, so that call finds no salah time
        // or taravih on the fragment.
        this.fragment.salahTime = null;
        this.fragment.taravih = null;
        binding.taravihCv.setVisibility(View.GONE);
        binding.jazakAllahLl.setVisibility(View.GONE);
        binding.timesUptoDateLl.setVisibility(View.GONE);
        binding.intervalIv.setVisibility(View.GONE);
        binding.intervalLl.setVisibility(View.GONE);
        this.fragment.updateSilentStatusViews();
        // Position 0 is the placeholder: handling ends here with only the prompt shown and nothing
        // loaded.
        if (position == 0) {
            binding.masjidTv.setText("To load salah time");
            return;
        }
        binding.masjidTv.setText("Showing salah time of");
        // Without an adapter nothing is stored or loaded, even though the heading already reads as
        // showing a masjid.
        if (this.fragment.spinnerAdapter != null) {
            if (!Utils.isNetworkAvailable(this.fragment.getAppContext())) {
                // Without a connection, fall back to the placeholder entry
                binding.masjidSp.setSelection(0);
                return;
            }
            Utils.showProgressDialog(this.fragment.getAppContext(), null);
            SpinnerAdapter adapter = fragment.spinnerAdapter;
            SpinnerItem item = adapter != null ? adapter.getItem(position) : null;
            // A null item leaves selectedMasjidId null, and nothing is loaded for it.
            fragment.selectedMasjidId = item != null ? item.getId() : null;
            SpinnerItem selectedItem = adapter != null ? adapter.getItem(position) : null;
            String name = selectedItem != null ? selectedItem.getName() : null;
            // A null name falls back to "Masjid", so selectedMasjidName is never null after this
            // step.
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
     * Nothing is reset here, so the views keep whatever the last selection showed.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
