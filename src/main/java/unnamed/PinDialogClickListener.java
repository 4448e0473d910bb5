/*
 * Dialog click handler for a PinMoneyFragment that starts two tasks for one PinUser, chosen by
 * mode; dialog and which are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Objects;

import org.syrivio.salahtime.database.entities.PinUser;
import org.syrivio.salahtime.ui.pin_money.PinMoneyFragment;

public final class PinDialogClickListener implements DialogInterface.OnClickListener {
    public final PinMoneyFragment fragment;
    public final PinUser pinUser;
    public final int mode;
    public PinDialogClickListener(PinMoneyFragment fragment, PinUser user, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.pinUser = user;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            // Mode 0 hands the whole PinUser to PinUserTask on the fragment's viewModel, then
            // starts PinEntryByIdTask on the adapter with the user's id; a null adapter throws
            // only after the first task has started.
            case 0: {
                PinUserStore pinUserStore = fragment.viewModel;
                Objects.requireNonNull(pinUserStore);
                new PinUserTask(pinUserStore, pinUser).execute(new Void[0]);
                PinMoneyAdapter adapter = fragment.pinAdapter;
                int pinId = pinUser.getId();
                Objects.requireNonNull(adapter);
                new PinEntryByIdTask(adapter, pinId).execute(new Void[0]);
            }
            break;
            // Any other mode starts the adapter's task first and then PinUserByIdTask with the id
            // instead of the whole user.
            default: {
                PinMoneyAdapter adapter = fragment.pinAdapter;
                int pinId = pinUser.getId();
                Objects.requireNonNull(adapter);
                new PinEntryByIdTask(adapter, pinId).execute(new Void[0]);
                PinUserStore pinUserStore = fragment.viewModel;
                int userId = pinUser.getId();
                Objects.requireNonNull(pinUserStore);
                new PinUserByIdTask(pinUserStore, userId).execute(new Void[0]);
            }
            break;
        }
    }
}
