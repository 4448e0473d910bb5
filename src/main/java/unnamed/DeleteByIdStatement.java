/*
 * Shared Room statement that deletes the PinUserTransaction row whose id matches the single bound
 * parameter.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class DeleteByIdStatement extends SharedSQLiteStatement {
    public DeleteByIdStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM PinUserTransaction where id=?";
    }
}
