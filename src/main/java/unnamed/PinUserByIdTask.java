/*
 * Runs the person DAO's delete for one id off the main thread, reaching the database through the
 * store.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Deletes one person of the pin money list.
 */
public final class PinUserByIdTask extends AsyncTask<Void, Void, Void> {
    public final PinUserStore store;
    public final int id;

    public PinUserByIdTask(PinUserStore store, int id) {
        this.store = store;
        this.id = id;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        store.database.pinDao().deleteUser(id);
        return null;
    }
}
