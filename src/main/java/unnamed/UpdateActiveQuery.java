/*
 * Supplies Room with a reusable statement that sets isActive for rows matching a uid; callers bind
 * isActive at position 1 and uid at position 2.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class UpdateActiveQuery extends SharedSQLiteStatement {
    public UpdateActiveQuery(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "update UsersFullDetail set isActive =? where uid =?";
    }
}
