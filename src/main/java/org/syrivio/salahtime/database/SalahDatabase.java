/*
 * Declares the app's Room database and hands out one shared instance. Room generates the
 * implementation of this abstract class and of each DAO getter; callers reach it through the
 * static factory, whose getDatabase builds the database named "salahApp" on first use.
 */
package org.syrivio.salahtime.database;

import android.content.Context;

import unnamed.AdminDao;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import unnamed.DownloadDao;
import unnamed.MasjidDao;
import unnamed.PinUserDao;
import unnamed.PinUserTransactionDao;
import unnamed.RamadhanDao;
import unnamed.SalahTimeStore;
import unnamed.TimingDao;

public abstract class SalahDatabase extends RoomDatabase {

    public static final SalahDatabase.SalahDatabaseFactory factory = new SalahDatabase.SalahDatabaseFactory();
    /**
     * Volatile so a thread reading it sees a fully built instance once it is set.
     */
    public static volatile SalahDatabase instance;

    public abstract PinUserDao pinDao();

    public abstract PinUserTransactionDao transactionDao();

    public abstract MasjidDao getMasjidDao();

    public abstract DownloadDao getDownloadDao();

    public abstract TimingDao getTimingDao();

    public abstract AdminDao getAdminDao();

    public abstract SalahTimeStore getSalahTimeStore();

    public abstract RamadhanDao getRamadhanDao();

    public static final class SalahDatabaseFactory {
        // Lazily creates the shared "salahApp" database instance.
        public final synchronized SalahDatabase getDatabase(Context context) {
            if (instance == null) {
                // Only the first caller's context is used; later calls return the existing
                // instance whatever context they pass.
                instance = Room.databaseBuilder(context, SalahDatabase.class, "salahApp").build();
            }
            return instance;
        }
    }
}
