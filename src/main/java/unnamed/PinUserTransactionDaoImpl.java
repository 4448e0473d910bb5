/*
 * Room data access for PinUserTransaction rows. It sums DEBIT and CREDIT amounts for a parent,
 * inserts a row, observes a parent's rows as LiveData, and deletes rows by parent or by id. Read
 * queries come from a RoomSQLiteQuery that is acquired per call and released afterwards. Writes
 * use the shared adapter and statements built once in the constructor, each acquired and released
 * around its use. Every write runs in its own transaction that is marked successful only after the
 * statement runs, so an exception makes endTransaction roll it back.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.syrivio.salahtime.database.entities.PinUserTransaction;

public final class PinUserTransactionDaoImpl implements PinUserTransactionDao{
    /**
     * Database that every query runs against. It also supplies the invalidation tracker behind
     * observeByParentId.
     */
    public final RoomDatabase __db;

    /**
     * Holder of the compiled insert statement. insertTransaction acquires it and releases it on
     * each call.
     */
    public final PinUserTransactionInsertionAdapter __insertionAdapterOfPinUserTransaction;

    public final DeleteByParentIdStatement __preparedStmtOfDeleteByParentId;

    public final DeleteByIdStatement __preparedStmtOfDeleteById;

    public PinUserTransactionDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPinUserTransaction = new PinUserTransactionInsertionAdapter(__db);
        // the deletion and update adapters are created but not kept
        new PinUserTransactionDeletionAdapter(__db);
        new PinUserTransactionUpdateAdapter(__db);
        this.__preparedStmtOfDeleteByParentId = new DeleteByParentIdStatement(__db);
        this.__preparedStmtOfDeleteById = new DeleteByIdStatement(__db);
    }

    @Override
    public Long getTotalDebit(final int parentId) {
        // sum() with no matching rows still returns one row holding SQL NULL, so a parent with no
        // debits gets null, not 0. The aggregate adds text amounts that look like integers: '10'
        // and '5' give 15.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT sum(amount) FROM PinUserTransaction WHERE parentId=? and transactionType='DEBIT'", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentId);
        // Room check that this blocking call is not made from inside a suspending transaction on
        // the current thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Long _result;
            // An aggregate without GROUP BY always yields a row. The else branch only keeps the
            // result null if none comes back.
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Long getTotalCredit(final int parentId) {
        // Same as getTotalDebit but for CREDIT rows. Each total can be null independently of the
        // other when a parent has rows of only one type.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT sum(amount) FROM PinUserTransaction WHERE parentId=? and transactionType='CREDIT'", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Long _result;
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    @Override
    public Long insertTransaction(final PinUserTransaction userTransactions) {
        __db.assertNotSuspendingTransaction();
        // The insert gets its own transaction. If bind or executeInsert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
            final SupportSQLiteStatement _stmt = __insertionAdapterOfPinUserTransaction.acquire();
            final long _result;
            try {
                __insertionAdapterOfPinUserTransaction.bind(_stmt, userTransactions);
                // executeInsert returns the new row id, or -1 if the insert fails without
                // throwing. The long is boxed into the returned Long.
                _result = _stmt.executeInsert();
            } finally {
                // The statement goes back to the adapter before the transaction ends, including on
                // failure.
                __insertionAdapterOfPinUserTransaction.release(_stmt);
            }
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<PinUserTransaction>> observeByParentId(final int parentId) {
        // The query is acquired and bound once here and reused on every re-run. It is released
        // only in finalize, when the Callable is garbage collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PinUserTransaction WHERE parentId=?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentId);
        // While the LiveData is active, Room re-runs this Callable whenever the PinUserTransaction
        // table is invalidated, emitting a fresh list each time.
        return __db.getInvalidationTracker().createLiveData(new String[]{"PinUserTransaction"}, new Callable<List<PinUserTransaction>>() {
            @Override
            public List<PinUserTransaction> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name on each run, and a missing column
                    // throws.
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
                    final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // The list is presized to the cursor's row count.
                    final List<PinUserTransaction> _result = new ArrayList<PinUserTransaction>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PinUserTransaction _item;
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        final String _tmpAmount;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmpAmount = null;
                        } else {
                            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                        }
                        final int _tmpParentId;
                        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                        final String _tmpTransactionType;
                        if (_cursor.isNull(_cursorIndexOfTransactionType)) {
                            _tmpTransactionType = null;
                        } else {
                            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        }
                        final String _tmpCreatedOn;
                        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                            _tmpCreatedOn = null;
                        } else {
                            _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
                        }
                        // The entity constructor does not take the id, so the id is set afterwards
                        // through setId.
                        _item = new PinUserTransaction(_tmpNote,_tmpAmount,_tmpParentId,_tmpTransactionType,_tmpCreatedOn);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run. The bound query has to stay alive for
                    // later re-runs.
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void deleteByParentId(final int parentId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction begins.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByParentId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, parentId);
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so a parentId with no rows deletes nothing and
            // raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction in finally, so the statement is returned even if the
            // delete throws.
            __preparedStmtOfDeleteByParentId.release(_stmt);
        }
    }

    @Override
    public void deleteById(final int id) {
        __db.assertNotSuspendingTransaction();
        // Same acquire, bind, transact and release order as deleteByParentId, but matching on id.
        // An id that is not present deletes nothing and raises no error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }
}
