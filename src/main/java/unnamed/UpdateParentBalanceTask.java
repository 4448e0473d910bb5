package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import org.syrivio.salahtime.database.entities.PinUserTransaction;

public final class UpdateParentBalanceTask extends AsyncTask<Void, Void, Long> {

    public final TransactionManager manager;
    public final PinUserTransaction transaction;

    @Override
    public final void onPostExecute(Long l) {
        super.onPostExecute(l);
    }

    public UpdateParentBalanceTask(TransactionManager manager, PinUserTransaction pinUserTransaction) {
        super();
        this.manager = manager;
        this.transaction = pinUserTransaction;
    }
    @Override
    public final Long doInBackground(Void[] params) {
        final long insertedId = this.manager.database.transactionDao().insertTransaction(this.transaction);
        long oldValue = this.manager.database.transactionDao().getTotalDebit(this.transaction.getParentId()) != null ? this.manager.database.transactionDao().getTotalDebit(this.transaction.getParentId()) : 0L;
        long newValue = this.manager.database.transactionDao().getTotalCredit(this.transaction.getParentId()) != null ? this.manager.database.transactionDao().getTotalCredit(this.transaction.getParentId()) : 0L;
        final long n = newValue - oldValue;

        this.manager.database.pinDao().updatePinStatus(n, this.transaction.getParentId());
        Log.d("ContentValues", "doInBackground: " + insertedId);
        return insertedId;
    }
}
