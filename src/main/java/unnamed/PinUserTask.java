/*
 * Sets the given PinUser's total to "0" on the object itself and writes the whole row back by id
 * off the main thread, so name and phone are rewritten with the object's current values.
 */
package unnamed;

import android.os.AsyncTask;

import org.syrivio.salahtime.database.entities.PinUser;

/**
 * Sets a person's balance back to 0 once the entries are cleared.
 */
public final class PinUserTask extends AsyncTask<Void, Void, Void> {
    public final PinUserStore store;
    public final PinUser user;

    public PinUserTask(PinUserStore store, PinUser user) {
        this.store = store;
        this.user = user;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        user.setTotalAmount("0");
        store.database.pinDao().updateUser(user);
        return null;
    }
}
