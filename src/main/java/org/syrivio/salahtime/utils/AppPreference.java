/*
 * Keeps app settings in one private SharedPreferences file behind a single shared instance, with
 * typed get and put calls. Most calls use a Key constant's name as the stored key, and a few take
 * a plain string. Each put, remove or clear opens an editor through doEdit, applies the change and
 * saves it at once through doCommit. Between edit() and commit(), bulk mode holds the changes
 * instead, and saveUser uses this to write a profile in one save. getInstance(Context) must run
 * once before the no-argument getInstance can be used.
 */
package org.syrivio.salahtime.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.syrivio.salahtime.model.Users;

public final class AppPreference {

    /**
     * Each constant's name() is the stored key string, so renaming a constant leaves values saved
     * under the old name unreachable.
     */
    public enum Key {
        SECURITY_CODE, EDIT_MODE_ENABLE, USER_DETAILS, NAME, CURRENT_AYAT, READED, REMINDER, LAST_TIME,
        EMAIL, PHONE, IS_LOGIN, ROLE, IS_ACTIVE, USER_MASJID_ID, USER_ID,ALL_NOTIFICATION,MY_MASJID_NOTIFICATION,IS_TOKEN_SENT,
        TAP_MAIN_TOUR_SHARE,
        TAP_MAIN_SETTINGS,
        TAP_SALAH_MASJID_SPINNER,
        TAP_SHOW_JAZAKALLAH,IS_UID_UPDATED,
        NOTI_ALWAYS_YES, LAST_USER_DETAIL_UPDATE, PREF_DOWNLOADED, IsNearByMasjidLoaded, IsRamadhanLoaded, IsNearByMasjidLoadedDate, RamadhanTimesVersion,
        UserCount, UserDetailDownloadedTime, UserCountDownloadedTime, IsMasjidLoaded, IsSalahTimeLoadedForTheDay, YearLoadedPrayerTimes, YearLoadedPrayerTimesReloaded,
        SalaTimeUpdatedForTheDay, NearByMasjidRefreshForTheWeek, SettingsCountRefreshehForTheWeek,
        UsersLoaded,
        FAJR_SILENT_MINUTE_BEFORE, ZOHR_SILENT_MINUTE_BEFORE, ASR_SILENT_MINUTE_BEFORE, MAGRIB_SILENT_MINUTE_BEFORE, ESHA_SILENT_MINUTE_BEFORE, JUMA_SILENT_MINUTE_BEFORE,
        FAJR_SILENT_MINUTE_AFTER, ZOHR_SILENT_MINUTE_AFTER, ASR_SILENT_MINUTE_AFTER, MAGRIB_SILENT_MINUTE_AFTER, ESHA_SILENT_MINUTE_AFTER, JUMA_SILENT_MINUTE_AFTER
    }

    /**
     * Created on the first getInstance(Context) call and returned by both getInstance paths after
     * that.
     */
    private static AppPreference sSharedPrefs;
    /**
     * True only between edit() and commit(). While it is set, doEdit and doCommit do nothing, so
     * puts collect in the editor that edit() opened.
     */
    private boolean mBulkUpdate;
    /**
     * Holds the pending editor. It is null when no write is under way and is reset after each
     * commit, so the next write opens a fresh editor.
     */
    private SharedPreferences.Editor mEditor;
    private final SharedPreferences mPref;
    private static final String SETTINGS_NAME = "org.example.salahtime_preferences";

    public static final Companion Companion = new Companion();

    private AppPreference(Context context) {
        mPref = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
    }

    // In bulk mode (after edit()) changes are held until commit() is called.
    private final void doCommit() {
        // Outside bulk mode, the editor is committed synchronously and then dropped, so each
        // single put is its own disk write.
        if (!mBulkUpdate) {
            SharedPreferences.Editor editor = mEditor;
            if (editor != null) {
                editor.commit();
                mEditor = null;
            }
        }
    }

    private final void doEdit() {
        // Reuses an editor that is already open instead of opening a second one.
        if (!mBulkUpdate && mEditor == null) {
            mEditor = mPref.edit();
        }
    }

    public final void clear() {
        doEdit();
        // Removes every key in the file, including keys written through the string overloads.
        mEditor.clear();
        doCommit();
    }

    /**
     * Needs a prior edit(), because mEditor is null otherwise. It turns bulk mode off, so later
     * puts commit one by one again.
     */
    public final void commit() {
        mBulkUpdate = false;
        mEditor.commit();
        mEditor = null;
    }

    /**
     * Any editor that was already pending is replaced, and later put calls are staged in the new
     * one until commit().
     */
    public final void edit() {
        mBulkUpdate = true;
        mEditor = mPref.edit();
    }

