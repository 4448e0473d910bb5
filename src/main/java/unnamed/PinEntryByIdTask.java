/*
 * Runs one DAO delete off the main thread, reaching the database through the adapter's transaction
 * manager; parentId selects whose entries are removed.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Deletes every entry of one person.
 */
public final class PinEntryByIdTask extends AsyncTask<Void, Void, Void> {
    public final PinMoneyAdapter adapter;
    public final int parentId;

    public PinEntryByIdTask(PinMoneyAdapter adapter, int parentId) {
        this.adapter = adapter;
        this.parentId = parentId;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        adapter.transactionManager.database.transactionDao().deleteByParentId(parentId);
        return null;
    }
}
