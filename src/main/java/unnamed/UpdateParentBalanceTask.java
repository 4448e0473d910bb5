/*
 * Stores one transaction on a background thread, then recalculates the balance for the
 * transaction's parent id. doInBackground inserts the row, calls updateBalance with that id and
 * returns the new row id.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import org.syrivio.salahtime.database.entities.PinUserTransaction;

public final class UpdateParentBalanceTask extends AsyncTask<Void, Void, Long> {

    public final TransactionManager manager;
    public final PinUserTransaction transaction;

    @Override
    public final void onPostExecute(Long insertedId) {
        super.onPostExecute(insertedId);
    }

    public UpdateParentBalanceTask(TransactionManager manager, PinUserTransaction pinUserTransaction) {
        super();
        this.manager = manager;
        this.transaction = pinUserTransaction;
    }
    @Override
    public final Long doInBackground(Void[] params) {
        final long insertedId = this.manager.database.transactionDao().insertTransaction(this.transaction);
        // Runs after the insert, so the new transaction is included in the totals.
        updateBalance(this.manager, this.transaction.getParentId());
        Log.d("ContentValues", "doInBackground: " + insertedId);
        return insertedId;
    }

    /** Sets the person's balance to their credits less their debits. */
    static void updateBalance(TransactionManager manager, int parentId) {
        // A null total counts as 0. Example: credits of 500 and debits of 200 store 300, and a
        // parent with no transactions gets 0.
        long totalDebit = manager.database.transactionDao().getTotalDebit(parentId) != null ? manager.database.transactionDao().getTotalDebit(parentId) : 0L;
        long totalCredit = manager.database.transactionDao().getTotalCredit(parentId) != null ? manager.database.transactionDao().getTotalCredit(parentId) : 0L;
        manager.database.pinDao().updatePinStatus(totalCredit - totalDebit, parentId);
    }
}
