package org.syrivio.salahtime.database;

import android.content.Context;

import unnamed.AdminDao;
import unnamed.BaseDatabase;
import unnamed.DownloadDao;
import unnamed.MasjidDao;
import unnamed.PinUserDao;
import unnamed.PinUserTransactionDao;
import unnamed.RamadhanDao;
import unnamed.RoomBuilder;
import unnamed.SalahTimeStore;
import unnamed.TimingDao;

/**
 * Room database holding the app's tables, shared through a single static instance.
 */
public abstract class SalahDatabase extends BaseDatabase {

    public static final SalahDatabase.SalahDatabaseFactory factory = new SalahDatabase.SalahDatabaseFactory();
    /**
     * Set once by the factory and then reused for the life of the process.
     */
    public static SalahDatabase instance;

    public abstract PinUserDao getJumaDao();

    public abstract PinUserTransactionDao getTopicDao();

    public abstract MasjidDao getUserDao();

    public abstract DownloadDao getDownloadDao();

    public abstract TimingDao getSettingsDao();

    public abstract AdminDao getAlarmDao();

    public abstract SalahTimeStore getCacheDao();

    public abstract RamadhanDao getPrayerDao();

    public static final class SalahDatabaseFactory {
        // Lazily creates the shared "salahApp" database instance.
        public final SalahDatabase getDatabase(Context context) {
            if (instance == null) {
                // Only the context from the first call builds the database; contexts passed in
                // later calls are ignored. "salahApp" is the database file name, and changing it
                // opens a different, empty database.
                instance = (SalahDatabase) RoomBuilder.databaseBuilder(context, SalahDatabase.class, "salahApp").build();
            }
            return instance;
        }
    }
}
