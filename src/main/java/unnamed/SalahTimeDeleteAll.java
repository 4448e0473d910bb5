/*
 * Room shared statement whose SQL deletes every SalahTime row; clearSalahTimes acquires it, runs
 * it and releases it.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class SalahTimeDeleteAll
extends SharedSQLiteStatement {
    public SalahTimeDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from SalahTime";
    }
}
