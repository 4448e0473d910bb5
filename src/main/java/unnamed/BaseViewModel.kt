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

open class BaseViewModel : ViewModel() {
    /**
     * Each `!!` throws while the ViewModel is being built if getDatabase returns null.
     */
    var ramadhanDao: RamadhanDao = SalahDatabase.factory.getDatabase(App.INSTANCE.appContext)?.prayerDao!!
    var masjidDao: MasjidDao = SalahDatabase.factory.getDatabase(App.INSTANCE.appContext)?.masjidDao!!
    var timingDao: TimingDao = SalahDatabase.factory.getDatabase(App.INSTANCE.appContext)?.settingsDao!!
    var adminDao: AdminDao = SalahDatabase.factory.getDatabase(App.INSTANCE.appContext)?.alarmDao!!
    var settingsDao: SalahTimeStore =
        SalahDatabase.factory.getDatabase(App.INSTANCE.appContext)?.cacheDao!!

    fun getMasjids(context: Context, callback: Function1<ArrayList<Masjid>, Unit>) {
        Utils.showProgressDialog(context, null)
        // The query runs on IO, then the callback and dialog dismissal run back on the main
        // thread. If the ViewModel is cleared first, neither of them runs.
        viewModelScope.launch {
            val masjids: ArrayList<Masjid> =
                withContext(Dispatchers.IO) {
                    // This throws if the DAO returns a list that is not an ArrayList.
                    masjidDao.all as ArrayList<Masjid>
                }
            callback.invoke(masjids)
            Utils.dismissProgressDialog(context)
        }
    }
}
