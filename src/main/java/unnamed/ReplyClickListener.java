/*
 * Saves an admin's reply: it shows a progress dialog, updates four reply fields of the feedback
 * document named by the item's docId, and on success asks the fragment's view model to reload the
 * list into a FeedbackListCallback. A failure goes to FeedbackFailureListener with kind 3.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.syrivio.salahtime.model.FeedbackCollection;
import org.syrivio.salahtime.ui.feedback.FeedbackFragment;
import org.syrivio.salahtime.ui.feedback.FeedbackListCallback;
import org.syrivio.salahtime.utils.Utils;

/**
 * An admin's reply to one feedback: the reply fields the row filled in are written to
 * feedback/{docId}, then the list is read again.
 */
public final class ReplyClickListener implements Function1<FeedbackCollection, Unit> {
    public final FeedbackFragment fragment;

    public ReplyClickListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(FeedbackCollection feedback) {
        Context context = fragment.requireContext();
        Utils.showProgressDialog(context, null);
        // update changes only the listed fields, leaving the rest of the document as it was, and
        // fails if the document does not exist.
        FirebaseFirestore.getInstance().collection("feedback").document(feedback.getDocId())
                .update("replyMsg", feedback.getReplyMsg(), "replyBy", feedback.getReplyBy(),
                        "replyById", feedback.getReplyById(), "repliedOn", feedback.getRepliedOn())
                .addOnSuccessListener(done -> fragment.viewModel.loadFeedbacks(context, new FeedbackListCallback(fragment)))
                .addOnFailureListener(new FeedbackFailureListener(context, 3));
        return Unit.INSTANCE;
    }
}
