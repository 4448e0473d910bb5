/*
 * Turns a Firestore query for a user's CloudToken into a push notification sent to that token. The
 * mode picks the expected fragment type and the message. Mode 0 sends a thank-you for a salah time
 * update, naming the updater and the masjid. Any other mode sends a notification with an empty
 * title and message and forwards the isUntoldMan flag. In both modes only the first document is
 * read, and nothing is sent if the query failed, returned no documents or could not be mapped to a
 * CloudToken.
 */
package unnamed

import androidx.fragment.app.Fragment
import org.syrivio.salahtime.model.CloudToken
import org.syrivio.salahtime.ui.add_salah_time.AddSalahTimeFragment
import org.syrivio.salahtime.ui.users.UsersFragment
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.Utils
import java.util.Locale
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

/**
 * A mode of 0 requires an AddSalahTimeFragment and any other value a UsersFragment. A
 * mismatched fragment throws ClassCastException at the cast.
 */
class SalahNotifyCallback(
    private val fragment: Fragment,
    private val isUntoldMan: Boolean,
    private val mode: Int
) : OnCompleteListener<QuerySnapshot> {
    override fun onComplete(task: Task<QuerySnapshot>) {
        when (mode) {
            0 -> {
                // This cast smart-casts fragment for the rest of the branch, so salahTime and
                // selectedMasjidName resolve.
                fragment as AddSalahTimeFragment
                if (task.isSuccessful && task.result.documents.size > 0) {
                    // A null result from toObject skips the let block, so no notification goes
                    // out.
                    task.result.documents[0].toObject(CloudToken::class.java)?.let { cloudToken ->
                        val token = cloudToken.token
                        // When isUntoldMan is set, the stored name is replaced with "Untold
                        // Person" so the sender stays anonymous.
                        val senderName = if (isUntoldMan) {
                            "Untold Person"
                        } else {
                            AppPreference.getInstance()?.getString(AppPreference.Key.NAME)
                        }
                        // Capitalize the first letter of the updater's name
                        val updatedBy = fragment.salahTime?.updatedByName?.replaceFirstChar {
                            // Titlecases only a lowercase first character using Locale.US, so
                            // "ahmed" becomes "Ahmed" and "Ahmed" is left unchanged.
                            if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString()
                        }
                        // A null updatedByName leaves updatedBy null, and the title then reads
                        // "Assalam Alaikum null !".
                        val title = "Assalam Alaikum " + updatedBy + " !"
                        val message = senderName + " sent you Jazzakallah qair for updating salah time for " +
                                fragment.selectedMasjidName
                        // Passes the token as a named argument, so parameters between the screen
                        // name and the token keep their defaults.
                        Utils.sendNotification(
                            fragment.requireContext(),
                            title, message,
                            "SETTINGS_SCREEN",
                            token = token
                        )
                    }
                }
            }
            else -> {
                // A mode other than 0 with any fragment that is not a UsersFragment fails here.
                fragment as UsersFragment
                if (task.isSuccessful && task.result.documents.size > 0) {
                    // The title and message are empty strings, and isUntoldMan is passed through
                    // unchanged.
                    task.result.documents[0].toObject(CloudToken::class.java)?.let { token ->
                        Utils.sendNotification(
                            fragment.requireContext(),
                            "", "",
                            token = token.token,
                            isUntoldMan = isUntoldMan
                        )
                    }
                }
            }
        }
    }
}
