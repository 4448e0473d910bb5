package unnamed

import android.view.View
import com.google.firebase.firestore.QuerySnapshot
import org.syrivio.salahtime.ui.add_salah_time.AddSalahTimeFragment

/**
 * Result of the lookup for a JazakAllah this user already sent for the salah time entry on screen:
 * while none was sent, the panel offering to send one is shown.
 */
class JazakallahQueryCallback(private val fragment: AddSalahTimeFragment) : (QuerySnapshot) -> Unit {

    override fun invoke(result: QuerySnapshot) {
        fragment.bindAddSalahTime.jazakAllahLl.visibility =
            if (result.size() == 0) View.VISIBLE else View.GONE
    }
}
