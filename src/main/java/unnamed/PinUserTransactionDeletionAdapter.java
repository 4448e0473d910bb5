package unnamed;

import org.syrivio.salahtime.database.entities.PinUserTransaction;

public final class PinUserTransactionDeletionAdapter extends InsertionAdapter {
    public PinUserTransactionDeletionAdapter(Database db) {
        super(db, 0);
    }

    @Override
    public String createQuery() {
        // Only the id picks the row; no other field of the passed object is read.
        return "DELETE FROM `PinUserTransaction` WHERE `id` = ?";
    }

    @Override
    public void bind(SqlStatement stmt, Object obj) {
        stmt.bindLong(1, ((PinUserTransaction) obj).getId());
    }
}
