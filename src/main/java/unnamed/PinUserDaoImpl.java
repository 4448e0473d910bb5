/*
 * Implements the person DAO with Room's runtime pieces: insert and update adapters that share
 * bindRow for the four columns, two reusable statements for delete by id and balance update, and
 * two LiveData queries. Each write first checks that it is not inside a suspending transaction,
 * then runs in its own transaction. The transaction is marked successful only after the statement
 * completes, so an exception rolls it back. Both LiveData queries are registered with the
 * invalidation tracker on PinUser, so a write to that table makes them run again while observed.
 */
package unnamed;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.syrivio.salahtime.database.entities.PinUser;

/**
 * Reads and writes rows of the PinUser table. The two LiveData queries run again whenever the
 * table changes.
 */
public final class PinUserDaoImpl implements PinUserDao {
    /**
     * The database that every statement runs against; its transactions wrap each write.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<PinUser> __insertionAdapterOfPinUser;

    public final EntityDeletionOrUpdateAdapter<PinUser> __updateAdapterOfPinUser;

    /**
     * Each shared statement is acquired for one call and released in finally, so a single compiled
     * statement serves repeated calls.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteUser;

    public final SharedSQLiteStatement __preparedStmtOfUpdatePinStatus;

    public PinUserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPinUser = new EntityInsertionAdapter<PinUser>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds an id of 0 as NULL rather than 0; INSERT OR ABORT fails the
                // statement on a constraint conflict.
                return "INSERT OR ABORT INTO `PinUser` (`name`,`phone`,`id`,`totalAmount`) VALUES (?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PinUser value) {
                bindRow(stmt, value);
            }
        };
        this.__updateAdapterOfPinUser = new EntityDeletionOrUpdateAdapter<PinUser>(__db) {
            @Override
            public String createQuery() {
                // The fifth placeholder is the WHERE id, bound after bindRow fills the four SET
                // values, so the row's id is written back onto itself.
                return "UPDATE OR ABORT `PinUser` SET `name` = ?,`phone` = ?,`id` = ?,`totalAmount` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PinUser value) {
                bindRow(stmt, value);
                // Matching on the object's own id means an id with no row updates nothing and
                // raises no error.
                stmt.bindLong(5, value.getId());
            }
        };
        this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM PinUser WHERE id = ?";
            }
        };
        this.__preparedStmtOfUpdatePinStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Takes a number, and getPins reads the column back with getString, so a stored
                // 150 comes back as "150".
                return "UPDATE PinUser SET totalAmount = ? WHERE id = ?";
            }
        };
    }

    // Positions 1 to 4 follow the column lists of the insert and the update.
    static void bindRow(SupportSQLiteStatement stmt, PinUser value) {
        // bindString only ever gets non-null values; a null name, phone or total is bound as SQL
        // NULL.
        if (value.getName() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getName());
        }
        if (value.getPhone() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getPhone());
        }
        // The id is a primitive and is always bound, 0 included; in the insert, nullif then turns
        // 0 into NULL.
        stmt.bindLong(3, value.getId());
        if (value.getTotalAmount() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getTotalAmount());
        }
    }

    @Override
    public Long insertUser(PinUser pinUser) {
        // Room's guard against running this blocking write inside a coroutine transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id, and finally still ends the transaction after this value is
            // computed.
            final long _result = __insertionAdapterOfPinUser.insertAndReturnId(pinUser);
            // Without this mark, endTransaction rolls the insert back, which is what happens when
            // insertAndReturnId throws.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateUser(PinUser pinUser) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfPinUser.handle(pinUser);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteUser(int id) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction opens and released only after it ends, in
        // finally, so it goes back to the shared slot even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteUser.release(_stmt);
        }
    }

    @Override
    public LiveData<List<PinUser>> getPins() {
        // The query is acquired once per getPins call and released only when the callable is
        // finalized, so the same query object serves every re-run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PinUser", 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"PinUser"}, new Callable<List<PinUser>>() {
            @Override
            public List<PinUser> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name on each run, so the column order of
                    // SELECT * does not matter, and a missing column throws.
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
                    final List<PinUser> _result = new ArrayList<PinUser>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The constructor takes only name and phone, so id and total are set
                        // afterwards; a NULL id reads as 0 through getInt.
                        final PinUser _item = new PinUser(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfPhone));
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setTotalAmount(_cursor.getString(_cursorIndexOfTotalAmount));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Writes the balance into the row of the given id; the column keeps it as text.
     */
    @Override
    public void updatePinStatus(Long totalAmount, int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePinStatus.acquire();
        // A null total is stored as SQL NULL, which the people adapter later shows as 0.
        if (totalAmount == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, totalAmount);
        }
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePinStatus.release(_stmt);
        }
    }

    @Override
    public LiveData<Long> getTotalParamsLiveData() {
        // Counts the rows of PinUser, so the value is a number of people, not a sum of amounts.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM PinUser", 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"PinUser"}, new Callable<Long>() {
            @Override
            public Long call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // COUNT(*) returns one row even for an empty table, so an empty table gives 0;
                    // null comes back only from a cursor with no row.
                    return _cursor.moveToFirst() ? _cursor.getLong(0) : null;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
