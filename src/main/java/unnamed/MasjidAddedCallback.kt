/*
 * Handles the completion of adding a masjid. When invoked with the Firestore document reference,
 * it closes the progress dialog, notifies admins, and shows a thank-you dialog whose ok button is
 * handled by DialogClickListener with code 3.
 */
package unnamed

import android.app.AlertDialog
import com.google.firebase.firestore.DocumentReference
import kotlin.jvm.internal.Lambda
import org.syrivio.salahtime.R
import org.syrivio.salahtime.ui.masjid.MasjidFragment
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.Utils

class MasjidAddedCallback internal constructor(private val fragment: MasjidFragment) : Lambda<Unit>(
    1
), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val doc = o as DocumentReference?
        Utils.dismissProgressDialog(fragment.activity)
        // The notification is sent conditionally to the condition built from the salah_admin
        // topic. It names the masjid entered in the fragment's form and the NAME saved in
        // preferences.
        Utils.sendNotification(
            fragment.requireContext(),
            "NEW MASJID ADDED",
            fragment.bindMasjid.etMasjidName.text.toString() + " added by " + AppPreference.getInstance()
                ?.getString(AppPreference.Key.NAME),
            condition = Utils.generateConditions(
                listOf(
                    "salah_admin"
                )
            ), isConditional = true
        )
        AlertDialog.Builder(fragment.requireActivity())
            .setTitle(R.string.app_name)
            .setIcon(R.drawable.launcher_icon)
            .setMessage(
                "jazakallah for adding masjid, will verify details, after that you can see in " + fragment.getString(
                    R.string.app_name
                ) + " App"
            )
            .setPositiveButton("ok", DialogClickListener(fragment, 3))
            .show()
    }
}
