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
            case 0: {
                PinMoneyFragment fragment = this.fragment;
                PinUser pinUser = this.pinUser;
                PinMoneyViewModel pinViewModel = fragment.viewModel;
                Objects.requireNonNull(pinViewModel);
                new PinUserTask(pinViewModel, pinUser).execute(new Void[0]);
                PinMoneyAdapter adapter = fragment.pinAdapter;
                int pinId = pinUser.getId();
                Objects.requireNonNull(adapter);
                new PinEntryByIdTask(adapter, pinId).execute(new Void[0]);
            }
            break;
            default: {
                PinMoneyFragment fragment2 = this.fragment;
                PinUser pinUser2 = this.pinUser;
                PinMoneyAdapter adapter2 = fragment2.pinAdapter;
                int pinId2 = pinUser2.getId();
                Objects.requireNonNull(adapter2);
                new PinEntryByIdTask(adapter2, pinId2).execute(new Void[0]);
                PinMoneyViewModel pinViewModel2 = fragment2.viewModel;
                int pinId3 = pinUser2.getId();
                Objects.requireNonNull(pinViewModel2);
                new PinUserByIdTask(pinViewModel2, pinId3).execute(new Void[0]);
            }
            break;
        }
    }
}
