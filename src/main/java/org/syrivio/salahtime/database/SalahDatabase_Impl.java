/*
 * Creates, checks and empties the SQLite file behind the app's nine record tables, and hands out
 * one data-access object per kind of record. createOpenHelper gives the platform open helper a
 * RoomOpenHelper delegate at schema version 5: createAllTables builds the tables plus
 * room_master_table, onValidateSchema compares each live table with the columns the code expects,
 * and onOpen records the connection and starts change tracking. createInvalidationTracker names
 * the same nine tables, so writes to them can reach observers. Each DAO getter builds its object
 * on first use under a lock on this instance and caches it in a volatile field. clearAllTables
 * deletes every row from the nine tables and then checkpoints and compacts the file.
 */
package org.syrivio.salahtime.database;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.AdminDao;
import androidx.room.migration.AutoMigrationSpec;
import unnamed.DownloadDao;
import unnamed.DownloadDaoImpl;
import androidx.room.InvalidationTracker;
import androidx.room.migration.Migration;
import unnamed.MigrationStep;
import unnamed.MasjidDao;
import unnamed.MasjidDaoImpl;
import unnamed.PinMoneyDao;
import unnamed.PinUserDao;
import unnamed.PinUserDaoImpl;
import unnamed.PinUserTransactionDao;
import unnamed.PinUserTransactionDaoImpl;
import unnamed.RamadhanDao;
import unnamed.RamadhanDaoImpl;
import androidx.room.RoomOpenHelper;
import unnamed.SalahTimeDaoImpl;
import unnamed.SalahTimeStore;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import unnamed.TimingDao;
import unnamed.TimingsDaoImpl;
import unnamed.UsersFullDetailDaoImpl;
import androidx.room.DatabaseConfiguration;

/**
 * Database that holds one lazily built DAO per getter, the set of tables watched for changes, and
 * the schema steps run when the file opens. Each getter pairs with exactly one field below.
 */
@SuppressWarnings("unchecked")
public final class SalahDatabase_Impl extends SalahDatabase {

    /**
     * Each DAO field starts null, and its getter writes it at most once, inside the synchronized
     * block. volatile makes that write visible to threads that read the field on the getter's
     * unlocked fast path, so a thread never sees a half-built object there.
     */
    public volatile PinUserDaoImpl _pinUserDaoImpl;

    /**
     * Cache for transactionDao, filled on its first call.
     */
    public volatile PinUserTransactionDaoImpl _pinUserTransactionDaoImpl;

    /**
     * Cache for getDownloadDao, filled on its first call.
     */
    public volatile DownloadDaoImpl _downloadDaoImpl;

    /**
     * Cache for getRamadhanDao, filled on its first call.
     */
    public volatile RamadhanDaoImpl _ramadhanDaoImpl;

    /**
     * Cache for getTimingDao, which returns it through the TimingDao type.
     */
    public volatile TimingsDaoImpl _timingsDaoImpl;

    /**
     * Cache for getMasjidDao, filled on its first call.
     */
    public volatile MasjidDaoImpl _masjidDaoImpl;

    /**
     * Holds a UsersFullDetailDaoImpl, which getAdminDao returns as AdminDao, so that class has to be
     * an AdminDao.
     */
    public volatile UsersFullDetailDaoImpl _usersFullDetailDaoImpl;

    /**
     * Cache for getSalahTimeStore, which returns it through the SalahTimeStore type.
     */
    public volatile SalahTimeDaoImpl _salahTimeDaoImpl;


    /**
     * Returns the single PinUserDaoImpl for this database. Once the field is set, callers return
     * it without locking. A caller that reads null takes the lock and checks again, so two threads
     * racing on the first call still build only one object, and both receive that same object.
     */
    @Override
    public final PinUserDao pinDao() {
        // Fast path: after the first successful call this read is non-null, and no lock is taken.
        if (_pinUserDaoImpl != null) {
            return _pinUserDaoImpl;
        } else {
            // The monitor is this instance, and every DAO getter here locks it. First-time
            // construction in one getter can therefore briefly hold up the slow path of another
            // getter.
            synchronized(this) {
                // Re-check under the lock, because another thread may have built and stored the
                // object between the unlocked read above and entering this block.
                if(_pinUserDaoImpl == null) {
                    _pinUserDaoImpl = new PinUserDaoImpl(this);
                }
                // The field is read again after any write inside the block, so this path never
                // returns null.
                return _pinUserDaoImpl;
            }
        }
    }

