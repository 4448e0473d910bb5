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
            Long[] lArray = this.insertAdapter.insertAndReturnIdsArrayBox(salahTimes);
            this.database.setTransactionSuccessful();
            return lArray;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List<SalahTime> getSalahTimes() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM SalahTime ORDER BY createdOn DESC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int n = CursorUtil.getColumnIndexOrThrow(query, "id");
            int n2 = CursorUtil.getColumnIndexOrThrow(query, "docId");
            int n3 = CursorUtil.getColumnIndexOrThrow(query, "fajr");
            int n4 = CursorUtil.getColumnIndexOrThrow(query, "zohar");
            int n5 = CursorUtil.getColumnIndexOrThrow(query, "asr");
            int n6 = CursorUtil.getColumnIndexOrThrow(query, "magrib");
            int n7 = CursorUtil.getColumnIndexOrThrow(query, "esha");
            int n8 = CursorUtil.getColumnIndexOrThrow(query, "juma");
            int n9 = CursorUtil.getColumnIndexOrThrow(query, "fajrAzaan");
            int n10 = CursorUtil.getColumnIndexOrThrow(query, "zoharAzaan");
            int n11 = CursorUtil.getColumnIndexOrThrow(query, "asrAzaan");
            int n12 = CursorUtil.getColumnIndexOrThrow(query, "magribAzaan");
            int n13 = CursorUtil.getColumnIndexOrThrow(query, "eshaAzaan");
            int n14 = CursorUtil.getColumnIndexOrThrow(query, "jumaAzaan");
            int n15 = CursorUtil.getColumnIndexOrThrow(query, "createdBy");
            int n16 = CursorUtil.getColumnIndexOrThrow(query, "masjidId");
            int n17 = CursorUtil.getColumnIndexOrThrow(query, "createdOn");
            int n18 = CursorUtil.getColumnIndexOrThrow(query, "updatedOn");
            int n19 = CursorUtil.getColumnIndexOrThrow(query, "updatedBy");
            int n20 = CursorUtil.getColumnIndexOrThrow(query, "createdByName");
            int n21 = CursorUtil.getColumnIndexOrThrow(query, "updatedByName");
            ArrayList<SalahTime> arrayList = new ArrayList<SalahTime>(query.getCount());
            while (query.moveToNext()) {
                int n22 = query.getInt(n);
                String string = query.isNull(n2) ? null : query.getString(n2);
                String string2 = query.isNull(n3) ? null : query.getString(n3);
                String string3 = query.isNull(n4) ? null : query.getString(n4);
                String string4 = query.isNull(n5) ? null : query.getString(n5);
                String string5 = query.isNull(n6) ? null : query.getString(n6);
                String string6 = query.isNull(n7) ? null : query.getString(n7);
                String string7 = query.isNull(n8) ? null : query.getString(n8);
                String string8 = query.isNull(n9) ? null : query.getString(n9);
                String string9 = query.isNull(n10) ? null : query.getString(n10);
                String string10 = query.isNull(n11) ? null : query.getString(n11);
                String string11 = query.isNull(n12) ? null : query.getString(n12);
                String string12 = query.isNull(n13) ? null : query.getString(n13);
                String string13 = query.isNull(n14) ? null : query.getString(n14);
                String string14 = query.isNull(n15) ? null : query.getString(n15);
                String string15 = query.isNull(n16) ? null : query.getString(n16);
                Long l = query.isNull(n17) ? null : query.getLong(n17);
                Date date = l == null ? null : new Date(l);
                Long l2 = query.isNull(n18) ? null : query.getLong(n18);
                Date date2 = l2 == null ? null : new Date(l2);
                String string16 = query.isNull(n19) ? null : query.getString(n19);
                String string17 = query.isNull(n20) ? null : query.getString(n20);
                String string18 = query.isNull(n21) ? null : query.getString(n21);
                SalahTime salahTime = new SalahTime(n22, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, date, date2, string16, string17, string18);
                arrayList.add(salahTime);
            }
            ArrayList<SalahTime> arrayList2 = arrayList;
            return arrayList2;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public SalahTimeDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {

            @Override
            public final String createQuery() {
                return "INSERT OR ABORT INTO `SalahTime` (`id`,`docId`,`fajr`,`zohar`,`asr`,`magrib`,`esha`,`juma`,`fajrAzaan`,`zoharAzaan`,`asrAzaan`,`magribAzaan`,`eshaAzaan`,`jumaAzaan`,`createdBy`,`masjidId`,`createdOn`,`updatedOn`,`updatedBy`,`createdByName`,`updatedByName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Object item) {
                SalahTime value = (SalahTime) item;
                stmt.bindLong(1, value.getId());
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
                Long l = value.getCreatedOn() == null ? null : value.getCreatedOn().getTime();
                if (l == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, l);
                }
                Long l2 = value.getUpdatedOn() == null ? null : value.getUpdatedOn().getTime();
                if (l2 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, l2);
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
        this.deleteAdapter = new SalahTimeDeleteAll(database);
    }

}
