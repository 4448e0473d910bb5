package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.syrivio.salahtime.model.Masjid;
import org.syrivio.salahtime.pojo.SpinnerItem;
import org.syrivio.salahtime.ui.juma.JumaFragment;
import org.syrivio.salahtime.ui.settings.SettingsFragment;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.SpinnerAdapter;

/**
 * Receives the masjids MasjidViewModel.loadMasjids delivers and keeps the approved ones for the
 * screen that asked: the Friday form fills its masjid spinner ("Select masjid" first, then each
 * approved masjid by name with its document id); the settings screen lists them to be followed.
 */
public final class MasjidListObserver implements Function1<ArrayList<Masjid>, Unit> {
    public final Object fragment;

    public MasjidListObserver(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(ArrayList<Masjid> masjids) {
        ArrayList<Masjid> approved = new ArrayList<>();
        for (Masjid masjid : masjids) {
            if ("approved".equals(masjid.getStatus())) {
                approved.add(masjid);
            }
        }
        if (fragment instanceof JumaFragment) {
            JumaFragment jumaFragment = (JumaFragment) fragment;
            ArrayList<SpinnerItem> items = new ArrayList<>();
            items.add(new SpinnerItem("Select masjid", "0"));
            for (Masjid masjid : approved) {
                items.add(new SpinnerItem(masjid.getName(), masjid.getDocId()));
            }
            jumaFragment.spinnerAdapter = new SpinnerAdapter(jumaFragment.binding.getRoot().getContext(), items);
            jumaFragment.binding.masjidSpinner.setAdapter(jumaFragment.spinnerAdapter);
        } else {
            // The settings' choice of masjids to follow: names, each name's document id, and a
            // tick on the names already followed.
            SettingsFragment settingsFragment = (SettingsFragment) fragment;
            settingsFragment.masjids = approved;
            String followed = AppPreference.getInstance().getString("listOfSubscribeMasjids");
            List<String> followedNames = followed == null ? new ArrayList<>() : Arrays.asList(followed.split(","));
            settingsFragment.items = new String[approved.size()];
            settingsFragment.checkedItems = new boolean[approved.size()];
            for (int i = 0; i < approved.size(); i++) {
                settingsFragment.items[i] = approved.get(i).getName();
                settingsFragment.selectedMap.put(approved.get(i).getName(), approved.get(i).getDocId());
                settingsFragment.checkedItems[i] = followedNames.contains(approved.get(i).getName());
            }
        }
        return Unit.INSTANCE;
    }
}
