package unnamed;

import android.os.AsyncTask;
import android.view.View;

import org.syrivio.salahtime.database.entities.PinUser;
import org.syrivio.salahtime.ui.asam_ul_husna.AsmaUlHusnaFragment;
import org.syrivio.salahtime.ui.pin_money.PinMoneyFragment;

/**
 * Buttons of two dialogs, by kind: 3 closes the Asma ul Husna play-all dialog, 4 stops its audio,
 * 5 saves the person entered in the pin money "add person" dialog and closes it.
 */
public final class DialogViewClickListener implements View.OnClickListener {
    public final Object target;
    public final Object dialogOrBinding;
    public final int kind;

    public DialogViewClickListener(Object target, Object dialogOrBinding, int kind) {
        this.target = target;
        this.dialogOrBinding = dialogOrBinding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                ((android.app.Dialog) dialogOrBinding).dismiss();
                break;
            case 4: {
                AsmaUlHusnaFragment fragment = (AsmaUlHusnaFragment) target;
                if (fragment.mediaPlayer != null) {
                    fragment.mediaPlayer.release();
                    fragment.mediaPlayer = null;
                }
                ((AsmaDialogBinding) dialogOrBinding).stopButton.setEnabled(false);
                break;
            }
            default: {
                PinMoneyFragment fragment = (PinMoneyFragment) target;
                PinUser person = new PinUser(fragment.addUserBinding.nameInput.getText().toString().trim(),
                        fragment.addUserBinding.phoneInput.getText().toString().trim());
                PinUserDao pins = fragment.viewModel.database.pinDao();
                // The list follows the table, so the new person shows once the insert is done.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> pins.insertUser(person));
                ((android.app.Dialog) dialogOrBinding).dismiss();
                break;
            }
        }
    }
}
