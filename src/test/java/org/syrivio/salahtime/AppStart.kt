package org.syrivio.salahtime

import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.syrivio.salahtime.utils.AppPreference
import standin.FirestoreMemory
import standin.StandIns

/** What the start and account tests share: a signed-in user and waiting for the main looper. */
object AppStart {
    /** An account amina@example.com / secret1 (uid u1) with its users document; signed in when [login]. */
    fun account(role: String, login: Boolean) {
        StandIns.ACCOUNTS["amina@example.com"] = arrayOf("u1", "secret1")
        FirestoreMemory.write("users", "u1", mapOf("name" to "Amina", "email" to "amina@example.com",
            "phone" to "9876543210", "role" to role, "isActive" to true,
            "masjidId" to "masjidNoor", "uid" to "u1"))
        if (!login) return
        StandIns.currentUid = "u1"
        signIn("u1", role, "Amina", "masjidNoor")
        AppPreference.getInstance(RuntimeEnvironment.getApplication()).put(AppPreference.Key.EMAIL, "amina@example.com")
    }

    /** The preferences a login leaves for an active user; [name] and [masjidId] only when given. */
    @JvmStatic
    fun signIn(uid: String, role: String, name: String?, masjidId: String?) {
        val preference = AppPreference.getInstance(RuntimeEnvironment.getApplication())
        preference.put(AppPreference.Key.IS_LOGIN, true)
        preference.put(AppPreference.Key.IS_ACTIVE, true)
        preference.put(AppPreference.Key.USER_ID, uid)
        preference.put(AppPreference.Key.ROLE, role)
        name?.let { preference.put(AppPreference.Key.NAME, it) }
        masjidId?.let { preference.put(AppPreference.Key.USER_MASJID_ID, it) }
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
