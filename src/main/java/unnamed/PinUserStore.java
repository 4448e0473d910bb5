package unnamed;

import android.app.Activity;

import org.syrivio.salahtime.database.SalahDatabase;

/**
 * The pin money screen's access to the app's database: its live lists and the tasks that change
 * people read and write through database.
 */
public final class PinUserStore {
    public final SalahDatabase database;

    public PinUserStore(Activity activity) {
        this.database = SalahDatabase.factory.getDatabase(activity);
    }
}
