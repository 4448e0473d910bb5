package org.syrivio.salahtime

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.syrivio.salahtime.utils.AppPreference
import standin.FirestoreMemory
import standin.StandIns
import java.util.concurrent.Executors

/** What the start and account tests share: the app's data, a signed-in user, and waiting for the main looper. */
object AppStart {
    /** The seeded data, and WorkManager as the library's start-up provider would set it up. */
    fun seed() {
        StandIns.loadFirestoreData()
        if (WorkManagerImpl.getInstance() == null) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(),
                Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        }
    }

    /** An account amina@example.com / secret1 (uid u1) with its users document; signed in when [login]. */
    fun account(role: String, login: Boolean) {
        StandIns.ACCOUNTS["amina@example.com"] = arrayOf("u1", "secret1")
        FirestoreMemory.write("users", "u1", mapOf("name" to "Amina", "email" to "amina@example.com",
            "phone" to "9876543210", "password" to "secret1", "role" to role, "isActive" to true,
            "masjidId" to "masjidNoor", "uid" to "u1"))
        if (!login) return
        StandIns.currentUid = "u1"
        val preference = AppPreference.getInstance(RuntimeEnvironment.getApplication())
        preference.put(AppPreference.Key.IS_LOGIN, true)
        preference.put(AppPreference.Key.IS_ACTIVE, true)
        preference.put(AppPreference.Key.ROLE, role)
        preference.put(AppPreference.Key.USER_ID, "u1")
        preference.put(AppPreference.Key.NAME, "Amina")
        preference.put(AppPreference.Key.EMAIL, "amina@example.com")
        preference.put(AppPreference.Key.USER_MASJID_ID, "masjidNoor")
    }

    /** Idles the main looper until done() holds; background work (Room, the servers) gets time to finish. */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
