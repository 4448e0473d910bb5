package org.syrivio.salahtime;

import java.lang.reflect.Field;

import org.syrivio.salahtime.database.SalahDatabase;
import org.syrivio.salahtime.utils.AppPreference;

import standin.StandIns;

/**
 * The app keeps process-wide singletons (preferences, database) that would outlive the Application
 * Robolectric makes for each test. Every test class calls {@link #reset()} in its @After, so the
 * next test's App.onCreate starts from nothing, as a fresh process would.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static void reset() {
        try {
            clear(AppPreference.class, "sSharedPrefs");
            if (SalahDatabase.instance != null) {
                SalahDatabase.instance.close();
                SalahDatabase.instance = null;
            }
            StandIns.reset();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void clear(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
