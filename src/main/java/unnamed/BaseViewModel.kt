/*
 * Base view model that gives screens the Room DAOs and two loaders. getMasjids reads all masjids
 * on the IO dispatcher and passes them to a callback on the main thread while a progress dialog is
 * shown. loadRamadhanTimes syncs the Ramadhan table from Firestore into Room and then schedules
 * the daily notification.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.syrivio.salahtime.App
import org.syrivio.salahtime.database.SalahDatabase
import org.syrivio.salahtime.model.Masjid
import org.syrivio.salahtime.utils.Utils
import com.google.firebase.firestore.FirebaseFirestore
import org.syrivio.salahtime.model.ConfigCollection
import org.syrivio.salahtime.model.RamadhanTimeTable
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.Constants
import org.syrivio.salahtime.workers.TriggerNotificationWorker

open class BaseViewModel : ViewModel() {
    /**
     * All DAOs come from the same database returned by the factory. If that returns null,
     * constructing the view model throws.
     */
    var ramadhanDao: RamadhanDao = SalahDatabase.factory.getDatabase(App.INSTANCE.appContext)?.ramadhanDao!!
    var masjidDao: MasjidDao = SalahDatabase.factory.getDatabase(App.INSTANCE.appContext)?.masjidDao!!
    var timingDao: TimingDao = SalahDatabase.factory.getDatabase(App.INSTANCE.appContext)?.timingDao!!
    var adminDao: AdminDao = SalahDatabase.factory.getDatabase(App.INSTANCE.appContext)?.adminDao!!
    var salahTimeStore: SalahTimeStore =
        SalahDatabase.factory.getDatabase(App.INSTANCE.appContext)?.salahTimeStore!!

    fun getMasjids(context: Context, callback: Function1<ArrayList<Masjid>, Unit>) {
        Utils.showProgressDialog(context, null)
        viewModelScope.launch {
            val masjids: ArrayList<Masjid> =
                withContext(Dispatchers.IO) {
                    masjidDao.all as ArrayList<Masjid>
                }
            callback.invoke(masjids)
            // The dialog closes only after the callback has returned.
            Utils.dismissProgressDialog(context)
        }
    }

    /**
     * Loads the Ramadhan saher/iftar table when the config offers it: the `ramadhan_time_table`
     * documents are copied into Room unless the rows of the config's version are there already
     * (IsRamadhanLoaded, RamadhanTimesVersion); then the daily notification of today's row is
     * scheduled. MainActivity cancels all work at each start, so each start schedules it again.
     */
    fun loadRamadhanTimes(context: Context, config: ConfigCollection?) {
        // Comparing with true skips the load when the config is null as well as when the flag is
        // null or false.
        if (config?.ramadhan_times_available != true) return
        val preference = AppPreference.getInstance()!!
        // A missing version counts as 0. For example, a stored 3 and a config 4 force a reload,
        // while equal versions with the loaded flag set skip Firestore entirely.
        val version = config.ramadhan_times_version ?: 0L
        if (preference.getBoolean(AppPreference.Key.IsRamadhanLoaded)
            && preference.getLong(AppPreference.Key.RamadhanTimesVersion) == version) {
            TriggerNotificationWorker.schedule(context)
            return
        }
        FirebaseFirestore.getInstance().collection(Constants.RAMADHAN_TIME_TABLE).get().addOnSuccessListener { rows ->
            viewModelScope.launch(Dispatchers.IO) {
                // Old rows are cleared first so that rows of an earlier version do not linger
                // beside the new ones.
                ramadhanDao.deleteAll()
                ramadhanDao.insertAll(rows.toObjects(RamadhanTimeTable::class.java))
                // The flags are written only after the insert succeeds, so if it throws, the next
                // start downloads again. A failed Firestore query has no listener and schedules
                // nothing.
                preference.put(AppPreference.Key.IsRamadhanLoaded, true)
                preference.put(AppPreference.Key.RamadhanTimesVersion, version)
                TriggerNotificationWorker.schedule(context)
            }
        }
    }
}
