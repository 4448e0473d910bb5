package unnamed

import org.syrivio.salahtime.model.SalahTime
import org.syrivio.salahtime.ui.juma.JumaFragment
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.Utils

/**
 * A requestCode of 0 handles loading the Friday time. Any other value handles the save result.
 */
class JumaResultCallback(
    private val fragment: JumaFragment,
    private val requestCode: Int
) : xa1<lm1> {
    override fun a(task: p62<lm1>) {
        when (requestCode) {
            0 -> {
                // The dialog is dismissed before the success check, so it closes on failure too.
                Utils.dismissProgressDialog(fragment.r())
                if (task.s() && !task.o().c(SalahTime::class.java).isEmpty()) {

                    // Only the first SalahTime is shown, and !! throws if that element is null.
                    val salahTime = task.o().c(SalahTime::class.java)[0]!!

                    // For example azaan "1:15" and juma "1:30" display as "1:15 -1:30".
                    fragment.binding.timingInput.setText(
                        salahTime.jumaAzaan + " -" + salahTime.juma
                    )

                    // Once a time is loaded the field can no longer be edited.
                    fragment.binding.timingInput.isEnabled = false
                    fragment.binding.timingInput.isClickable = false
                }
            }
            else -> {
                Utils.dismissProgressDialog(fragment.p())
                if (task.s()) {
                    Utils.showTastyToast(
                        fragment.p(),
                        "Friday topic saved",
                        1
                    )
                    // The save button is re-enabled only on success.
                    fragment.binding.submitButton.isEnabled = true
                    o61.b(fragment.binding.root).o()

                    val msg =
                        fragment.selectedMasjid + " Friday (" + fragment.firdayDate + ") inside"

                    val topic = "Alhamdulillah " + fragment.selectedMasjid + " friday " +
                            "detail added by " + AppPreference.getInstance()
                        ?.getString(
                            AppPreference.Key.NAME
                        )

                    Utils.sendNotification(
                        fragment.o0(), msg, topic,
                        "UP_COMMING_FRIDAY_SCREEN",
                        fragment.masjidId,
                        Utils.generateConditions(arrayListOf("salah_time", fragment.masjidId!!))
                    )
                }
            }
        }
    }
}
