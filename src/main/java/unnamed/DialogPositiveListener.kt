package unnamed

import android.content.DialogInterface
import com.google.firebase.firestore.FirebaseFirestore
import org.syrivio.salahtime.ui.add_salah_time.AddSalahTimeFragment

/**
 * "Yes" of a home screen confirmation. [option] 4 is "Are you sure the entry is wrong?": the salah
 * time entry on screen is deleted, and the masjid's previous entry is shown again.
 */
class DialogPositiveListener(
    private val fragment: AddSalahTimeFragment,
    private val option: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        if (option == WRONG_ENTRY) {
            val salahTimeId = fragment.salahTimeId ?: return
            FirebaseFirestore.getInstance().collection("salah_time").document(salahTimeId).delete()
                .addOnCompleteListener(SalahTimeCompleteListener(fragment, ENTRY_DELETED))
        }
    }

    companion object {
        const val WRONG_ENTRY = 4

        /** SalahTimeCompleteListener's deletion branch (any tag outside 0 to 6). */
        private const val ENTRY_DELETED = 7
    }
}
