/*
 * Serves as the completion callback for saved feedback. It ignores its argument, confirms with a
 * toast, closes the progress dialog, reloads feedback into onSaved, then notifies using the
 * feedback text.
 */
package unnamed

import android.content.Context
import org.syrivio.salahtime.model.FeedbackCollection
import org.syrivio.salahtime.utils.Utils

class FeedbackAddedHandler(
    private val context: Context,
    private val feedbackRepository: FeedbackRepository,
    private val onSaved: (ArrayList<FeedbackCollection>) -> Unit,
    private val feedback: FeedbackCollection
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        Utils.showTastyToast(context, "Feedback added successfully", 1)
        Utils.dismissProgressDialog(context)
        feedbackRepository.loadFeedbacks(context, onSaved)

        // The !! makes this throw if the feedback text is null.
        Utils.sendNotification(
            context, "Feedback added",
            feedback.feedback!!,
            "FEEDBACK_SCREEN",
            null,
            Utils.generateConditions(arrayListOf("salah_admin"))
        )
    }
}
