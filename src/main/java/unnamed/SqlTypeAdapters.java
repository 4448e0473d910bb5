/*
 * Static holder that probes for java.sql at class load. When the package is found, it publishes
 * converters and adapter factories for SQL date and timestamp values; otherwise every factory
 * field stays null, so callers must check SQL_TYPES_SUPPORTED or null before use.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlTypeAdapters {
    public static final boolean SQL_TYPES_SUPPORTED;
    public static DateAdapterBase.DateKind sqlDateFactory;
    public static DateAdapterBase.DateKind sqlTimestampFactory;
    public static SqlDateAdapter.AdapterFactory dateFactory;
    public static a12.a timeFactory;
    public static SqlTimestampAdapter.AdapterFactory timestampFactory;

    static {
        boolean sqlTypesSupport;

        // java.sql is not present on every runtime
        try {
            // Only ClassNotFoundException is caught; the probe then marks support false without
            // failing class initialization.
            Class.forName("java.sql.Date");
            sqlTypesSupport = true;
        } catch (ClassNotFoundException e) {
            sqlTypesSupport = false;
        }
        SQL_TYPES_SUPPORTED = sqlTypesSupport;

        if (sqlTypesSupport) {
            sqlDateFactory = new DateAdapterBase.DateKind(Date.class) {
                @Override
                public final java.util.Date convert(java.util.Date value) {
                    // Copies the millisecond instant, so a value whose getTime() is 1000 becomes a
                    // java.sql.Date of 1000 ms.
                    return new Date(value.getTime());
                }
            };
            sqlTimestampFactory = new DateAdapterBase.DateKind(Timestamp.class) {
                @Override
                public final java.util.Date convert(java.util.Date value) {
                    // Same millisecond copy, producing a Timestamp.
                    return new Timestamp(value.getTime());
                }
            };
            dateFactory = SqlDateAdapter.FACTORY;
            timeFactory = a12.b;
            timestampFactory = SqlTimestampAdapter.FACTORY;
        } else {
            sqlDateFactory = null;
            sqlTimestampFactory = null;
            dateFactory = null;
            timeFactory = null;
            timestampFactory = null;
        }
    }

}
