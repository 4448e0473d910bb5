/*
 * Stores and reads Timings rows in a Room-managed SQLite table. insertAll and deleteAll write
 * through the two adapter objects built in the constructor, and each runs inside its own
 * transaction. getTimings and findByHijriMonthNumber each bind one argument into a query, run it,
 * and map every column of a row into a Timings using the same column lookups and null checks. All
 * four methods first call assertNotSuspendingTransaction on the shared RoomDatabase. Every pooled
 * query, shared statement and cursor they obtain is closed or released in a finally block.
 */
package unnamed;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.syrivio.salahtime.model.Timings;

public final class TimingsDaoImpl implements TimingDao {
    /**
     * Shared by all four methods and by both adapters, so every query, transaction and shared
     * statement here runs against this one database.
     */
    public final RoomDatabase __db;

    /**
     * Built once and reused on every insertAll call; its createQuery and bind decide which columns
     * are written and in what order.
     */
    public final TimingsInsertAdapter __insertAdapterOfTimings;

    /**
     * Holds the single reusable delete statement; each acquire in deleteAll must be paired with a
     * release, or later calls cannot reuse it.
     */
    public final TimingsDeleteAdapter __deleteAdapter;

    /**
     * Both adapters are built on the same RoomDatabase instance that the methods below call.
     */
    public TimingsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfTimings = new TimingsInsertAdapter(__db);
        this.__deleteAdapter = new TimingsDeleteAdapter(__db);
    }

    /**
     * Inserts every element of timings through the insert adapter and returns its result array
     * unchanged. If the insert throws, setTransactionSuccessful is skipped, endTransaction still runs
     * in the finally block, and the exception reaches the caller.
     */
    @Override
    public final Long[] insertAll(ArrayList<Timings> timings) {
        __db.assertNotSuspendingTransaction();
        // inserts run inside one transaction
        __db.beginTransaction();
        try {
            // Room calls the adapter's bind once per element and collects one row id per element,
            // in list order, so an empty list gives an empty array and writes nothing. If the
            // third of three elements conflicts, the OR ABORT insert throws and the first two rows
            // are rolled back with it.
            Long[] _result = __insertAdapterOfTimings.insertAndReturnIdsArrayBox(timings);
            // Reached only after the insert returned without throwing, so a failure on any element skips
            // it.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction commits only when setTransactionSuccessful ran first; otherwise it
            // rolls back everything written since beginTransaction.
            __db.endTransaction();
        }
    }

    /**
     * Removes every row of Timings in one transaction; the delete statement is reused across calls
     * rather than compiled again each time.
     */
    @Override
    public final void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before beginTransaction and handed back with release in the
        // finally block, so it is returned on every path, even when the delete or commit throws.
        final SupportSQLiteStatement _stmt = __deleteAdapter.acquire();
        __db.beginTransaction();
        try {
            // Runs the adapter's delete with no WHERE clause, so every row is removed; on an empty
            // table it changes nothing and returns normally.
            _stmt.executeUpdateDelete();
            // Without this call, the endTransaction in the finally block would roll the delete
            // back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // hand the shared statement back to the adapter
            __deleteAdapter.release(_stmt);
        }
    }

    /**
     * Returns the row whose TimeDate equals time, mapped to a Timings, or null when no row
     * matches.
     */
    @Override
    public final Timings getTimings(String time) {
        final String _sql = "SELECT * FROM Timings where TimeDate=?";
        // The 1 is the number of ? placeholders in _sql; the query object comes from Room's pool,
        // which is why the finally block releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null time binds SQL NULL, and TimeDate=NULL is never true in SQL, so a null argument
        // always yields a null result.
        if (time == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, time);
        }
        __db.assertNotSuspendingTransaction();
        // The false argument asks Room not to copy the cursor, so it is read directly from the
        // database and must be closed below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up once, before any row is read. getColumnIndexOrThrow
            // throws if a name is missing from the result, so renaming a table column breaks this
            // method before any field is mapped.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "Fajr");
            final int _cursorIndexOfSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "Sunrise");
            final int _cursorIndexOfDhuhr = CursorUtil.getColumnIndexOrThrow(_cursor, "Dhuhr");
            final int _cursorIndexOfAsr = CursorUtil.getColumnIndexOrThrow(_cursor, "Asr");
            final int _cursorIndexOfSunset = CursorUtil.getColumnIndexOrThrow(_cursor, "Sunset");
            final int _cursorIndexOfMaghrib = CursorUtil.getColumnIndexOrThrow(_cursor, "Maghrib");
            final int _cursorIndexOfIsha = CursorUtil.getColumnIndexOrThrow(_cursor, "Isha");
            final int _cursorIndexOfImsak = CursorUtil.getColumnIndexOrThrow(_cursor, "Imsak");
            final int _cursorIndexOfMidnight = CursorUtil.getColumnIndexOrThrow(_cursor, "Midnight");
            final int _cursorIndexOfFirstthird = CursorUtil.getColumnIndexOrThrow(_cursor, "Firstthird");
            final int _cursorIndexOfLastthird = CursorUtil.getColumnIndexOrThrow(_cursor, "Lastthird");
            final int _cursorIndexOfTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeDate");
            final int _cursorIndexOfHijriDate = CursorUtil.getColumnIndexOrThrow(_cursor, "HijriDate");
            final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfHijriMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "HijriMonth");
            final int _cursorIndexOfHijriMonthNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "HijriMonthNumber");
            final int _cursorIndexOfWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "weekday");
            final Timings _result;
            // Only the first row is mapped. If two rows share a TimeDate, the row the cursor
            // returns first wins and the other is ignored. With no match the result stays null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                // id is read with getInt and no null check, unlike every column after it.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpFajr;
                // Each text column is checked with isNull before getString, so a NULL cell becomes
                // a null field; the same pattern repeats for every later String column.
                if (_cursor.isNull(_cursorIndexOfFajr)) {
                    _tmpFajr = null;
                } else {
                    _tmpFajr = _cursor.getString(_cursorIndexOfFajr);
                }
                final String _tmpSunrise;
                if (_cursor.isNull(_cursorIndexOfSunrise)) {
                    _tmpSunrise = null;
                } else {
                    _tmpSunrise = _cursor.getString(_cursorIndexOfSunrise);
                }
                final String _tmpDhuhr;
                if (_cursor.isNull(_cursorIndexOfDhuhr)) {
                    _tmpDhuhr = null;
                } else {
                    _tmpDhuhr = _cursor.getString(_cursorIndexOfDhuhr);
                }
                final String _tmpAsr;
                if (_cursor.isNull(_cursorIndexOfAsr)) {
                    _tmpAsr = null;
                } else {
                    _tmpAsr = _cursor.getString(_cursorIndexOfAsr);
                }
                final String _tmpSunset;
                if (_cursor.isNull(_cursorIndexOfSunset)) {
                    _tmpSunset = null;
                } else {
                    _tmpSunset = _cursor.getString(_cursorIndexOfSunset);
                }
                final String _tmpMaghrib;
                if (_cursor.isNull(_cursorIndexOfMaghrib)) {
                    _tmpMaghrib = null;
                } else {
                    _tmpMaghrib = _cursor.getString(_cursorIndexOfMaghrib);
                }
                final String _tmpIsha;
                if (_cursor.isNull(_cursorIndexOfIsha)) {
                    _tmpIsha = null;
                } else {
                    _tmpIsha = _cursor.getString(_cursorIndexOfIsha);
                }
                final String _tmpImsak;
                if (_cursor.isNull(_cursorIndexOfImsak)) {
                    _tmpImsak = null;
                } else {
                    _tmpImsak = _cursor.getString(_cursorIndexOfImsak);
                }
                final String _tmpMidnight;
                if (_cursor.isNull(_cursorIndexOfMidnight)) {
                    _tmpMidnight = null;
                } else {
                    _tmpMidnight = _cursor.getString(_cursorIndexOfMidnight);
                }
                final String _tmpFirstthird;
                if (_cursor.isNull(_cursorIndexOfFirstthird)) {
                    _tmpFirstthird = null;
                } else {
                    _tmpFirstthird = _cursor.getString(_cursorIndexOfFirstthird);
                }
                final String _tmpLastthird;
                if (_cursor.isNull(_cursorIndexOfLastthird)) {
                    _tmpLastthird = null;
                } else {
                    _tmpLastthird = _cursor.getString(_cursorIndexOfLastthird);
                }
                final String _tmpTimeDate;
                if (_cursor.isNull(_cursorIndexOfTimeDate)) {
                    _tmpTimeDate = null;
                } else {
                    _tmpTimeDate = _cursor.getString(_cursorIndexOfTimeDate);
                }
                final String _tmpHijriDate;
                if (_cursor.isNull(_cursorIndexOfHijriDate)) {
                    _tmpHijriDate = null;
                } else {
                    _tmpHijriDate = _cursor.getString(_cursorIndexOfHijriDate);
                }
                final String _tmpDay;
                if (_cursor.isNull(_cursorIndexOfDay)) {
                    _tmpDay = null;
                } else {
                    _tmpDay = _cursor.getString(_cursorIndexOfDay);
                }
                final String _tmpHijriMonth;
                if (_cursor.isNull(_cursorIndexOfHijriMonth)) {
                    _tmpHijriMonth = null;
                } else {
                    _tmpHijriMonth = _cursor.getString(_cursorIndexOfHijriMonth);
                }
                // Typed Integer rather than int, so a NULL HijriMonthNumber stays null instead of
                // being read as 0.
                final Integer _tmpHijriMonthNumber;
                if (_cursor.isNull(_cursorIndexOfHijriMonthNumber)) {
                    _tmpHijriMonthNumber = null;
                } else {
                    _tmpHijriMonthNumber = _cursor.getInt(_cursorIndexOfHijriMonthNumber);
                }
                final String _tmpWeekday;
                if (_cursor.isNull(_cursorIndexOfWeekday)) {
                    _tmpWeekday = null;
                } else {
                    _tmpWeekday = _cursor.getString(_cursorIndexOfWeekday);
                }
                // The arguments follow the Timings constructor's parameter order, not the cursor's
                // index order; swapping two String arguments would still compile but would put
                // values into the wrong fields.
                _result = new Timings(_tmpId,_tmpFajr,_tmpSunrise,_tmpDhuhr,_tmpAsr,_tmpSunset,_tmpMaghrib,_tmpIsha,_tmpImsak,_tmpMidnight,_tmpFirstthird,_tmpLastthird,_tmpTimeDate,_tmpHijriDate,_tmpDay,_tmpHijriMonth,_tmpHijriMonthNumber,_tmpWeekday);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before release is called on the statement, and both run whether or
            // not the mapping threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row whose HijriMonthNumber equals month, in cursor order. Rows with a NULL
     * HijriMonthNumber never match any month, so they are never returned.
     */
    @Override
    public final List<Timings> findByHijriMonthNumber(int month) {
        final String _sql = "SELECT * FROM Timings where HijriMonthNumber=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int is widened to long for bindLong; month 9, for example, binds 9 and matches the
        // rows stored with HijriMonthNumber 9.
        _statement.bindLong(_argIndex, month);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "Fajr");
            final int _cursorIndexOfSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "Sunrise");
            final int _cursorIndexOfDhuhr = CursorUtil.getColumnIndexOrThrow(_cursor, "Dhuhr");
            final int _cursorIndexOfAsr = CursorUtil.getColumnIndexOrThrow(_cursor, "Asr");
            final int _cursorIndexOfSunset = CursorUtil.getColumnIndexOrThrow(_cursor, "Sunset");
            final int _cursorIndexOfMaghrib = CursorUtil.getColumnIndexOrThrow(_cursor, "Maghrib");
            final int _cursorIndexOfIsha = CursorUtil.getColumnIndexOrThrow(_cursor, "Isha");
            final int _cursorIndexOfImsak = CursorUtil.getColumnIndexOrThrow(_cursor, "Imsak");
            final int _cursorIndexOfMidnight = CursorUtil.getColumnIndexOrThrow(_cursor, "Midnight");
            final int _cursorIndexOfFirstthird = CursorUtil.getColumnIndexOrThrow(_cursor, "Firstthird");
            final int _cursorIndexOfLastthird = CursorUtil.getColumnIndexOrThrow(_cursor, "Lastthird");
            final int _cursorIndexOfTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeDate");
            final int _cursorIndexOfHijriDate = CursorUtil.getColumnIndexOrThrow(_cursor, "HijriDate");
            final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfHijriMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "HijriMonth");
            final int _cursorIndexOfHijriMonthNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "HijriMonthNumber");
            final int _cursorIndexOfWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "weekday");
            // getCount only sets the starting capacity; with no matches the loop never runs and an
            // empty list, not null, is returned.
            final List<Timings> _result = new ArrayList<Timings>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once,
            // starting with the first.
            while (_cursor.moveToNext()) {
                final Timings _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpFajr;
                if (_cursor.isNull(_cursorIndexOfFajr)) {
                    _tmpFajr = null;
                } else {
                    _tmpFajr = _cursor.getString(_cursorIndexOfFajr);
                }
                final String _tmpSunrise;
                if (_cursor.isNull(_cursorIndexOfSunrise)) {
                    _tmpSunrise = null;
                } else {
                    _tmpSunrise = _cursor.getString(_cursorIndexOfSunrise);
                }
                final String _tmpDhuhr;
                if (_cursor.isNull(_cursorIndexOfDhuhr)) {
                    _tmpDhuhr = null;
                } else {
                    _tmpDhuhr = _cursor.getString(_cursorIndexOfDhuhr);
                }
                final String _tmpAsr;
                if (_cursor.isNull(_cursorIndexOfAsr)) {
                    _tmpAsr = null;
                } else {
                    _tmpAsr = _cursor.getString(_cursorIndexOfAsr);
                }
                final String _tmpSunset;
                if (_cursor.isNull(_cursorIndexOfSunset)) {
                    _tmpSunset = null;
                } else {
                    _tmpSunset = _cursor.getString(_cursorIndexOfSunset);
                }
                final String _tmpMaghrib;
                if (_cursor.isNull(_cursorIndexOfMaghrib)) {
                    _tmpMaghrib = null;
                } else {
                    _tmpMaghrib = _cursor.getString(_cursorIndexOfMaghrib);
                }
                final String _tmpIsha;
                if (_cursor.isNull(_cursorIndexOfIsha)) {
                    _tmpIsha = null;
                } else {
                    _tmpIsha = _cursor.getString(_cursorIndexOfIsha);
                }
                final String _tmpImsak;
                if (_cursor.isNull(_cursorIndexOfImsak)) {
                    _tmpImsak = null;
                } else {
                    _tmpImsak = _cursor.getString(_cursorIndexOfImsak);
                }
                final String _tmpMidnight;
                if (_cursor.isNull(_cursorIndexOfMidnight)) {
                    _tmpMidnight = null;
                } else {
                    _tmpMidnight = _cursor.getString(_cursorIndexOfMidnight);
                }
                final String _tmpFirstthird;
                if (_cursor.isNull(_cursorIndexOfFirstthird)) {
                    _tmpFirstthird = null;
                } else {
                    _tmpFirstthird = _cursor.getString(_cursorIndexOfFirstthird);
                }
                final String _tmpLastthird;
                if (_cursor.isNull(_cursorIndexOfLastthird)) {
                    _tmpLastthird = null;
                } else {
                    _tmpLastthird = _cursor.getString(_cursorIndexOfLastthird);
                }
                final String _tmpTimeDate;
                if (_cursor.isNull(_cursorIndexOfTimeDate)) {
                    _tmpTimeDate = null;
                } else {
                    _tmpTimeDate = _cursor.getString(_cursorIndexOfTimeDate);
                }
                final String _tmpHijriDate;
                if (_cursor.isNull(_cursorIndexOfHijriDate)) {
                    _tmpHijriDate = null;
                } else {
                    _tmpHijriDate = _cursor.getString(_cursorIndexOfHijriDate);
                }
                final String _tmpDay;
                if (_cursor.isNull(_cursorIndexOfDay)) {
                    _tmpDay = null;
                } else {
                    _tmpDay = _cursor.getString(_cursorIndexOfDay);
                }
                final String _tmpHijriMonth;
                if (_cursor.isNull(_cursorIndexOfHijriMonth)) {
                    _tmpHijriMonth = null;
                } else {
                    _tmpHijriMonth = _cursor.getString(_cursorIndexOfHijriMonth);
                }
                final Integer _tmpHijriMonthNumber;
                // As in getTimings, a NULL cell stays null here rather than being unboxed to 0.
                if (_cursor.isNull(_cursorIndexOfHijriMonthNumber)) {
                    _tmpHijriMonthNumber = null;
                } else {
                    _tmpHijriMonthNumber = _cursor.getInt(_cursorIndexOfHijriMonthNumber);
                }
                final String _tmpWeekday;
                if (_cursor.isNull(_cursorIndexOfWeekday)) {
                    _tmpWeekday = null;
                } else {
                    _tmpWeekday = _cursor.getString(_cursorIndexOfWeekday);
                }
                // Same argument order as in getTimings. The two mappings must stay in step.
                _item = new Timings(_tmpId,_tmpFajr,_tmpSunrise,_tmpDhuhr,_tmpAsr,_tmpSunset,_tmpMaghrib,_tmpIsha,_tmpImsak,_tmpMidnight,_tmpFirstthird,_tmpLastthird,_tmpTimeDate,_tmpHijriDate,_tmpDay,_tmpHijriMonth,_tmpHijriMonthNumber,_tmpWeekday);
                _result.add(_item);
            }
            return _result;
        } finally {
            // As in getTimings, the cursor is closed before the pooled query is released, and both
            // steps run even when a column lookup or the mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