    /**
     * Same pattern as pinDao. Only the field and the type built differ.
     */
    @Override
    public final PinUserTransactionDao transactionDao() {
        if (_pinUserTransactionDaoImpl != null) {
            return _pinUserTransactionDaoImpl;
        } else {
            synchronized(this) {
                if(_pinUserTransactionDaoImpl == null) {
                    _pinUserTransactionDaoImpl = new PinUserTransactionDaoImpl(this);
                }
                return _pinUserTransactionDaoImpl;
            }
        }
    }

    /**
     * Tells the tracker which tables to watch. A write to a table listed here can notify observers
     * of it. The nine names must stay spelled exactly as in createAllTables, dropAllTables and
     * clearAllTables, or tracking and the SQL will refer to different tables.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table here is an FTS table with shadow tables, and no
        // views are declared. A capacity of 0 suits maps that are never filled.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Nine table names, one for each table created below; room_master_table is not listed, so
        // changes to it are not tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PinMoney","PinUser","PinUserTransaction","RamadhanTimeTable","NearByMasjid","Masjid","Timings","UsersFullDetail","SalahTime");
    }

    /**
     * Builds the open helper from the caller's configuration. The RoomOpenHelper delegate defined
     * inline holds every schema step, and it is installed as the callback of the helper that the
     * configured factory creates. This method returns the factory's helper unchanged.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 5 is the schema version handed to the delegate. The first of the two strings passed
        // after the delegate must equal the value createAllTables writes into room_master_table.
        // RoomOpenHelper compares the stored value with it when the file is opened.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // Every statement uses IF NOT EXISTS, so running it against a file that already
                // has a table leaves that table and its rows untouched. Types, NOT NULL flags and
                // primary keys must agree with the matching TableInfo in onValidateSchema. For
                // example, PinMoney marks only id NOT NULL, and validation expects notNull true
                // for id and false for name, amount and createdAt.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PinMoney` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `amount` TEXT, `createdAt` TEXT)");
                // In PinUser the id column comes third. Its place in the statement does not matter
                // to validation, which matches columns by name through a map, but the primary key
                // position 1 recorded for id does matter.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PinUser` (`name` TEXT NOT NULL, `phone` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `totalAmount` TEXT)");
                // No table here has a foreign key clause, so SQLite checks no link from a column
                // such as parentId to rows in another table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PinUserTransaction` (`note` TEXT NOT NULL, `amount` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `transactionType` TEXT NOT NULL, `createdOn` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // RamadhanTimeTable stores createdOn as INTEGER, while PinUserTransaction above
                // stores its createdOn as TEXT. Validation expects each table's own type.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RamadhanTimeTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdOn` INTEGER, `date` TEXT, `iftar` TEXT, `saher` TEXT, `day` TEXT, `ramadhan` TEXT)");
                // distance is the only REAL column across the nine tables. Validation expects REAL
                // for it, so changing the type in only one of the two places makes the check fail.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `NearByMasjid` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdOn` INTEGER, `sNo` TEXT, `masjidName` TEXT, `address` TEXT, `masjidNameAndAddress` TEXT, `presidentName` TEXT, `mobileNumber` TEXT, `latitude` TEXT, `longitude` TEXT, `distance` REAL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Masjid` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdBy` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `latlong` TEXT NOT NULL, `sardarName` TEXT NOT NULL, `status` TEXT NOT NULL, `docId` TEXT NOT NULL)");
                // Every Timings column except id is nullable. Names are kept with their capitals
                // (Fajr, HijriMonthNumber), and the validation map uses the same spelling as its
                // keys.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Timings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Fajr` TEXT, `Sunrise` TEXT, `Dhuhr` TEXT, `Asr` TEXT, `Sunset` TEXT, `Maghrib` TEXT, `Isha` TEXT, `Imsak` TEXT, `Midnight` TEXT, `Firstthird` TEXT, `Lastthird` TEXT, `TimeDate` TEXT, `HijriDate` TEXT, `day` TEXT, `HijriMonth` TEXT, `HijriMonthNumber` INTEGER, `weekday` TEXT)");
                // In UsersFullDetail, id is declared last and all fourteen other columns are
                // nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UsersFullDetail` (`occupation` TEXT, `createdOn` INTEGER, `createdOnStr` TEXT, `name` TEXT, `phone` TEXT, `email` TEXT, `password` TEXT, `isActive` INTEGER, `role` TEXT, `currentStatus` TEXT, `masjidId` TEXT, `uid` TEXT, `masjidName` TEXT, `masjidAddress` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Every column except id and docId is NOT NULL. An insert that leaves any of the
                // other nineteen columns null fails with a constraint error instead of storing the
                // row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SalahTime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `docId` TEXT, `fajr` TEXT NOT NULL, `zohar` TEXT NOT NULL, `asr` TEXT NOT NULL, `magrib` TEXT NOT NULL, `esha` TEXT NOT NULL, `juma` TEXT NOT NULL, `fajrAzaan` TEXT NOT NULL, `zoharAzaan` TEXT NOT NULL, `asrAzaan` TEXT NOT NULL, `magribAzaan` TEXT NOT NULL, `eshaAzaan` TEXT NOT NULL, `jumaAzaan` TEXT NOT NULL, `createdBy` TEXT NOT NULL, `masjidId` TEXT NOT NULL, `createdOn` INTEGER NOT NULL, `updatedOn` INTEGER NOT NULL, `updatedBy` TEXT NOT NULL, `createdByName` TEXT NOT NULL, `updatedByName` TEXT NOT NULL)");
                // room_master_table holds a single row, keyed 42, that carries the schema identity
                // string.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites an existing row with id 42, so repeated runs still
                // leave exactly one row. The quoted string must stay identical to the first string
                // passed to RoomOpenHelper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4233ddc9ef9d259e530c5b0e596f5d6c')");
            }

            // Drops the nine data tables but leaves room_master_table in place. IF EXISTS lets
            // this run when some of the tables were never created.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `PinMoney`");
                _db.execSQL("DROP TABLE IF EXISTS `PinUser`");
                _db.execSQL("DROP TABLE IF EXISTS `PinUserTransaction`");
                _db.execSQL("DROP TABLE IF EXISTS `RamadhanTimeTable`");
                _db.execSQL("DROP TABLE IF EXISTS `NearByMasjid`");
                _db.execSQL("DROP TABLE IF EXISTS `Masjid`");
                _db.execSQL("DROP TABLE IF EXISTS `Timings`");
                _db.execSQL("DROP TABLE IF EXISTS `UsersFullDetail`");
                _db.execSQL("DROP TABLE IF EXISTS `SalahTime`");
                if (mCallbacks != null) {
                    // Callbacks do no work here; each one is only required to be non-null.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            // Receives the newly created database. Beyond the callback check below, it does
            // nothing with it.
            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    // Callbacks do no work here; each one is only required to be non-null.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                } }

            // mDatabase and mCallbacks are base-class fields. In the shown code, this is the only
            // place mDatabase is assigned.
            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // The connection is recorded before internalInitInvalidationTracker and before the callbacks,
                // so both run with it already set. Callbacks run in list order, after
                // initialization.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Empty: no work runs after migrations finish.
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Removes FTS sync triggers through DBUtil before migration runs. None of the nine
            // tables here is created as an FTS table.
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Checks the nine tables in the order they are created and returns a failed result at
            // the first mismatch, so later tables go unchecked in that call. Each block builds the
            // expected columns with empty foreign key and index sets, reads the live table with
            // TableInfo.read, and compares the two with equals. Only when all nine match does the
            // method return a valid result.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // The capacity 4 equals PinMoney's column count. It only sizes the map and plays
                // no part in the comparison. Each Column takes the name, the declared type,
                // notNull, the primary key position (1 for the sole key column, 0 for the rest)
                // and a default value, which is null throughout.
                final HashMap<String, TableInfo.Column> _columnsPinMoney = new HashMap<String, TableInfo.Column>(4);
                _columnsPinMoney.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPinMoney.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPinMoney.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPinMoney.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Both sets are empty. A live table that has gained a foreign key no longer
                // matches and fails the check.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPinMoney = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPinMoney = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPinMoney = new TableInfo("PinMoney", _columnsPinMoney, _foreignKeysPinMoney, _indicesPinMoney);
                // TableInfo.read describes the table as it exists in the open file, not as the
                // code declares it. A missing table reads back with no columns and so fails the
                // equals test below.
                final TableInfo _existingPinMoney = TableInfo.read(_db, "PinMoney");
                if (!_infoPinMoney.equals(_existingPinMoney)) {
                    // The message names the table and its entity class, then prints the expected
                    // and found descriptions one after the other, so the differing column can be
                    // spotted by comparing them.
                    return new RoomOpenHelper.ValidationResult(false, "PinMoney(org.syrivio.salahtime.database.entities.PinMoney).\n"
                            + " Expected:\n" + _infoPinMoney + "\n"
                            + " Found:\n" + _existingPinMoney);
                }
                // PinUser: name, phone and id are notNull true, matching their NOT NULL in
                // createAllTables; totalAmount is false.
                final HashMap<String, TableInfo.Column> _columnsPinUser = new HashMap<String, TableInfo.Column>(4);
                _columnsPinUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPinUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPinUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPinUser.put("totalAmount", new TableInfo.Column("totalAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPinUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPinUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPinUser = new TableInfo("PinUser", _columnsPinUser, _foreignKeysPinUser, _indicesPinUser);
                final TableInfo _existingPinUser = TableInfo.read(_db, "PinUser");
                if (!_infoPinUser.equals(_existingPinUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "PinUser(org.syrivio.salahtime.database.entities.PinUser).\n"
                            + " Expected:\n" + _infoPinUser + "\n"
                            + " Found:\n" + _existingPinUser);
                }
                // All six PinUserTransaction columns are notNull true, since every column in that
                // CREATE statement is NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsPinUserTransaction = new HashMap<String, TableInfo.Column>(6);
                _columnsPinUserTransaction.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPinUserTransaction.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPinUserTransaction.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPinUserTransaction.put("transactionType", new TableInfo.Column("transactionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPinUserTransaction.put("createdOn", new TableInfo.Column("createdOn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPinUserTransaction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPinUserTransaction = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPinUserTransaction = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPinUserTransaction = new TableInfo("PinUserTransaction", _columnsPinUserTransaction, _foreignKeysPinUserTransaction, _indicesPinUserTransaction);
                final TableInfo _existingPinUserTransaction = TableInfo.read(_db, "PinUserTransaction");
                if (!_infoPinUserTransaction.equals(_existingPinUserTransaction)) {
                    return new RoomOpenHelper.ValidationResult(false, "PinUserTransaction(org.syrivio.salahtime.database.entities.PinUserTransaction).\n"
                            + " Expected:\n" + _infoPinUserTransaction + "\n"
                            + " Found:\n" + _existingPinUserTransaction);
                }
                // Seven columns; only id is notNull true, and createdOn is expected as INTEGER.
                final HashMap<String, TableInfo.Column> _columnsRamadhanTimeTable = new HashMap<String, TableInfo.Column>(7);
                _columnsRamadhanTimeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRamadhanTimeTable.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRamadhanTimeTable.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRamadhanTimeTable.put("iftar", new TableInfo.Column("iftar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRamadhanTimeTable.put("saher", new TableInfo.Column("saher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRamadhanTimeTable.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRamadhanTimeTable.put("ramadhan", new TableInfo.Column("ramadhan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRamadhanTimeTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRamadhanTimeTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRamadhanTimeTable = new TableInfo("RamadhanTimeTable", _columnsRamadhanTimeTable, _foreignKeysRamadhanTimeTable, _indicesRamadhanTimeTable);
                final TableInfo _existingRamadhanTimeTable = TableInfo.read(_db, "RamadhanTimeTable");
                if (!_infoRamadhanTimeTable.equals(_existingRamadhanTimeTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "RamadhanTimeTable(org.syrivio.salahtime.model.RamadhanTimeTable).\n"
                            + " Expected:\n" + _infoRamadhanTimeTable + "\n"
                            + " Found:\n" + _existingRamadhanTimeTable);
                }
                // Eleven columns, all nullable except id. distance is the single entry with type
                // REAL.
                final HashMap<String, TableInfo.Column> _columnsNearByMasjid = new HashMap<String, TableInfo.Column>(11);
                _columnsNearByMasjid.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNearByMasjid.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNearByMasjid.put("sNo", new TableInfo.Column("sNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNearByMasjid.put("masjidName", new TableInfo.Column("masjidName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNearByMasjid.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNearByMasjid.put("masjidNameAndAddress", new TableInfo.Column("masjidNameAndAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNearByMasjid.put("presidentName", new TableInfo.Column("presidentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNearByMasjid.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNearByMasjid.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNearByMasjid.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNearByMasjid.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNearByMasjid = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNearByMasjid = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNearByMasjid = new TableInfo("NearByMasjid", _columnsNearByMasjid, _foreignKeysNearByMasjid, _indicesNearByMasjid);
                final TableInfo _existingNearByMasjid = TableInfo.read(_db, "NearByMasjid");
                if (!_infoNearByMasjid.equals(_existingNearByMasjid)) {
                    return new RoomOpenHelper.ValidationResult(false, "NearByMasjid(org.syrivio.salahtime.model.NearByMasjid).\n"
                            + " Expected:\n" + _infoNearByMasjid + "\n"
                            + " Found:\n" + _existingNearByMasjid);
                }
                // All eight Masjid columns are notNull true, matching the NOT NULL on each column
                // in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsMasjid = new HashMap<String, TableInfo.Column>(8);
                _columnsMasjid.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMasjid.put("createdBy", new TableInfo.Column("createdBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMasjid.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMasjid.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMasjid.put("latlong", new TableInfo.Column("latlong", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMasjid.put("sardarName", new TableInfo.Column("sardarName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMasjid.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMasjid.put("docId", new TableInfo.Column("docId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMasjid = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMasjid = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMasjid = new TableInfo("Masjid", _columnsMasjid, _foreignKeysMasjid, _indicesMasjid);
                final TableInfo _existingMasjid = TableInfo.read(_db, "Masjid");
                if (!_infoMasjid.equals(_existingMasjid)) {
                    return new RoomOpenHelper.ValidationResult(false, "Masjid(org.syrivio.salahtime.model.Masjid).\n"
                            + " Expected:\n" + _infoMasjid + "\n"
                            + " Found:\n" + _existingMasjid);
                }
                // Eighteen entries: id plus seventeen nullable columns. The map keys keep the
                // capitals used in the CREATE statement, so Fajr here and Fajr there must be
                // spelled the same.
                final HashMap<String, TableInfo.Column> _columnsTimings = new HashMap<String, TableInfo.Column>(18);
                _columnsTimings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimings.put("Fajr", new TableInfo.Column("Fajr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimings.put("Sunrise", new TableInfo.Column("Sunrise", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimings.put("Dhuhr", new TableInfo.Column("Dhuhr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimings.put("Asr", new TableInfo.Column("Asr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimings.put("Sunset", new TableInfo.Column("Sunset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimings.put("Maghrib", new TableInfo.Column("Maghrib", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimings.put("Isha", new TableInfo.Column("Isha", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimings.put("Imsak", new TableInfo.Column("Imsak", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimings.put("Midnight", new TableInfo.Column("Midnight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimings.put("Firstthird", new TableInfo.Column("Firstthird", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimings.put("Lastthird", new TableInfo.Column("Lastthird", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimings.put("TimeDate", new TableInfo.Column("TimeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimings.put("HijriDate", new TableInfo.Column("HijriDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimings.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimings.put("HijriMonth", new TableInfo.Column("HijriMonth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimings.put("HijriMonthNumber", new TableInfo.Column("HijriMonthNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimings.put("weekday", new TableInfo.Column("weekday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTimings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTimings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTimings = new TableInfo("Timings", _columnsTimings, _foreignKeysTimings, _indicesTimings);
                final TableInfo _existingTimings = TableInfo.read(_db, "Timings");
                if (!_infoTimings.equals(_existingTimings)) {
                    return new RoomOpenHelper.ValidationResult(false, "Timings(org.syrivio.salahtime.model.Timings).\n"
                            + " Expected:\n" + _infoTimings + "\n"
                            + " Found:\n" + _existingTimings);
                }
                // Fifteen entries, and id is the only one with notNull true.
                final HashMap<String, TableInfo.Column> _columnsUsersFullDetail = new HashMap<String, TableInfo.Column>(15);
                _columnsUsersFullDetail.put("occupation", new TableInfo.Column("occupation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsersFullDetail.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsersFullDetail.put("createdOnStr", new TableInfo.Column("createdOnStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsersFullDetail.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsersFullDetail.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsersFullDetail.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsersFullDetail.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsersFullDetail.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsersFullDetail.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsersFullDetail.put("currentStatus", new TableInfo.Column("currentStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsersFullDetail.put("masjidId", new TableInfo.Column("masjidId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsersFullDetail.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsersFullDetail.put("masjidName", new TableInfo.Column("masjidName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsersFullDetail.put("masjidAddress", new TableInfo.Column("masjidAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsersFullDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUsersFullDetail = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUsersFullDetail = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUsersFullDetail = new TableInfo("UsersFullDetail", _columnsUsersFullDetail, _foreignKeysUsersFullDetail, _indicesUsersFullDetail);
                final TableInfo _existingUsersFullDetail = TableInfo.read(_db, "UsersFullDetail");
                if (!_infoUsersFullDetail.equals(_existingUsersFullDetail)) {
                    return new RoomOpenHelper.ValidationResult(false, "UsersFullDetail(org.syrivio.salahtime.model.UsersFullDetail).\n"
                            + " Expected:\n" + _infoUsersFullDetail + "\n"
                            + " Found:\n" + _existingUsersFullDetail);
                }
                // Twenty-one entries, with notNull true for every column except docId; createdOn
                // and updatedOn are the INTEGER ones besides id.
                final HashMap<String, TableInfo.Column> _columnsSalahTime = new HashMap<String, TableInfo.Column>(21);
                _columnsSalahTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("docId", new TableInfo.Column("docId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("fajr", new TableInfo.Column("fajr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("zohar", new TableInfo.Column("zohar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("asr", new TableInfo.Column("asr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("magrib", new TableInfo.Column("magrib", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("esha", new TableInfo.Column("esha", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("juma", new TableInfo.Column("juma", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("fajrAzaan", new TableInfo.Column("fajrAzaan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("zoharAzaan", new TableInfo.Column("zoharAzaan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("asrAzaan", new TableInfo.Column("asrAzaan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("magribAzaan", new TableInfo.Column("magribAzaan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("eshaAzaan", new TableInfo.Column("eshaAzaan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("jumaAzaan", new TableInfo.Column("jumaAzaan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("createdBy", new TableInfo.Column("createdBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("masjidId", new TableInfo.Column("masjidId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("updatedOn", new TableInfo.Column("updatedOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("createdByName", new TableInfo.Column("createdByName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalahTime.put("updatedByName", new TableInfo.Column("updatedByName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSalahTime = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSalahTime = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSalahTime = new TableInfo("SalahTime", _columnsSalahTime, _foreignKeysSalahTime, _indicesSalahTime);
                final TableInfo _existingSalahTime = TableInfo.read(_db, "SalahTime");
                if (!_infoSalahTime.equals(_existingSalahTime)) {
                    return new RoomOpenHelper.ValidationResult(false, "SalahTime(org.syrivio.salahtime.model.SalahTime).\n"
                            + " Expected:\n" + _infoSalahTime + "\n"
                            + " Found:\n" + _existingSalahTime);
                }
                // Reached only when all nine tables match. Success carries a null message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4233ddc9ef9d259e530c5b0e596f5d6c", "efdbe94925fd577f7eea84926d63e162");
        // The SQLite-level configuration takes the context and database name from Room's
        // configuration and sets _openHelper as the callback. The delegate methods above run
        // through that callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        // The factory from the configuration decides which concrete helper is built. The result is
        // returned as is.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Empties the nine tables in one transaction, then checkpoints the log and compacts the file.
     */
    @Override
    public final void clearAllTables() {
        // Checks the base class's main-thread rule before any work, since the deletes, the
        // checkpoint and VACUUM below all block while they run.
        super.assertNotMainThread();
        // Takes the writable handle up front, because the finally block below uses it for the
        // checkpoint and VACUUM.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction makes the nine deletes all-or-nothing. If one throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the deletes that
            // already ran.
            super.beginTransaction();
            // No table declares foreign keys, so the delete order meets no constraint. Row ids
            // from AUTOINCREMENT keys are not reset by DELETE.
            _db.execSQL("DELETE FROM `PinMoney`");
            _db.execSQL("DELETE FROM `PinUser`");
            _db.execSQL("DELETE FROM `PinUserTransaction`");
            _db.execSQL("DELETE FROM `RamadhanTimeTable`");
            _db.execSQL("DELETE FROM `NearByMasjid`");
            _db.execSQL("DELETE FROM `Masjid`");
            _db.execSQL("DELETE FROM `Timings`");
            _db.execSQL("DELETE FROM `UsersFullDetail`");
            _db.execSQL("DELETE FROM `SalahTime`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even when a delete throws, so the transaction opened above never
            // stays open after an exception.
            super.endTransaction();
            // Because it sits in finally, the checkpoint also runs after a failed delete. A FULL
            // checkpoint moves logged pages into the main file; the returned cursor is closed at
            // once, since only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
            // transaction, inTransaction is still true here, because endTransaction only closed
            // the nested one, so compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each of the nine DAO types to the converter classes it needs. Every list is empty, so
     * none of them needs a type converter supplied.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(PinMoneyDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PinUserDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PinUserTransactionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DownloadDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RamadhanDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TimingDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MasjidDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AdminDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SalahTimeStore.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * Returns an empty, freshly built set: no auto-migration spec class is required.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Ignores the autoMigrationSpecs argument and returns three MigrationStep objects built with
     * 1, 2 and 3, in that order. Arrays.asList returns a fixed-size list, so callers cannot add to
     * it or remove from it.
     */
    @Override
    public final List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[]{new MigrationStep(1), new MigrationStep(2), new MigrationStep(3)});
    }

    /**
     * Same locked, build-once pattern as pinDao, caching a MasjidDaoImpl in _masjidDaoImpl.
     */
    @Override
    public final MasjidDao getMasjidDao() {
        if (_masjidDaoImpl != null) {
            return _masjidDaoImpl;
        } else {
            synchronized(this) {
                if(_masjidDaoImpl == null) {
                    _masjidDaoImpl = new MasjidDaoImpl(this);
                }
                return _masjidDaoImpl;
            }
        }
    }

    /**
     * Same pattern, building a DownloadDaoImpl into _downloadDaoImpl on the first call.
     */
    @Override
    public final DownloadDao getDownloadDao() {
        if (_downloadDaoImpl != null) {
            return _downloadDaoImpl;
        } else {
            synchronized(this) {
                if(_downloadDaoImpl == null) {
                    _downloadDaoImpl = new DownloadDaoImpl(this);
                }
                return _downloadDaoImpl;
            }
        }
    }

    /**
     * Returns the TimingDao type. The cached object is a TimingsDaoImpl held in _timingsDaoImpl
     * and built only once.
     */
    @Override
    public final TimingDao getTimingDao() {
        if (_timingsDaoImpl != null) {
            return _timingsDaoImpl;
        } else {
            synchronized(this) {
                if(_timingsDaoImpl == null) {
                    _timingsDaoImpl = new TimingsDaoImpl(this);
                }
                return _timingsDaoImpl;
            }
        }
    }

    /**
     * Same pattern, building a RamadhanDaoImpl into _ramadhanDaoImpl on the first call.
     */
    @Override
    public final RamadhanDao getRamadhanDao() {
        if (_ramadhanDaoImpl != null) {
            return _ramadhanDaoImpl;
        } else {
            synchronized(this) {
                if(_ramadhanDaoImpl == null) {
                    _ramadhanDaoImpl = new RamadhanDaoImpl(this);
                }
                return _ramadhanDaoImpl;
            }
        }
    }

    /**
     * Returns the SalahTimeStore type. The cached object is a SalahTimeDaoImpl held in
     * _salahTimeDaoImpl.
     */
    @Override
    public final SalahTimeStore getSalahTimeStore() {
        if (_salahTimeDaoImpl != null) {
            return _salahTimeDaoImpl;
        } else {
            synchronized(this) {
                if(_salahTimeDaoImpl == null) {
                    _salahTimeDaoImpl = new SalahTimeDaoImpl(this);
                }
                return _salahTimeDaoImpl;
            }
        }
    }

    /**
     * Same pattern; the object is built as UsersFullDetailDaoImpl and returned through the AdminDao
     * type.
     */
    @Override
    public final AdminDao getAdminDao() {
        // Unlocked fast path, as in the other getters. The slow path below re-checks the field
        // while holding the lock.
        if (_usersFullDetailDaoImpl != null) {
            return _usersFullDetailDaoImpl;
        } else {
            synchronized(this) {
                if(_usersFullDetailDaoImpl == null) {
                    _usersFullDetailDaoImpl = new UsersFullDetailDaoImpl(this);
                }
                return _usersFullDetailDaoImpl;
            }
        }
    }
}
