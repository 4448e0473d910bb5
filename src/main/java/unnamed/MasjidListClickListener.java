package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;
import androidx.preference.Preference;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.HashMap;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Users;
import org.syrivio.salahtime.ui.masjid_list.MasjidListFragment;
import org.syrivio.salahtime.ui.settings.SettingsFragment;
import org.syrivio.salahtime.utils.Utils;

/**
 * kind 0: the masjid list's add button opens the add-masjid screen; kind 1: its refresh button
 * counts the users of each masjid and stores the counts in config_collection (TaskCallbackHandler
 * 8); kind 11: the settings' masjid preference opens the choice of masjids to follow
 * (DialogConfirmListener stores it).
 */
public final class MasjidListClickListener implements View.OnClickListener, Preference.OnPreferenceClickListener {
    public final Object target;
    public final Object payload;
    public final int kind;

    public MasjidListClickListener(Object target, int kind) {
        this(target, null, kind);
    }

    public MasjidListClickListener(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MasjidListFragment fragment = (MasjidListFragment) target;
        if (kind == 0) {
            Navigation.findNavController(view).navigate(R.id.masjidFragment);
            return;
        }
        if (!Utils.isNetworkAvailable(fragment.requireContext())) {
            return;
        }
        Utils.showProgressDialog(fragment.requireContext(), null);
        FirebaseFirestore.getInstance().collection("users").get().addOnSuccessListener((QuerySnapshot users) -> {
            HashMap<String, Long> counts = new HashMap<>();
            for (Users user : users.toObjects(Users.class)) {
                if (user.masjidId != null) {
                    counts.merge(user.masjidId, 1L, Long::sum);
                }
            }
            // TaskCallbackHandler takes any task's result (OnCompleteListener<Object>).
            FirebaseFirestore.getInstance().collection("config_collection").get()
                    .addOnCompleteListener((OnCompleteListener) new TaskCallbackHandler(counts, fragment, 8))
                    .addOnFailureListener(new MasjidListFailureCallback(fragment, 1));
        }).addOnFailureListener(new MasjidListFailureCallback(fragment, 0));
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsFragment fragment = (SettingsFragment) target;
        // The ticks start from the current choice; each tick or untick is kept in selectedIndices.
        // DialogConfirmListener subscribes every doc id it adds to selectedNames: only this choice's.
        fragment.selectedIndices.clear();
        fragment.selectedNames.clear();
        for (int i = 0; i < fragment.checkedItems.length; i++) {
            if (fragment.checkedItems[i]) {
                fragment.selectedIndices.add(i);
            }
        }
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(preference.getTitle())
                .setMultiChoiceItems(fragment.items, fragment.checkedItems, (dialog, which, isChecked) -> {
                    if (isChecked) {
                        fragment.selectedIndices.add(which);
                    } else {
                        fragment.selectedIndices.remove(Integer.valueOf(which));
                    }
                })
                .setPositiveButton("OK", new DialogConfirmListener(fragment, payload, 1))
                .setNegativeButton("Cancel", null)
                .show();
        return true;
    }
}
