package unnamed

import org.syrivio.salahtime.ui.notifications.NotificationFragment
import org.syrivio.salahtime.utils.Utils

/**
 * Runs when the send service accepted a notification to one masjid's topic: says so and clears
 * the form for the next one.
 */
class SendSuccessHandler(private val fragment: NotificationFragment) : () -> Unit {

    override fun invoke() {
        if (!fragment.isAdded) return
        Utils.showTastyToast(fragment.requireContext(), "Notification sent to the masjid's followers", 1)
        clearNotificationForm(fragment)
    }
}

/** Empties title and message and puts the screen-name spinner back on its prompt. */
internal fun clearNotificationForm(fragment: NotificationFragment) {
    fragment.binding.titleEditText.text.clear()
    fragment.binding.messageEditText.text.clear()
    fragment.binding.screenNameSpinner.setSelection(0)
}
