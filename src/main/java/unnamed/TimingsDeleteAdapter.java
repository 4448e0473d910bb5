/*
 * Supplies the reusable statement that deleteAll runs; with no WHERE clause it removes every
 * Timings row.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class TimingsDeleteAdapter extends SharedSQLiteStatement {
    public TimingsDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from Timings";
    }
}
