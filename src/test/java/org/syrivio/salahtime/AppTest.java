/*
 * Checks that Robolectric builds the manifest's App as the application, that App keeps that same
 * object as its context, and that an AppPreference write reaches the application's shared
 * preferences file.
 */
package org.syrivio.salahtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.syrivio.salahtime.utils.AppPreference;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @After
    public void reset() {
        // Clears the singletons App.onCreate sets up, so the next test's application starts
        // without them.
        TestSupport.reset();
    }

    @Test
    public void applicationFromTheManifestMakesPreferencesReady() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertSame(app, App.INSTANCE.getAppContext());
        AppPreference preference = AppPreference.getInstance();
        preference.put(AppPreference.Key.NAME, "Imran");
        // The value is stored under the key's enum name, NAME, which is why the raw read finds
        // "Imran".
        assertEquals("Imran", app.getSharedPreferences("org.example.salahtime_preferences", 0)
                .getString("NAME", null));
    }
}
