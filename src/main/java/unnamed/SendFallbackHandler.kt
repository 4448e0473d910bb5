package unnamed

import org.syrivio.salahtime.ui.notifications.NotificationFragment
import org.syrivio.salahtime.utils.Utils

/**
 * Runs when the send service accepted a notification to all (the salah_time and
 * salah_mandate_topic topics): says so and clears the form.
 */
class SendFallbackHandler(private val fragment: NotificationFragment) : () -> Unit {

    override fun invoke() {
        if (!fragment.isAdded) return
        Utils.showTastyToast(fragment.requireContext(), "Notification sent to all", 1)
        clearNotificationForm(fragment)
    }
}
