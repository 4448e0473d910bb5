package unnamed;

import android.os.AsyncTask;

/**
 * Deletes one person of the pin money list.
 */
public final class PinUserByIdTask extends AsyncTask<Void, Void, Void> {
    public final PinMoneyViewModel viewModel;
    public final int id;

    public PinUserByIdTask(PinMoneyViewModel viewModel, int id) {
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        viewModel.database.pinDao().deleteUser(id);
        return null;
    }
}
