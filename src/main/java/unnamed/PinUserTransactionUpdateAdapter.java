/*
 * Room update adapter for PinUserTransaction. It rewrites every column of the row whose id equals
 * the entity's id.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import org.syrivio.salahtime.database.entities.PinUserTransaction;

public final class PinUserTransactionUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public PinUserTransactionUpdateAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        // id appears both in SET and in WHERE. Because both receive the same value, the row keeps
        // its key. OR ABORT turns a constraint violation into an error.
        return "UPDATE OR ABORT `PinUserTransaction` SET `note` = ?,`amount` = ?,`parentId` = ?,`transactionType` = ?,`createdOn` = ?,`id` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object obj) {
        final PinUserTransaction value = (PinUserTransaction) obj;
        // Same null-aware binding as the insert adapter for the four string columns.
        if (value.getNote() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getNote());
        }
        if (value.getAmount() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getAmount());
        }
        // parentId is a primitive int and is always bound.
        stmt.bindLong(3, (long) value.getParentId());
        if (value.getTransactionType() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getTransactionType());
        }
        if (value.getCreatedOn() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getCreatedOn());
        }
        // Placeholder 6 writes the id column and placeholder 7 selects the row. With an id of 5,
        // the statement updates row 5 and leaves its id as 5.
        stmt.bindLong(6, value.getId());
        // If no row has this id, the update changes nothing.
        stmt.bindLong(7, value.getId());
    }
}
