/*
 * Runs the three timetable operations against a Room database through prepared statements. Inserts
 * bind each entity's fields into one shared INSERT statement, the delete reuses one shared DELETE
 * statement, and the read maps a cursor row back into a RamadhanTimeTable. Both writes run in
 * their own transaction, so a batch insert that throws partway keeps none of that batch's rows.
 */
package unnamed;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;
import java.util.List;

import org.syrivio.salahtime.model.RamadhanTimeTable;

/**
 * Reads and writes rows of the RamadhanTimeTable table. A row with id 0 gets a new id.
 */
public final class RamadhanDaoImpl implements RamadhanDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<RamadhanTimeTable> __insertionAdapterOfRamadhanTimeTable;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RamadhanDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRamadhanTimeTable = new EntityInsertionAdapter<RamadhanTimeTable>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a key clash fail the statement, so inserting a row whose non-zero
                // id already exists throws and, through insertAll's transaction, undoes the whole
                // batch.
                return "INSERT OR ABORT INTO `RamadhanTimeTable` (`id`,`createdOn`,`date`,`iftar`,`saher`,`day`,`ramadhan`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RamadhanTimeTable value) {
                // Placeholders are 1-based and follow the column list in the query, so id binds to
                // 1 and createdOn to 2.
                stmt.bindLong(1, value.getId());
                if (value.getCreatedOn() == null) {
                    stmt.bindNull(2);
                } else {
                    // createdOn is stored as epoch milliseconds; getByDate rebuilds the Date from
                    // the same number.
                    stmt.bindLong(2, value.getCreatedOn().getTime());
                }
                // The five text columns take placeholders 3 to 7 in this order, so date goes to 3
                // and ramadhan to 7; changing this array or the column list without the other puts
                // values in the wrong columns.
                String[] texts = {value.getDate(), value.getIftar(), value.getSaher(), value.getDay(), value.getRamadhan()};
                for (int i = 0; i < texts.length; i++) {
                    if (texts[i] == null) {
                        stmt.bindNull(i + 3);
                    } else {
                        stmt.bindString(i + 3, texts[i]);
                    }
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM RamadhanTimeTable";
            }
        };
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared compiled statement is borrowed here and handed back in finally, even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertAll(List<RamadhanTimeTable> rows) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRamadhanTimeTable.insert(rows);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the first row whose date equals the given text, or null when none does.
     */
    @Override
    public RamadhanTimeTable getByDate(String date) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RamadhanTimeTable WHERE date = ?", 1);
        // A null date binds NULL, and "date = NULL" is never true in SQL, so a null argument
        // always yields null.
        if (date == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, date);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name, so a renamed or missing column throws
            // IllegalArgumentException here instead of reading the wrong column.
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
            // A NULL createdOn stays null rather than becoming the Date for millisecond 0.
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
