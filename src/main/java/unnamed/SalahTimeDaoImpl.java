/*
 * Room data access for SalahTime rows: clearSalahTimes deletes all rows, saveSalahTimes inserts a
 * list and returns the new row ids, and getSalahTimes reads every row back, newest first. Each
 * write runs in a transaction that is marked successful only after its statement finishes, so a
 * statement that throws leaves the transaction unmarked and endTransaction rolls it back. The
 * constructor builds both statement helpers once, and the final fields reuse them across calls.
 * Column order, placeholder indexes and SalahTime's constructor arguments must agree position for
 * position.
 */
package unnamed;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.syrivio.salahtime.model.SalahTime;

public final class SalahTimeDaoImpl
implements SalahTimeStore {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final SalahTimeDeleteAll deleteAdapter;

    @Override
    public final void clearSalahTimes() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction opens and released in finally
        // after it ends, so it is returned for reuse even when the delete throws.
        SupportSQLiteStatement acquire = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(acquire);
        }
    }

    @Override
    public final Long[] saveSalahTimes(ArrayList<SalahTime> salahTimes) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Under INSERT OR ABORT, a constraint conflict on any row throws here, before
            // setTransactionSuccessful, so no row of the batch is kept. Otherwise ids holds one
            // row id per item, in list order.
            Long[] ids = this.insertAdapter.insertAndReturnIdsArrayBox(salahTimes);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List<SalahTime> getSalahTimes() {
        // The query binds no arguments, hence the count 0. SQLite sorts NULL lowest, so under DESC
        // the rows with no createdOn come last.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM SalahTime ORDER BY createdOn DESC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Indexes are looked up by name once, before the loop, so the column order of SELECT *
            // does not matter; a missing column throws IllegalArgumentException.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int docIdIndex = CursorUtil.getColumnIndexOrThrow(query, "docId");
            int fajrIndex = CursorUtil.getColumnIndexOrThrow(query, "fajr");
            int zoharIndex = CursorUtil.getColumnIndexOrThrow(query, "zohar");
            int asrIndex = CursorUtil.getColumnIndexOrThrow(query, "asr");
            int magribIndex = CursorUtil.getColumnIndexOrThrow(query, "magrib");
            int eshaIndex = CursorUtil.getColumnIndexOrThrow(query, "esha");
            int jumaIndex = CursorUtil.getColumnIndexOrThrow(query, "juma");
            int fajrAzaanIndex = CursorUtil.getColumnIndexOrThrow(query, "fajrAzaan");
            int zoharAzaanIndex = CursorUtil.getColumnIndexOrThrow(query, "zoharAzaan");
            int asrAzaanIndex = CursorUtil.getColumnIndexOrThrow(query, "asrAzaan");
            int magribAzaanIndex = CursorUtil.getColumnIndexOrThrow(query, "magribAzaan");
            int eshaAzaanIndex = CursorUtil.getColumnIndexOrThrow(query, "eshaAzaan");
            int jumaAzaanIndex = CursorUtil.getColumnIndexOrThrow(query, "jumaAzaan");
            int createdByIndex = CursorUtil.getColumnIndexOrThrow(query, "createdBy");
            int masjidIdIndex = CursorUtil.getColumnIndexOrThrow(query, "masjidId");
            int createdOnIndex = CursorUtil.getColumnIndexOrThrow(query, "createdOn");
            int updatedOnIndex = CursorUtil.getColumnIndexOrThrow(query, "updatedOn");
            int updatedByIndex = CursorUtil.getColumnIndexOrThrow(query, "updatedBy");
            int createdByNameIndex = CursorUtil.getColumnIndexOrThrow(query, "createdByName");
            int updatedByNameIndex = CursorUtil.getColumnIndexOrThrow(query, "updatedByName");
            // getCount presizes the list to the number of rows.
            ArrayList<SalahTime> salahTimes = new ArrayList<SalahTime>(query.getCount());
            while (query.moveToNext()) {
                // Only id is read without an isNull check; every other column turns SQL NULL into
                // Java null.
                int id = query.getInt(idIndex);
                String docId = query.isNull(docIdIndex) ? null : query.getString(docIdIndex);
                String fajr = query.isNull(fajrIndex) ? null : query.getString(fajrIndex);
                String zohar = query.isNull(zoharIndex) ? null : query.getString(zoharIndex);
                String asr = query.isNull(asrIndex) ? null : query.getString(asrIndex);
                String magrib = query.isNull(magribIndex) ? null : query.getString(magribIndex);
                String esha = query.isNull(eshaIndex) ? null : query.getString(eshaIndex);
                String juma = query.isNull(jumaIndex) ? null : query.getString(jumaIndex);
                String fajrAzaan = query.isNull(fajrAzaanIndex) ? null : query.getString(fajrAzaanIndex);
                String zoharAzaan = query.isNull(zoharAzaanIndex) ? null : query.getString(zoharAzaanIndex);
                String asrAzaan = query.isNull(asrAzaanIndex) ? null : query.getString(asrAzaanIndex);
                String magribAzaan = query.isNull(magribAzaanIndex) ? null : query.getString(magribAzaanIndex);
                String eshaAzaan = query.isNull(eshaAzaanIndex) ? null : query.getString(eshaAzaanIndex);
                String jumaAzaan = query.isNull(jumaAzaanIndex) ? null : query.getString(jumaAzaanIndex);
                String createdBy = query.isNull(createdByIndex) ? null : query.getString(createdByIndex);
                String masjidId = query.isNull(masjidIdIndex) ? null : query.getString(masjidIdIndex);
                // Timestamps are stored as epoch milliseconds: a stored 1500 becomes new
                // Date(1500), 1.5 seconds after the epoch, and NULL stays null.
                Long createdOnMillis = query.isNull(createdOnIndex) ? null : query.getLong(createdOnIndex);
                Date createdOn = createdOnMillis == null ? null : new Date(createdOnMillis);
                Long updatedOnMillis = query.isNull(updatedOnIndex) ? null : query.getLong(updatedOnIndex);
                Date updatedOn = updatedOnMillis == null ? null : new Date(updatedOnMillis);
                String updatedBy = query.isNull(updatedByIndex) ? null : query.getString(updatedByIndex);
                String createdByName = query.isNull(createdByNameIndex) ? null : query.getString(createdByNameIndex);
                String updatedByName = query.isNull(updatedByNameIndex) ? null : query.getString(updatedByNameIndex);
                // Arguments follow the table's column order; swapping two String arguments still
                // compiles but puts values in the wrong fields.
                SalahTime salahTime = new SalahTime(id, docId, fajr, zohar, asr, magrib, esha, juma, fajrAzaan, zoharAzaan, asrAzaan, magribAzaan, eshaAzaan, jumaAzaan, createdBy, masjidId, createdOn, updatedOn, updatedBy, createdByName, updatedByName);
                salahTimes.add(salahTime);
            }
            return salahTimes;
        } finally {
            // The cursor is closed and the query released in finally, so a missing column or a
            // constructor failure still frees both.
            query.close();
            acquire.release();
        }
    }

    public SalahTimeDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {

            @Override
            public final String createQuery() {
                // nullif(?, 0) turns an id bound as 0 into NULL, so a SalahTime whose id is 0 is
                // not inserted with 0 as its id. The column list fixes the index that each bind
                // call must use for its value.
                return "INSERT OR ABORT INTO `SalahTime` (`id`,`docId`,`fajr`,`zohar`,`asr`,`magrib`,`esha`,`juma`,`fajrAzaan`,`zoharAzaan`,`asrAzaan`,`magribAzaan`,`eshaAzaan`,`jumaAzaan`,`createdBy`,`masjidId`,`createdOn`,`updatedOn`,`updatedBy`,`createdByName`,`updatedByName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Object item) {
                // Indexes are 1-based and follow the column list in createQuery, so 1 is id and 21
                // is updatedByName.
                SalahTime value = (SalahTime) item;
                stmt.bindLong(1, value.getId());
                // A null String gets bindNull because bindString needs a non-null value; the same
                // pattern repeats for every String field, at indexes 2 to 16 and 19 to 21.
                if (value.getDocId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDocId());
                }
                if (value.getFajr() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFajr());
                }
                if (value.getZohar() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getZohar());
                }
                if (value.getAsr() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAsr());
                }
                if (value.getMagrib() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMagrib());
                }
                if (value.getEsha() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getEsha());
                }
                if (value.getJuma() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getJuma());
                }
                if (value.getFajrAzaan() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFajrAzaan());
                }
                if (value.getZoharAzaan() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getZoharAzaan());
                }
                if (value.getAsrAzaan() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAsrAzaan());
                }
                if (value.getMagribAzaan() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getMagribAzaan());
                }
                if (value.getEshaAzaan() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getEshaAzaan());
                }
                if (value.getJumaAzaan() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getJumaAzaan());
                }
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCreatedBy());
                }
                if (value.getMasjidId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getMasjidId());
                }
                // Dates are bound as epoch milliseconds, the reverse of the conversion in
                // getSalahTimes; a null Date binds NULL.
                Long createdOnMillis = value.getCreatedOn() == null ? null : value.getCreatedOn().getTime();
                if (createdOnMillis == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, createdOnMillis);
                }
                Long updatedOnMillis = value.getUpdatedOn() == null ? null : value.getUpdatedOn().getTime();
                if (updatedOnMillis == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, updatedOnMillis);
                }
                if (value.getUpdatedBy() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getUpdatedBy());
                }
                if (value.getCreatedByName() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCreatedByName());
                }
                if (value.getUpdatedByName() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getUpdatedByName());
                }
            }
        };
        // The delete statement is built over the same database, so clearSalahTimes runs it inside
        // that database's transactions.
        this.deleteAdapter = new SalahTimeDeleteAll(database);
    }

}