    public final boolean getBoolean(Key key) {
        return mPref.getBoolean(key.name(), false);
    }

    public final boolean getBoolean(Key key, boolean defaultValue) {
        return mPref.getBoolean(key.name(), defaultValue);
    }

    public final double getDouble(Key key) {
        return getDouble(key, 0.0d);
    }

    // Doubles are stored as strings.
    public final double getDouble(Key key, double defaultValue) {
        try {
            // The default is turned into text so that a missing key parses back to defaultValue. A
            // stored text that is not a number also returns defaultValue, through the catch.
            return Double.valueOf(mPref.getString(key.name(), String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public final float getFloat(Key key) {
        return mPref.getFloat(key.name(), 0.0f);
    }

    public final float getFloat(Key key, float defaultValue) {
        return mPref.getFloat(key.name(), defaultValue);
    }

    public final int getInt(Key key) {
        return mPref.getInt(key.name(), 0);
    }

    public final int getInt(Key key, int defaultValue) {
        return mPref.getInt(key.name(), defaultValue);
    }

    public final long getLong(Key key) {
        return mPref.getLong(key.name(), 0L);
    }

    public final long getLong(Key key, long defaultValue) {
        return mPref.getLong(key.name(), defaultValue);
    }

    public final String getString(Key key) {
        // A missing key gives "" here, while the two-argument overload returns the caller's
        // default unchanged.
        return String.valueOf(mPref.getString(key.name(), ""));
    }

    public final String getString(Key key, String defaultValue) {
        return mPref.getString(key.name(), defaultValue);
    }

    /**
     * These string overloads reach keys that are not Key constants, in the same file.
     */
    public final boolean getBoolean(String key) {
        return mPref.getBoolean(key, false);
    }

    public final String getString(String key) {
        return String.valueOf(mPref.getString(key, ""));
    }

    public final void put(Key key, String value) {
        doEdit();
        mEditor.putString(key.name(), value);
        doCommit();
    }

    public final void put(String key, String value) {
        doEdit();
        mEditor.putString(key, value);
        doCommit();
    }

    public final void put(String key, boolean value) {
        doEdit();
        mEditor.putBoolean(key, value);
        doCommit();
    }

    public final void put(Key key, int value) {
        doEdit();
        mEditor.putInt(key.name(), value);
        doCommit();
    }

    public final void put(Key key, boolean value) {
        doEdit();
        mEditor.putBoolean(key.name(), value);
        doCommit();
    }

    public final void put(Key key, float value) {
        doEdit();
        mEditor.putFloat(key.name(), value);
        doCommit();
    }

    public final void put(Key key, double value) {
        doEdit();
        // SharedPreferences has no double type, so the value is kept as text: 2.5 becomes "2.5".
        // Read it back only with getDouble.
        mEditor.putString(key.name(), String.valueOf(value));
        doCommit();
    }

    public final void put(Key key, long value) {
        doEdit();
        mEditor.putLong(key.name(), value);
        doCommit();
    }

    public final void remove(Key... keys) {
        doEdit();
        // Every key in the varargs array is removed in one commit. With no keys, an empty edit is
        // still committed.
        for (Key key : keys) {
            mEditor.remove(key.name());
        }
        doCommit();
    }

    /**
     * Stores a signed-in user's profile, the same keys a login stores.
     */
    public final void saveUser(Users user) {
        // Bulk mode stages all eight puts in one editor, and the commit() at the end writes them
        // together.
        edit();
        put(Key.EMAIL, user.email);
        put(Key.PHONE, user.phone);
        put(Key.NAME, user.name);
        put(Key.USER_MASJID_ID, user.masjidId);
        put(Key.IS_LOGIN, true);
        put(Key.ROLE, user.role);
        // A null isActive becomes false here instead of failing on unboxing.
        put(Key.IS_ACTIVE, Boolean.TRUE.equals(user.isActive));
        put(Key.USER_ID, user.uid);
        commit();
    }

    public static final class Companion {
        private Companion() {
        }

        public final AppPreference getInstance(Context context) {
            if (AppPreference.sSharedPrefs == null) {
                // The application context is stored, not the caller's. Calls after the first
                // ignore the context argument.
                AppPreference.sSharedPrefs = new AppPreference(context.getApplicationContext());
            }
            return AppPreference.sSharedPrefs;
        }

        public final AppPreference getInstance() {
            if (AppPreference.sSharedPrefs == null) {
                // Throws when no instance has been created yet.
                throw new IllegalArgumentException("Should use getInstance(Context) at least once before using this method.");
            }
            return AppPreference.sSharedPrefs;
        }
    }

    public static final AppPreference getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final AppPreference getInstance() {
        return Companion.getInstance();
    }
}
