/*
 * Caches one long preference in memory: getValue reads SharedPreferences only on its first call
 * and then returns cachedValue, while setValue writes the store with apply and updates the cached
 * copy.
 */
package unnamed;

import android.content.SharedPreferences;

public final class CachedPreference {
    public final long defaultValue;
    public final String key;
    public final PreferenceStore prefs;
    public long cachedValue;
    public boolean loaded;

    public CachedPreference(PreferenceStore prefs, String key, long defaultInt) {
        this.prefs = prefs;
        // An empty key is rejected before the key field is stored.
        ArgumentChecks.checkNotEmpty(key);
        this.key = key;
        defaultValue = defaultInt;
    }

    public final long getValue() {
        if (!loaded) {
            loaded = true;
            SharedPreferences pref = prefs.getPreferences();
            cachedValue = pref.getLong(key, defaultValue);
        }
        return cachedValue;
    }

    public final void setValue(long newValue) {
        SharedPreferences.Editor editor = prefs.getPreferences().edit();
        editor.putLong(key, newValue);
        editor.apply();
        cachedValue = newValue;
    }
}
