/*
 * Handles a click that sends a push notification from the notification fragment, with the
 * behaviour picked by mode. Mode 0 checks the title, the message and the screen spinner in that
 * order, stops at the first failure, and sends only if all three pass and a network is available.
 * The send goes to the fragment's selected topic if one is set, and otherwise to conditions built
 * from two fixed topics. Any other mode sends an empty title and body to those fixed topics with
 * showAlertDialog set.
 */
package unnamed

import android.util.Log
import android.view.View
import org.syrivio.salahtime.ui.notifications.NotificationFragment
import org.syrivio.salahtime.utils.Utils

/**
 * Mode 0 runs the validated send path, and every other value takes the else branch.
 */
class NotificationSendListener(
    val fragment: NotificationFragment,
    val mode   : Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0    -> {
                val binding = fragment.binding
                    /*----- Validate Title and Description field like condition -----*/
                val validateTitle:Boolean   = when {
                    // An empty title sets an inline error on its field and fails the first check.
                    binding.titleEditText.text.toString().isEmpty() -> {
                        binding.titleEditText.error = "enter title"
                        false
                    }
                    else                                -> {
                        true
                    }
                }

                // later checks run only when the earlier ones passed
                val validateDescription:Boolean = when {
                    // This check is false at once when the title failed, so only the first failing
                    // field shows an error.
                    !validateTitle                      -> false
                    binding.messageEditText.text.toString().isEmpty() -> {
                        binding.messageEditText.error = "enter message"
                        false
                    }
                    else                                -> {
                        true
                    }
                }

                val validateConditionScreen:Boolean = when {
                    !validateDescription                -> false
                    // Spinner position 0 counts as no screen chosen, and this failure is reported
                    // by a toast instead of a field error.
                    binding.screenNameSpinner.selectedItemPosition == 0 -> {
                        Utils.showTastyToast(fragment.requireActivity(), "select  screen name",  3)
                        false
                    }
                    else                                -> {
                        true
                    }
                }
                /*----- Validate Title and Description field like condition -----*/


                if (validateTitle && validateDescription && validateConditionScreen && Utils.isNetworkAvailable(fragment.requireContext())) {
                    // Without a network the click does nothing here, and no message is shown for
                    // it.
                    val title        = binding.titleEditText.text.toString()
                    val body         = binding.messageEditText.text.toString()
                    val screenName   = binding.screenNameSpinner.selectedItem.toString()

                    // check if notification is for a single selected topic or the mandatory topics
                    // if a topic is selected send notification to that topic
                    // else send to the mandatory topics
                    Log.d("NotificationFragment", "setupSaveButton: ${fragment.selectedItem != null}")

                    // A selected topic is passed both as the topic and as the only entry of the
                    // conditions list, and a successful send is handled by SendSuccessHandler.
                    if (fragment.selectedItem != null) {
                        val selectedItem = fragment.selectedItem
                        Utils.sendNotification(
                            fragment.requireContext(),
                            title,
                            body,
                            screenName      = screenName,
                            topic   = selectedItem!!,
                            conditions      = Utils.generateConditions(arrayListOf(selectedItem)), // generate notification condition,
                            onSuccessHandler = SendSuccessHandler(fragment)
                        )
                    } else {
                        // With no selection, the conditions cover both fixed topics and
                        // SendFallbackHandler handles success.
                        Utils.sendNotification(
                            fragment.requireContext(),
                            title,
                            body,
                            screenName      = screenName,
                            conditions      = Utils.generateConditions(arrayListOf("salah_time", "salah_mandate_topic")), // generate notification condition,
                            onSuccessHandler = SendFallbackHandler(fragment)
                        )
                    }
                }
            }
            else -> {
                // Non-zero modes skip validation and the network check and send blank text with
                // the alert dialog flag set.
                Utils.sendNotification(
                    fragment.requireContext(),
                    "",
                    "",
                    conditions      = Utils.generateConditions(arrayListOf("salah_time", "salah_mandate_topic")), // generate notification condition,
                    showAlertDialog = true
                )
            }
        }
    }

}
