/*
 * Implements DownloadDao over a Room database. The constructor builds one insertion adapter and
 * one shared delete statement, both tied to the same database. deleteAll and insertAll each run in
 * their own transaction, so a failure part way through keeps none of that call's changes. getAll
 * maps every row into a new NearByMasjid, turning NULL columns back into null fields. Every
 * statement, cursor and query object is closed or released in a finally block, even when the work
 * throws.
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.syrivio.salahtime.model.NearByMasjid;

/**
 * Reads and writes rows of the NearByMasjid table. createdOn is stored as epoch milliseconds.
 */
public final class DownloadDaoImpl implements DownloadDao {
    /**
     * Every statement and query here runs against this database, including the two helpers built
     * in the constructor.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<NearByMasjid> __insertionAdapterOfNearByMasjid;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DownloadDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNearByMasjid = new EntityInsertionAdapter<NearByMasjid>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a row that breaks a constraint fail the statement rather
                // than replace a row. nullif(?, 0) binds an id of 0 as NULL instead of 0.
                return "INSERT OR ABORT INTO `NearByMasjid` (`id`,`createdOn`,`sNo`,`masjidName`,`address`,`masjidNameAndAddress`,`presidentName`,`mobileNumber`,`latitude`,`longitude`,`distance`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NearByMasjid value) {
                // Placeholders are 1-based and follow the column list: id is 1, createdOn is 2,
                // the eight text columns are 3 to 10, and distance is 11.
                stmt.bindLong(1, value.getId());
                if (value.getCreatedOn() == null) {
                    stmt.bindNull(2);
                } else {
                    // getAll rebuilds the Date with new Date on the same long.
                    stmt.bindLong(2, value.getCreatedOn().getTime());
                }
                final String[] _texts = {value.getSNo(), value.getMasjidName(), value.getAddress(),
                        value.getMasjidNameAndAddress(), value.getPresidentName(),
                        value.getMobileNumber(), value.getLatitude(), value.getLongitude()};
                // 3 + _i ties the array order to the column list: _i 0 is sNo at 3 and _i 7 is
                // longitude at 10. Reordering one without the other would write values into the
                // wrong columns.
                for (int _i = 0; _i < _texts.length; _i++) {
                    if (_texts[_i] == null) {
                        stmt.bindNull(3 + _i);
                    } else {
                        stmt.bindString(3 + _i, _texts[_i]);
                    }
                }
                if (value.getDistance() == null) {
                    stmt.bindNull(11);
                } else {
                    // The Float is widened to double for binding, and getAll reads it back with
                    // getFloat.
                    stmt.bindDouble(11, value.getDistance());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from NearByMasjid";
            }
        };
    }

    @Override
    public void deleteAll() {
        // This is Room's check that this blocking call is not made inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. The release in the finally block
        // returns it, so the next deleteAll can reuse it even after a failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this call, endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertAll(ArrayList<NearByMasjid> masjids) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows go in one transaction. If any insert aborts, the exception skips
            // setTransactionSuccessful and none of the batch is kept. An empty list inserts
            // nothing.
            __insertionAdapterOfNearByMasjid.insert(masjids);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<NearByMasjid> getAll() {
        // The 0 is the number of bind arguments; this query takes none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NearByMasjid", 0);
        __db.assertNotSuspendingTransaction();
        // The null means no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up by name once, so the mapping does not depend on the
            // table's column order. A missing column throws here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
            final int _cursorIndexOfSNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sNo");
            final int _cursorIndexOfMasjidName = CursorUtil.getColumnIndexOrThrow(_cursor, "masjidName");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfMasjidNameAndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "masjidNameAndAddress");
            final int _cursorIndexOfPresidentName = CursorUtil.getColumnIndexOrThrow(_cursor, "presidentName");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            // The list is sized to the row count, so it does not grow while being filled.
            final List<NearByMasjid> _result = new ArrayList<NearByMasjid>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Date _tmpCreatedOn = _cursor.isNull(_cursorIndexOfCreatedOn) ? null : new Date(_cursor.getLong(_cursorIndexOfCreatedOn));
                // isNull is checked first because getFloat on a NULL column gives 0, not null.
                final Float _tmpDistance = _cursor.isNull(_cursorIndexOfDistance) ? null : _cursor.getFloat(_cursorIndexOfDistance);
                // getString gives null for a NULL column.
                _result.add(new NearByMasjid(_cursor.getInt(_cursorIndexOfId), _tmpCreatedOn,
                        _cursor.getString(_cursorIndexOfSNo), _cursor.getString(_cursorIndexOfMasjidName),
                        _cursor.getString(_cursorIndexOfAddress), _cursor.getString(_cursorIndexOfMasjidNameAndAddress),
                        _cursor.getString(_cursorIndexOfPresidentName), _cursor.getString(_cursorIndexOfMobileNumber),
                        _cursor.getString(_cursorIndexOfLatitude), _cursor.getString(_cursorIndexOfLongitude),
                        _tmpDistance));
            }
            return _result;
        } finally {
            // The cursor is closed and the query released whether the mapping succeeds or throws.
            _cursor.close();
            _statement.release();
        }
    }
}
