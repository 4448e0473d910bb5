package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.syrivio.salahtime.model.SalahTime;

public final class SalahTimeDaoImpl
implements SalahTimeStore {
    public final Database database;
    public final Intrinsics converter;
    public final InsertionAdapter insertAdapter;
    public final SalahTimeDeleteAll deleteAdapter;

    @Override
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SqlStatement acquire = this.deleteAdapter.acquire();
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
    public final Long[] insertAll(ArrayList<SalahTime> salahTimes) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            Long[] lArray = this.insertAdapter.insert(salahTimes);
            this.database.setTransactionSuccessful();
            return lArray;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List<SalahTime> getAll() {
        QueryStatement acquire = QueryStatement.acquire("SELECT * FROM SalahTime ORDER BY createdOn DESC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = Intrinsics.query(this.database, acquire);
        try {
            int n = Intrinsics.columnIndex(query, "");
            int n2 = Intrinsics.columnIndex(query, "docId");
            int n3 = Intrinsics.columnIndex(query, "");
            int n4 = Intrinsics.columnIndex(query, "zohar");
            int n5 = Intrinsics.columnIndex(query, "");
            int n6 = Intrinsics.columnIndex(query, "magrib");
            int n7 = Intrinsics.columnIndex(query, "esha");
            int n8 = Intrinsics.columnIndex(query, "juma");
            int n9 = Intrinsics.columnIndex(query, "");
            int n10 = Intrinsics.columnIndex(query, "zoharAzaan");
            int n11 = Intrinsics.columnIndex(query, "asrAzaan");
            int n12 = Intrinsics.columnIndex(query, "magribAzaan");
            int n13 = Intrinsics.columnIndex(query, "eshaAzaan");
            int n14 = Intrinsics.columnIndex(query, "jumaAzaan");
            int n15 = Intrinsics.columnIndex(query, "createdBy");
            int n16 = Intrinsics.columnIndex(query, "masjidId");
            int n17 = Intrinsics.columnIndex(query, "createdOn");
            int n18 = Intrinsics.columnIndex(query, "updatedOn");
            int n19 = Intrinsics.columnIndex(query, "updatedBy");
            int n20 = Intrinsics.columnIndex(query, "createdByName");
            int n21 = Intrinsics.columnIndex(query, "updatedByName");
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
                Date date = this.converter.toDate(l);
                Long l2 = query.isNull(n18) ? null : query.getLong(n18);
                Date date2 = this.converter.toDate(l2);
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

    public SalahTimeDaoImpl(Database database) {
        this.converter = new Intrinsics();
        this.database = database;
        this.insertAdapter = new InsertionAdapter(database, 1) {

            @Override
            public final String createQuery() {
                return "INSERT OR ABORT INTO `SalahTime` (`id`,`docId`,`fajr`,`zohar`,`asr`,`magrib`,`esha`,`juma`,`fajrAzaan`,`zoharAzaan`,`asrAzaan`,`magribAzaan`,`eshaAzaan`,`jumaAzaan`,`createdBy`,`masjidId`,`createdOn`,`updatedOn`,`updatedBy`,`createdByName`,`updatedByName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SqlStatement stmt, Object item) {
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
                Long l = SalahTimeDaoImpl.this.converter.toMillis(value.getCreatedOn());
                if (l == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, l);
                }
                Long l2 = SalahTimeDaoImpl.this.converter.toMillis(value.getUpdatedOn());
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
