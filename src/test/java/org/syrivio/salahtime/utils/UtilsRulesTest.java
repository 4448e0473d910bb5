/*
 * Checks the Utils rules that other features rely on: the week and day refresh gates stored in
 * AppPreference, 12-hour time formatting, the topic condition string and each prayer's
 * minutes-before offset. Each gate must open on its first call and stay shut on the next. It must
 * then open again once its stored time is moved back past its period.
 */
package org.syrivio.salahtime.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.syrivio.salahtime.TestSupport;

import java.util.Arrays;

/** The rules in Utils that the silent mode, the refresh gates and the pushes rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {
    private final Utils utils = Utils.INSTANCE;

    @After
    public void reset() {
        TestSupport.reset();
    }

    @Test
    public void refreshGatesOpenOnFirstCallThenOnlyAfterTheirPeriod() {
        AppPreference prefs = AppPreference.getInstance();
        AppPreference.Key week = AppPreference.Key.NearByMasjidRefreshForTheWeek;
        // No stored time opens the gate, and the call itself records the time, so the next call is
        // shut.
        assertTrue(Utils.isWeekAgo(week));
        assertFalse(Utils.isWeekAgo(week));
        // Eight days back is past a week; the false that follows shows the gate records the time
        // again.
        prefs.put(week, System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        assertTrue(Utils.isWeekAgo(week));
        assertFalse(Utils.isWeekAgo(week));

        assertTrue(Utils.isOneDayAgoUserDetails());
        assertFalse(Utils.isOneDayAgoUserDetails());
        // Twenty-five hours back is past one day.
        prefs.put(AppPreference.Key.UserDetailDownloadedTime, System.currentTimeMillis() - 25L * 3600 * 1000);
        assertTrue(Utils.isOneDayAgoUserDetails());
    }

    @Test
    public void timesAndConditions() {
        assertEquals("05:30 PM", utils.convertTimeTo12Hours("17:30"));
        assertEquals("NA", utils.convertTimeTo12Hours(null));
        // With null topics the condition is only the salah_time clause.
        assertEquals("'salah_time' in topics", utils.generateConditions(null).trim());
        assertEquals("'salah_time' in topics || 'm1' in topics",
                utils.generateConditions(Arrays.asList("salah_time", "m1")).trim());
    }

    @Test
    public void alarmMovesEarlierByThatPrayersMinutesBefore() {
        AppPreference prefs = AppPreference.getInstance();
        String[] types = {"FAJR_SILENT", "ZOHR_SILENT", "ASR_SILENT", "MAGRIB_SILENT", "ESHA_SILENT", "JUMA_SILENT"};
        AppPreference.Key[] keys = {AppPreference.Key.FAJR_SILENT_MINUTE_BEFORE, AppPreference.Key.ZOHR_SILENT_MINUTE_BEFORE,
                AppPreference.Key.ASR_SILENT_MINUTE_BEFORE, AppPreference.Key.MAGRIB_SILENT_MINUTE_BEFORE,
                AppPreference.Key.ESHA_SILENT_MINUTE_BEFORE, AppPreference.Key.JUMA_SILENT_MINUTE_BEFORE};
        for (int i = 0; i < types.length; i++) {
            // Each prayer gets a different minute count, 1 to 6, so an offset read from the wrong
            // key fails. getBeforeTime returns the count negated: ASR with 3 gives -3.
            prefs.put(keys[i], i + 1);
        }
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], -(i + 1), utils.getBeforeTime(types[i]));
        }
    }
}
