/*
 * Runs when a Taraweeh save completes: it confirms with a toast, sends a notification naming the
 * selected masjid and the saving user, then closes the progress dialog.
 */
package unnamed

import org.syrivio.salahtime.ui.add_salah_time.AddSalahTimeFragment
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.Utils

class TaraweehUpdateCallback(private val fragment: AddSalahTimeFragment) :
    Function1<Void?, Unit> {
    override operator fun invoke(unused: Void?): Unit {
        Utils.showTastyToast(
            fragment.requireContext(),
            "Taraweeh Details saved successfully",
            1
        )
        // The masjid id is the topic and also joins "salah_time" in the condition list, so
        // selectedMasjidId must be set before this runs, since each !! throws when it is null.
        Utils.sendNotification(
            fragment.requireContext(),
            "Taraweeh Times Info.",
            "Alhamd. " + fragment.selectedMasjidName.toString() + " Taraweeh Updated by " +
                    AppPreference.getInstance()?.getString(AppPreference.Key.NAME),
            topic = fragment.selectedMasjidId!!,
            condition = Utils.generateConditions(listOf("salah_time", fragment.selectedMasjidId!!))
        )
        Utils.dismissProgressDialog(fragment.requireContext())
    }

}
