package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room's automatic migration from one schema version to the next. The schemas of the old
 * versions are not in the sources, so no step changes a table here; Room only runs these steps on
 * a path that reaches the current version 5, and then checks the schema it finds against the
 * current one.
 */
public final class MigrationStep extends Migration {

    public MigrationStep(int startVersion) {
        super(startVersion, startVersion + 1);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
