/*
 * Gives Room data access to the UsersFullDetail table: bulk insert, listing every row by name,
 * setting one user's active flag by uid, and deleting all rows. Each method first asserts it is
 * off the main thread. Writes run in a transaction that is marked successful only after the
 * statement completes, so a throw leaves the table unchanged. The three statement holders are
 * built once in the constructor around the same database and reused across calls. Each acquired
 * statement is released in a finally block.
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

import org.syrivio.salahtime.model.UsersFullDetail;

public final class UsersFullDetailDaoImpl implements AdminDao {
    /**
     * Shared by every method for thread checks, transactions and queries.
     */
    public final RoomDatabase database;
    public final DeleteAllQuery deleteAdapter;
    public final UpdateActiveQuery updateAdapter;
    /**
     * Binds a UsersFullDetail to the 15 placeholders of its INSERT statement.
     */
    public final EntityInsertionAdapter insertAdapter;

    @Override // unnamed.AdminDao
    public final Long[] insertAll(ArrayList<UsersFullDetail> users) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Returns the new row ids in input order. Under OR ABORT, a conflicting row throws
            // before setTransactionSuccessful runs, so endTransaction rolls back every row of the
            // batch.
            Long[] ids = this.insertAdapter.insertAndReturnIdsArrayBox(users);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // unnamed.AdminDao
    public final List<UsersFullDetail> getAll() {
        Long createdOn;
        Boolean active;
        Integer isActiveValue;
        // The query has no arguments, hence 0; it is returned to Room's pool in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UsersFullDetail ORDER BY name ASC", 0);
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Columns are resolved by name once, so the mapping does not depend on column order; a
            // missing column throws before any row is read.
            int occupationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "occupation");
            int createdOnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdOn");
            int createdOnStrColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdOnStr");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int phoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int passwordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int isActiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
            int roleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "role");
            int currentStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "currentStatus");
            int masjidIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "masjidId");
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int masjidNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "masjidName");
            int masjidAddressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "masjidAddress");
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Pre-sized to the number of result rows; zero rows give an empty list, never null.
            ArrayList<UsersFullDetail> users = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                UsersFullDetail usersFullDetail = new UsersFullDetail();
                // Each nullable column is checked first, so a SQL NULL stays null instead of
                // becoming a default value.
                if (cursor.isNull(occupationColumn)) {
                    usersFullDetail.occupation = null;
                } else {
                    usersFullDetail.occupation = cursor.getString(occupationColumn);
                }
                if (cursor.isNull(createdOnColumn)) {
                    createdOn = null;
                } else {
                    createdOn = Long.valueOf(cursor.getLong(createdOnColumn));
                }
                // The column holds epoch milliseconds, the same form the insert adapter writes, so
                // the Date round-trips.
                usersFullDetail.createdOn = createdOn == null ? null : new Date(createdOn);
                if (cursor.isNull(createdOnStrColumn)) {
                    usersFullDetail.createdOnStr = null;
                } else {
                    usersFullDetail.createdOnStr = cursor.getString(createdOnStrColumn);
                }
                if (cursor.isNull(nameColumn)) {
                    usersFullDetail.name = null;
                } else {
                    usersFullDetail.name = cursor.getString(nameColumn);
                }
                if (cursor.isNull(phoneColumn)) {
                    usersFullDetail.phone = null;
                } else {
                    usersFullDetail.phone = cursor.getString(phoneColumn);
                }
                if (cursor.isNull(emailColumn)) {
                    usersFullDetail.email = null;
                } else {
                    usersFullDetail.email = cursor.getString(emailColumn);
                }
                if (cursor.isNull(passwordColumn)) {
                    usersFullDetail.password = null;
                } else {
                    usersFullDetail.password = cursor.getString(passwordColumn);
                }
                if (cursor.isNull(isActiveColumn)) {
                    isActiveValue = null;
                } else {
                    isActiveValue = Integer.valueOf(cursor.getInt(isActiveColumn));
                }
                // Three states are kept: NULL gives null, 0 gives false, and any other integer
                // gives true, so 2 reads as true.
                if (isActiveValue == null) {
                    active = null;
                } else {
                    active = isActiveValue.intValue() != 0;
                }
                usersFullDetail.isActive = active;
                if (cursor.isNull(roleColumn)) {
                    usersFullDetail.role = null;
                } else {
                    usersFullDetail.role = cursor.getString(roleColumn);
                }
                if (cursor.isNull(currentStatusColumn)) {
                    usersFullDetail.currentStatus = null;
                } else {
                    usersFullDetail.currentStatus = cursor.getString(currentStatusColumn);
                }
                if (cursor.isNull(masjidIdColumn)) {
                    usersFullDetail.masjidId = null;
                } else {
                    usersFullDetail.masjidId = cursor.getString(masjidIdColumn);
                }
                if (cursor.isNull(uidColumn)) {
                    usersFullDetail.uid = null;
                } else {
                    usersFullDetail.uid = cursor.getString(uidColumn);
                }
                if (cursor.isNull(masjidNameColumn)) {
                    usersFullDetail.masjidName = null;
                } else {
                    usersFullDetail.masjidName = cursor.getString(masjidNameColumn);
                }
                if (cursor.isNull(masjidAddressColumn)) {
                    usersFullDetail.masjidAddress = null;
                } else {
                    usersFullDetail.masjidAddress = cursor.getString(masjidAddressColumn);
                }
                // id is read as a primitive int with no null check.
                usersFullDetail.id = cursor.getInt(idColumn);
                users.add(usersFullDetail);
            }
            return users;
        } finally {
            // Runs on success and on exceptions alike, closing the cursor and then releasing the
            // pooled query.
            cursor.close();
            query.release();
        }
    }

    @Override // unnamed.AdminDao
    public final void updateActive(String uid, boolean isActive) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.updateAdapter.acquire();
        // true binds 1 and false binds 0, matching how getAll decodes the column.
        statement.bindLong(1, (long) (isActive ? 1 : 0));
        // A null uid binds NULL, and in SQL uid = NULL is never true, so no row is updated.
        if (uid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, uid);
        }
        // Binding happens before the transaction opens; only the execution is inside it.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing after endTransaction returns the shared statement to its holder even when
            // the update throws.
            this.updateAdapter.release(statement);
        }
    }

    @Override // unnamed.AdminDao
    public final void deleteAll() {
        this.database.assertNotMainThread();
        // Takes the shared statement, which has no parameters to bind.
        SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Ends the transaction first, then releases the statement, on both the success and the
            // failure path.
            this.database.endTransaction();
            this.deleteAdapter.release(statement);
        }
    }

    public UsersFullDetailDaoImpl(RoomDatabase database) {
        this.database = database;

        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, while any other id is inserted as
                // given. OR ABORT makes a constraint conflict throw instead of skipping or
                // replacing the row.
                return "INSERT OR ABORT INTO `UsersFullDetail` (`occupation`,`createdOn`,`createdOnStr`,`name`,`phone`,`email`,`password`,`isActive`,`role`,`currentStatus`,`masjidId`,`uid`,`masjidName`,`masjidAddress`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                UsersFullDetail usersFullDetail = (UsersFullDetail) o;
                Integer activeFlag;
                String occupation = usersFullDetail.occupation;
                if (occupation == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, occupation);
                }
                // Stored as epoch milliseconds, as getAll reads them, so timestamps round-trip.
                Long timestamp = usersFullDetail.createdOn == null ? null : usersFullDetail.createdOn.getTime();
                if (timestamp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, timestamp.longValue());
                }
                String createdOnStr = usersFullDetail.createdOnStr;
                if (createdOnStr == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, createdOnStr);
                }
                String name = usersFullDetail.name;
                if (name == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, name);
                }
                String phone = usersFullDetail.phone;
                if (phone == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, phone);
                }
                String email = usersFullDetail.email;
                if (email == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, email);
                }
                String password = usersFullDetail.password;
                if (password == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, password);
                }
                // isActive is stored as 1, 0 or NULL, the reverse of getAll's decoding.
                Boolean bool = usersFullDetail.isActive;
                if (bool == null) {
                    activeFlag = null;
                } else {
                    activeFlag = bool.booleanValue() ? 1 : 0;
                }
                if (activeFlag == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, activeFlag.intValue());
                }
                String role = usersFullDetail.role;
                if (role == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, role);
                }
                String currentStatus = usersFullDetail.currentStatus;
                if (currentStatus == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, currentStatus);
                }
                String masjidId = usersFullDetail.masjidId;
                if (masjidId == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, masjidId);
                }
                String uid = usersFullDetail.uid;
                if (uid == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, uid);
                }
                String masjidName = usersFullDetail.masjidName;
                if (masjidName == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, masjidName);
                }
                String masjidAddress = usersFullDetail.masjidAddress;
                if (masjidAddress == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, masjidAddress);
                }
                // Always bound as a number; the SQL nullif then maps 0 to NULL.
                statement.bindLong(15, (long) usersFullDetail.id);
            }
        };
        // The update and delete statement holders share the same database as the insert adapter.
        this.updateAdapter = new UpdateActiveQuery(database);
        this.deleteAdapter = new DeleteAllQuery(database);
    }
}
