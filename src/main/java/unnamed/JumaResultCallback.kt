/*
 * Handles the two Firestore query results of the Friday prayer screen, choosing the handling by an
 * integer mode fixed at construction. Mode 0 fills the fragment's timing field from the first
 * returned SalahTime and locks it. Any other mode confirms a save, returns to the previous screen
 * and sends a notification about the new Friday detail. Both paths dismiss the progress dialog
 * before looking at the result, so it closes even when the query fails.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import androidx.navigation.Navigation
import org.syrivio.salahtime.model.SalahTime
import org.syrivio.salahtime.ui.juma.JumaFragment
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.Utils

/**
 * A mode of 0 handles loading the Friday time. Any other value handles the save result.
 */
class JumaResultCallback(
    private val fragment: JumaFragment,
    private val mode: Int
) : OnCompleteListener<QuerySnapshot> {
    override fun onComplete(task: Task<QuerySnapshot>) {
        when (mode) {
            0 -> {
                Utils.dismissProgressDialog(fragment.context)
                // Only a successful query with at least one document changes the UI; otherwise the
                // field stays as it was and stays editable.
                if (task.isSuccessful && !task.result.toObjects(SalahTime::class.java).isEmpty()) {

                    val salahTime = task.result.toObjects(SalahTime::class.java)[0]!!

                    // Joins the azaan time and the prayer time with " -", so "13:00" and "13:30"
                    // show as "13:00 -13:30".
                    fragment.binding.timingInput.setText(
                        salahTime.jumaAzaan + " -" + salahTime.juma
                    )

                    // Locks the field once a stored time is shown.
                    fragment.binding.timingInput.isEnabled = false
                    fragment.binding.timingInput.isClickable = false
                }
            }
            else -> {
                Utils.dismissProgressDialog(fragment.activity)
                if (task.isSuccessful) {
                    Utils.showTastyToast(
                        fragment.activity,
                        "Friday topic saved",
                        1
                    )
                    // The submit button is re-enabled only on success.
                    fragment.binding.submitButton.isEnabled = true
                    Navigation.findNavController(fragment.binding.root).navigateUp()

                    val msg =
                        fragment.selectedMasjid + " Friday (" + fragment.fridayDate + ") inside"

                    // If AppPreference.getInstance() returns null, string concatenation appends
                    // the text "null" in place of the name.
                    val topic = "Alhamdulillah " + fragment.selectedMasjid + " friday " +
                            "detail added by " + AppPreference.getInstance()
                        ?.getString(
                            AppPreference.Key.NAME
                        )

                    // masjidId!! throws if the fragment has no masjid id; the conditions combine
                    // "salah_time" with that id.
                    Utils.sendNotification(
                        fragment.requireContext(), msg, topic,
                        "UP_COMMING_FRIDAY_SCREEN",
                        fragment.masjidId,
                        Utils.generateConditions(arrayListOf("salah_time", fragment.masjidId!!))
                    )
                }
            }
        }
    }
}
