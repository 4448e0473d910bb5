/*
 * Writes one Timings object as one row of the Timings table for insertAll. createQuery fixes the
 * SQL with eighteen placeholders, and Room calls bind for each element to fill them. Bind
 * positions 1 to 18 must match the order of the column list exactly, because a shift would store
 * values under the wrong columns.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import org.syrivio.salahtime.model.Timings;

public final class TimingsInsertAdapter extends EntityInsertionAdapter {
    public TimingsInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores a bound id of 0 as NULL in id, while a nonzero id such as 5 is
        // stored as 5. OR ABORT makes a conflicting row fail this statement with an exception.
        return "INSERT OR ABORT INTO `Timings` (`id`,`Fajr`,`Sunrise`,`Dhuhr`,`Asr`,`Sunset`,`Maghrib`,`Isha`,`Imsak`,`Midnight`,`Firstthird`,`Lastthird`,`TimeDate`,`HijriDate`,`day`,`HijriMonth`,`HijriMonthNumber`,`weekday`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    // binds the entity's columns to the insert statement in column order
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        // The cast throws ClassCastException if anything other than a Timings reaches this
        // adapter.
        Timings model = (Timings) value;
        // id is bound with no null check, unlike every other column; the nullif in the SQL then
        // turns a 0 into NULL.
        stmt.bindLong(1,model.getId());
        // Each nullable String is checked first because bindString does not accept null; a null
        // field is stored as SQL NULL, and getTimings reads it back as null.
        if (model.getFajr() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2,model.getFajr());
        }
        if (model.getSunrise() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3,model.getSunrise());
        }
        if (model.getDhuhr() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4,model.getDhuhr());
        }
        if (model.getAsr() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5,model.getAsr());
        }
        if (model.getSunset() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6,model.getSunset());
        }
        if (model.getMaghrib() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7,model.getMaghrib());
        }
        if (model.getIsha() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8,model.getIsha());
        }
        if (model.getImsak() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9,model.getImsak());
        }
        if (model.getMidnight() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10,model.getMidnight());
        }
        if (model.getFirstthird() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11,model.getFirstthird());
        }
        if (model.getLastthird() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12,model.getLastthird());
        }
        if (model.getTimeDate() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13,model.getTimeDate());
        }
        if (model.getHijriDate() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14,model.getHijriDate());
        }
        if (model.getDay() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15,model.getDay());
        }
        if (model.getHijriMonth() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16,model.getHijriMonth());
        }
        // Unboxing for bindLong happens only after the null check, so a null HijriMonthNumber never
        // throws.
        if (model.getHijriMonthNumber() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindLong(17, model.getHijriMonthNumber());
        }
        if (model.getWeekday() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18,model.getWeekday());
        }
    }
}
