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
        PinUserTransactionDao dao = store.database.transactionDao();
        dao.deleteById(transaction.getId());
        int parentId = transaction.getParentId();
        Long debit = dao.getTotalDebit(parentId);
        Long credit = dao.getTotalCredit(parentId);
        long balance = (credit != null ? credit : 0L) - (debit != null ? debit : 0L);
        store.database.pinDao().updatePinStatus(balance, parentId);
        return null;
    }
}
