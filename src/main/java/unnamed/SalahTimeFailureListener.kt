package unnamed

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import org.syrivio.salahtime.ui.add_salah_time.AddSalahTimeFragment
import org.syrivio.salahtime.utils.Utils

/**
 * A failed Firestore task of the home screen: the progress dialog closes and the error is shown.
 * [kind] names the task: 6 the JazakAllah lookup, 8 the masjid details, 9 the Fajr interval
 * save, 10 the taraweeh save.
 */
class SalahTimeFailureListener(
    private val fragment: AddSalahTimeFragment,
    val kind: Int
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        Log.w(fragment.logTag, "home task $kind failed", e)
        Utils.dismissProgressDialog(fragment.context)
        Utils.showTastyToast(fragment.context, e.message, 3)
    }
}
