package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.QuerySnapshot
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.syrivio.salahtime.App
import org.syrivio.salahtime.database.SalahDatabase
import org.syrivio.salahtime.model.NearByMasjid
import org.syrivio.salahtime.utils.AppPreference

/**
 * View model of the nearby masjids: Firestore `near_by_masjids` is kept in Room's NearByMasjid
 * table, so later visits read it from there until a refresh.
 */
class NearByMasjidVM : ViewModel() {
    private val downloadDao: DownloadDao = SalahDatabase.factory.getDatabase(App.INSTANCE.appContext).downloadDao

    /** The stored masjids (Room, read off the main thread). */
    suspend fun getAllMasjids(): ArrayList<NearByMasjid> = withContext(Dispatchers.IO) {
        ArrayList(downloadDao.all)
    }

    /**
     * The fetched masjids, returned at once; they replace the stored ones in the background, and
     * IsNearByMasjidLoaded is set once they are stored. IsNearByMasjidLoadedDate (the "last
     * updated" label) is now.
     */
    fun getTempMasjidList(snapshot: QuerySnapshot): ArrayList<NearByMasjid> {
        val masjids = ArrayList(snapshot.toObjects(NearByMasjid::class.java))
        AppPreference.getInstance()!!.put(AppPreference.Key.IsNearByMasjidLoadedDate,
            SimpleDateFormat("dd-MM-yyyy hh:mm aa", Locale.US).format(Date()))
        viewModelScope.launch(Dispatchers.IO) {
            downloadDao.deleteAll()
            downloadDao.insertAll(ArrayList(masjids))
            AppPreference.getInstance()!!.put(AppPreference.Key.IsNearByMasjidLoaded, true)
        }
        return masjids
    }
}
