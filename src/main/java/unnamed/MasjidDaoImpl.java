/*
 * Implements MasjidDao over one RoomDatabase. A prepared insert adapter and a shared delete
 * statement are built once in the constructor and reused by every call. Each write runs inside its
 * own transaction, and getAll maps every cursor row to a new Masjid by column name. All three
 * methods run synchronously on the calling thread.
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
import java.util.List;

import org.syrivio.salahtime.model.Masjid;

/**
 * Reads and writes rows of the Masjid table. createdOn is no column of it, so it is neither stored
 * nor read back.
 */
public final class MasjidDaoImpl implements MasjidDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Masjid> __insertionAdapterOfMasjid;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public MasjidDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMasjid = new EntityInsertionAdapter<Masjid>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an unsaved Masjid does not go in with id
                // 0. OR ABORT makes a conflicting row throw instead of replacing or skipping it.
                return "INSERT OR ABORT INTO `Masjid` (`id`,`createdBy`,`name`,`address`,`latlong`,`sardarName`,`status`,`docId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Masjid value) {
                // Parameter positions follow the column list above, from id at 1 through docId at
                // 8. The string fields are bound without a null check, so each must be set.
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getCreatedBy());
                stmt.bindString(3, value.getName());
                stmt.bindString(4, value.getAddress());
                stmt.bindString(5, value.getLatlong());
                stmt.bindString(6, value.getSardarName());
                stmt.bindString(7, value.getStatus());
                stmt.bindString(8, value.getDocId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from Masjid";
            }
        };
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken here and given back in finally, so it is returned even
        // when the delete throws.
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
    public void insertAll(ArrayList<Masjid> masjids) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows go in within one transaction: if any insert aborts,
            // setTransactionSuccessful is skipped and none of the batch is kept. An empty list
            // adds nothing.
            __insertionAdapterOfMasjid.insert(masjids);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Masjid> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Masjid", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name, and a missing column throws before any
            // row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfLatlong = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong");
            final int _cursorIndexOfSardarName = CursorUtil.getColumnIndexOrThrow(_cursor, "sardarName");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
            // Sized to the row count; an empty table gives an empty list, not null.
            final List<Masjid> _result = new ArrayList<Masjid>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Masjid _item = new Masjid();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setCreatedBy(_cursor.getString(_cursorIndexOfCreatedBy));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
                _item.setLatlong(_cursor.getString(_cursorIndexOfLatlong));
                _item.setSardarName(_cursor.getString(_cursorIndexOfSardarName));
                _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
                _item.setDocId(_cursor.getString(_cursorIndexOfDocId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
