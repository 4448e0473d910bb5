/*
 * Shared Room statement that deletes every PinUserTransaction row whose parentId matches the
 * single bound parameter.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class DeleteByParentIdStatement extends SharedSQLiteStatement {
    public DeleteByParentIdStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM PinUserTransaction where parentId=?";
    }
}
