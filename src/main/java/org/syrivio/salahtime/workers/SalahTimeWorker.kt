package org.syrivio.salahtime.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.syrivio.salahtime.database.SalahDatabase
import org.syrivio.salahtime.model.SalahTime
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.LogUtil
import unnamed.SalahTimesScheduler

/**
 * Fetches the latest salah times of the masjid the silent alarms follow (the one kept in Room,
 * else the user's own masjid) and hands them to [SalahTimesScheduler], which stores
 * them and re-arms the alarms. With input "resetSilentOnMode" (after a reboot) every alarm that
 * is on is armed again, changed or not.
 */
class SalahTimeWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    val forceSetAlarms: Boolean = params.inputData.getBoolean("resetSilentOnMode", false)

    override suspend fun doWork(): Result {
        LogUtil.logToFile(applicationContext, "SalahTimeWorker forceSetAlarms: $forceSetAlarms")
        val database = SalahDatabase.factory.getDatabase(applicationContext)
        val store = database.salahTimeStore
        val masjidId = withContext(Dispatchers.IO) { store.salahTimes.firstOrNull()?.masjidId }
            ?: AppPreference.getInstance(applicationContext).getString(AppPreference.Key.USER_MASJID_ID)
        if (masjidId.isEmpty()) return Result.success()

        val snapshot = latestEntries(masjidId) ?: return Result.retry()
        val salahTimes = ArrayList(snapshot.toObjects(SalahTime::class.java))
        if (salahTimes.isEmpty()) return Result.success()
        SalahTimesScheduler(store, salahTimes, database.timingDao, this, applicationContext).run()
        return Result.success()
    }

    /** The masjid's two newest entries, newest first; null when Firestore could not be read. */
    private suspend fun latestEntries(masjidId: String): QuerySnapshot? =
        suspendCancellableCoroutine { continuation ->
            FirebaseFirestore.getInstance().collection("salah_time")
                .whereEqualTo("masjidId", masjidId)
                .orderBy("createdOn", Query.Direction.DESCENDING)
                .limit(2)
                .get()
                .addOnCompleteListener { task ->
                    continuation.resume(if (task.isSuccessful) task.result else null)
                }
        }
}
