package unnamed;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Date;

import org.syrivio.salahtime.model.RamadhanTimeTable;

/**
 * Reads rows of the RamadhanTimeTable table.
 */
public final class RamadhanDaoImpl implements RamadhanDao {
    public final RoomDatabase __db;

    public RamadhanDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Returns the first row whose date equals the given text, or null when none does.
     */
    @Override
    public RamadhanTimeTable getByDate(String date) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RamadhanTimeTable WHERE date = ?", 1);
        if (date == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, date);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfIftar = CursorUtil.getColumnIndexOrThrow(_cursor, "iftar");
            final int _cursorIndexOfSaher = CursorUtil.getColumnIndexOrThrow(_cursor, "saher");
            final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfRamadhan = CursorUtil.getColumnIndexOrThrow(_cursor, "ramadhan");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final Date _tmpCreatedOn = _cursor.isNull(_cursorIndexOfCreatedOn) ? null : new Date(_cursor.getLong(_cursorIndexOfCreatedOn));
            // getString gives null for a NULL column.
            return new RamadhanTimeTable(_cursor.getInt(_cursorIndexOfId), _tmpCreatedOn,
                    _cursor.getString(_cursorIndexOfDate), _cursor.getString(_cursorIndexOfIftar),
                    _cursor.getString(_cursorIndexOfSaher), _cursor.getString(_cursorIndexOfDay),
                    _cursor.getString(_cursorIndexOfRamadhan));
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
