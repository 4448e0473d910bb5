package unnamed;

import android.content.Context;

import org.syrivio.salahtime.database.SalahDatabase;

/**
 * Gives the pin money tasks the app's database.
 */
public final class TransactionManager {
    public final SalahDatabase database;

    public TransactionManager(Context context) {
        this.database = SalahDatabase.factory.getDatabase(context);
    }
}
