package unnamed;

import android.os.AsyncTask;

import org.syrivio.salahtime.database.entities.PinUserTransaction;

/**
 * Deletes one entry and recomputes its person's balance (credits less debits), as
 * UpdateParentBalanceTask does after adding one.
 */
public final class PinTransactionTask extends AsyncTask<Void, Void, Void> {
    public final TransactionManager store;
    public final PinUserTransaction transaction;

    public PinTransactionTask(TransactionManager store, PinUserTransaction transaction) {
        this.store = store;
        this.transaction = transaction;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        store.database.transactionDao().deleteById(transaction.getId());
        UpdateParentBalanceTask.updateBalance(store, transaction.getParentId());
        return null;
    }
}
