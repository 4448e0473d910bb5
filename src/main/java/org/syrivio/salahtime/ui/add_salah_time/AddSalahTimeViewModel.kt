package org.syrivio.salahtime.ui.add_salah_time

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.AggregateSource
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syrivio.salahtime.database.SalahDatabase
import org.syrivio.salahtime.model.SalahTime
import unnamed.MasjidViewModel

/**
 * View model of the home screen: the masjid list of the spinner (from [MasjidViewModel]), the
 * number of registered users and the salah times the silent alarms follow.
 */
class AddSalahTimeViewModel : MasjidViewModel() {

    /** Counts the registered users (the `users` collection) and hands the number to [onCount]. */
    fun getRegisterUserRole(onCount: (Long) -> Unit) {
        FirebaseFirestore.getInstance().collection("users").count().get(AggregateSource.SERVER)
            .addOnSuccessListener { onCount(it.count) }
    }

    /**
     * Keeps [salahTime] in Room as the entry the silent alarms follow, so that after a reboot
     * SalahTimeWorker re-arms them from the same masjid's times.
     */
    fun rememberSilentTimes(context: Context, salahTime: SalahTime) {
        val store = SalahDatabase.factory.getDatabase(context.applicationContext).cacheDao
        viewModelScope.launch(Dispatchers.IO) {
            store.clearSalahTimes()
            store.saveSalahTimes(arrayListOf(salahTime))
        }
    }
}
