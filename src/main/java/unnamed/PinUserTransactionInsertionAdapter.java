/*
 * Room insert adapter for PinUserTransaction. bind copies the entity's fields into the six
 * placeholders of its INSERT statement in column order.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import org.syrivio.salahtime.database.entities.PinUserTransaction;

public final class PinUserTransactionInsertionAdapter extends EntityInsertionAdapter {
    public PinUserTransactionInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL, which lets SQLite assign the key when id is an
        // integer primary key. Any other id is stored as given. OR ABORT makes a constraint
        // violation fail the statement with an error.
        return "INSERT OR ABORT INTO `PinUserTransaction` (`note`,`amount`,`parentId`,`transactionType`,`createdOn`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object obj) {
        final PinUserTransaction value = (PinUserTransaction) obj;
        // Nullable string fields are bound explicitly as NULL, because bindString does not accept
        // a null value.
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
        // parentId is a primitive int, so it is always bound and needs no null branch.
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
        // A new entity with id 0 reaches the nullif in the sixth position and gets a fresh key.
        stmt.bindLong(6, value.getId());
    }
}
