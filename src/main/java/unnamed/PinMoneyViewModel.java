package unnamed;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.syrivio.salahtime.database.SalahDatabase;
import org.syrivio.salahtime.database.entities.PinUser;

/**
 * The pin money screen's access to the app's database: its live lists are read from database,
 * and new people are written off the main thread.
 */
public final class PinMoneyViewModel {
    public final SalahDatabase database;
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    public PinMoneyViewModel(Activity activity) {
        this.database = SalahDatabase.factory.getDatabase(activity);
    }

    public void insertUser(PinUser user) {
        writer.execute(() -> database.pinDao().insertUser(user));
    }
}
