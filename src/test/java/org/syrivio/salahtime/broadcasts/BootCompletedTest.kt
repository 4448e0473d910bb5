/*
 * Loads the sample data, starts WorkManager through the start-up provider and gives the shadowed
 * connectivity a validated internet network. It then stores the user's masjid, a 10 minute Isha
 * lead and the ESHA_SILENT switch, and sends ACTION_BOOT_COMPLETED. Exactly one alarm must be
 * armed, carrying ESHA_SILENT and going off at 20:10.
 */
package org.syrivio.salahtime.broadcasts

import android.app.AlarmManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.InitializationProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.syrivio.salahtime.AppStart.idleUntil
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.utils.AppPreference
import standin.StandIns

/** J37: after a reboot the silent alarms that were on are armed again from the masjid's times. */
@RunWith(RobolectricTestRunner::class)
class BootCompletedTest {

    @After
    fun tearDown() = TestSupport.reset()

    @Test
    fun bootArmsTheIshaSilentAlarmAgain() {
        StandIns.loadFirestoreData()
        val app = RuntimeEnvironment.getApplication()
        // A boot starts the app's process: its start-up provider sets WorkManager up before the receiver runs.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "org.example.salahtime.androidx-startup")
        // The active network gets INTERNET and VALIDATED capabilities, so code that asks for a
        // validated internet connection finds one.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val preferences = AppPreference.getInstance(app)
        preferences.put(AppPreference.Key.USER_MASJID_ID, "masjidNoor")
        preferences.put(AppPreference.Key.ESHA_SILENT_MINUTE_BEFORE, 10)
        // Set by a raw key string rather than a Key constant, and the alarm intent carries the
        // same string below.
        preferences.put("ESHA_SILENT", true)

        // setPackage makes the broadcast explicit to this app, so the manifest's boot receiver
        // gets it.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)!!)
        // The receiver's work finishes off the main thread, so the test polls until an alarm shows
        // up.
        idleUntil { alarms.scheduledAlarms.isNotEmpty() }

        // Isha jamat of Masjid Noor is at 08:20 PM; the phone goes silent 10 minutes before.
        val alarm = alarms.scheduledAlarms.single()
        // savedIntent is the intent wrapped by the alarm's PendingIntent.
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals("ESHA_SILENT", intent.getStringExtra("silentTypeSalah"))
        assertEquals(105, shadowOf(alarm.operation).requestCode)
        // 08:20 PM is 20:20, and 10 minutes earlier gives 20:10, formatted as HH:mm in the default
        // time zone.
        assertEquals("20:10", SimpleDateFormat("HH:mm", Locale.US).format(Date(alarm.triggerAtTime)))
    }
}
