package org.syrivio.salahtime;

import androidx.core.content.FileProvider;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.syrivio.salahtime.database.SalahDatabase;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.Utils;

import standin.StandIns;

/**
 * The app keeps process-wide singletons (preferences, database, the progress dialog, WorkManager)
 * that would outlive the Application Robolectric makes for each test. Every test class calls {@link #reset()} in its @After, so the
 * next test's App.onCreate starts from nothing, as a fresh process would.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts the launcher activity as a device would: the manifest's start-up provider (WorkManager)
     * runs first. Robolectric creates a manifest's providers only when they are first asked for.
     */
    public static MainActivity startMain() {
        return startMainController().get();
    }

    /** As startMain, with the controller that pauses, resumes or recreates the activity as the system does. */
    public static ActivityController<MainActivity> startMainController() {
        if (WorkManagerImpl.getInstance() == null) {
            Robolectric.setupContentProvider(InitializationProvider.class, "org.example.salahtime.androidx-startup");
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    public static void reset() {
        try {
            clear(AppPreference.class, "sSharedPrefs");
            if (SalahDatabase.instance != null) {
                // Waits for an open still running on a background thread: Room deadlocks closing during it.
                SalahDatabase.instance.getOpenHelper().getWritableDatabase();
                SalahDatabase.instance.close();
                SalahDatabase.instance = null;
            }
            StandIns.reset();
            clear(Utils.class, "progressDialog");
            ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
            // The next Application's start-up provider initializes WorkManager again.
            WorkManagerImpl.setDelegate(null);
            clear(WorkManagerImpl.class, "sDefaultInstance");
            clear(AppInitializer.class, "sInstance");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void clear(Class<?> owner, String name) throws ReflectiveOperationException {
        field(owner, name).set(null, null);
    }

    static Field field(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
