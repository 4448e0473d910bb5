package unnamed;

import android.os.AsyncTask;

import org.syrivio.salahtime.database.entities.PinUser;

/**
 * Sets a person's balance back to 0 once the entries are cleared.
 */
public final class PinUserTask extends AsyncTask<Void, Void, Void> {
    public final PinMoneyViewModel viewModel;
    public final PinUser user;

    public PinUserTask(PinMoneyViewModel viewModel, PinUser user) {
        this.viewModel = viewModel;
        this.user = user;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        user.setTotalAmount("0");
        viewModel.database.pinDao().updateUser(user);
        return null;
    }
}
