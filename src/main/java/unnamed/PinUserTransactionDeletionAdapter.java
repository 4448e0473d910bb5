/*
 * Room adapter that deletes a PinUserTransaction row by its id. The object passed to bind must be
 * a PinUserTransaction, or the cast fails.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import org.syrivio.salahtime.database.entities.PinUserTransaction;

public final class PinUserTransactionDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public PinUserTransactionDeletionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `PinUserTransaction` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object obj) {
        // Only the id is bound, to the sole placeholder, so all other fields of the object have no
        // effect.
        stmt.bindLong(1, ((PinUserTransaction) obj).getId());
    }
}
