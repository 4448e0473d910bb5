package unnamed;

import org.syrivio.salahtime.model.Timings;

/**
 * Supplies the insert SQL and binds one Timings per execution. Placeholders 1 to 18 follow the
 * column list order.
 */
public final class TimingsInsertAdapter extends k20 {
    public TimingsInsertAdapter(fs1 database) {
        super(database,1);
    }

    @Override
    public final String c() {
        // nullif(?, 0) stores an id of 0 as NULL and any other id as given. OR ABORT makes a
        // constraint conflict fail the statement with an error instead of replacing or skipping
        // the row.
        return "INSERT OR ABORT INTO `Timings` (`id`,`Fajr`,`Sunrise`,`Dhuhr`,`Asr`,`Sunset`,`Maghrib`,`Isha`,`Imsak`,`Midnight`,`Firstthird`,`Lastthird`,`TimeDate`,`HijriDate`,`day`,`HijriMonth`,`HijriMonthNumber`,`weekday`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    // binds the entity's columns to the insert statement in column order
    @Override
    public final void e(r42 stmt, Object value) {
        // A value that is not a Timings throws ClassCastException here.
        Timings model = (Timings) value;
        // id is bound without a null check. A value of 0 becomes NULL through nullif in the SQL.
        stmt.t0(1,model.getId());
        if (model.getFajr() == null) {
            stmt.R(2);
        } else {
            stmt.B(2,model.getFajr());
        }
        if (model.getSunrise() == null) {
            stmt.R(3);
        } else {
            stmt.B(3,model.getSunrise());
        }
        if (model.getDhuhr() == null) {
            stmt.R(4);
        } else {
            stmt.B(4,model.getDhuhr());
        }
        if (model.getAsr() == null) {
            stmt.R(5);
        } else {
            stmt.B(5,model.getAsr());
        }
        if (model.getSunset() == null) {
            stmt.R(6);
        } else {
            stmt.B(6,model.getSunset());
        }
        if (model.getMaghrib() == null) {
            stmt.R(7);
        } else {
            stmt.B(7,model.getMaghrib());
        }
        if (model.getIsha() == null) {
            stmt.R(8);
        } else {
            stmt.B(8,model.getIsha());
        }
        if (model.getImsak() == null) {
            stmt.R(9);
        } else {
            stmt.B(9,model.getImsak());
        }
        if (model.getMidnight() == null) {
            stmt.R(10);
        } else {
            stmt.B(10,model.getMidnight());
        }
        if (model.getFirstthird() == null) {
            stmt.R(11);
        } else {
            stmt.B(11,model.getFirstthird());
        }
        if (model.getLastthird() == null) {
            stmt.R(12);
        } else {
            stmt.B(12,model.getLastthird());
        }
        if (model.getTimeDate() == null) {
            stmt.R(13);
        } else {
            stmt.B(13,model.getTimeDate());
        }
        if (model.getHijriDate() == null) {
            stmt.R(14);
        } else {
            stmt.B(14,model.getHijriDate());
        }
        if (model.getDay() == null) {
            stmt.R(15);
        } else {
            stmt.B(15,model.getDay());
        }
        if (model.getHijriMonth() == null) {
            stmt.R(16);
        } else {
            stmt.B(16,model.getHijriMonth());
        }
        // Unboxing for t0 happens only after the null check, so a null HijriMonthNumber never
        // throws.
        if (model.getHijriMonthNumber() == null) {
            stmt.R(17);
        } else {
            stmt.t0(17, model.getHijriMonthNumber());
        }
        if (model.getWeekday() == null) {
            stmt.R(18);
        } else {
            stmt.B(18,model.getWeekday());
        }
    }
}
