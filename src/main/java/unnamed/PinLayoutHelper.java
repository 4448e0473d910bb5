package unnamed;

import android.app.AlertDialog;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.syrivio.salahtime.database.entities.PinUser;
import org.syrivio.salahtime.ui.pin_money.PinMoneyFragment;

/**
 * Swiping a person of the pin money list in one of the given directions asks whether to delete the
 * person with all entries or only clear the entries; cancelling puts the row back.
 */
public final class PinLayoutHelper extends ItemTouchHelper.SimpleCallback {
    public final PinMoneyFragment fragment;

    public PinLayoutHelper(PinMoneyFragment fragment, int swipeDirs) {
        super(0, swipeDirs);
        this.fragment = fragment;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        PinUser user = fragment.pinAdapter.pins.get(position);
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(user.getName())
                .setMessage("Delete this person with all entries, or only clear the entries?")
                .setPositiveButton("Delete", new PinDialogClickListener(fragment, user, 1))
                .setNeutralButton("Clear entries", new PinDialogClickListener(fragment, user, 0))
                .setNegativeButton("Cancel", null)
                .setOnDismissListener(dialog -> fragment.pinAdapter.notifyItemChanged(position))
                .show();
    }
}
