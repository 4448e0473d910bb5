/*
 * Called with the feedback row to delete, it shows a progress dialog and deletes that row's
 * document from Firestore. On success the fragment's view model reloads the list through a
 * FeedbackListCallback; on failure FeedbackFailureListener takes over.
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
 * Deletes one feedback (feedback/{docId}), then reads the list again.
 */
public final class DeleteClickListener implements Function1<FeedbackCollection, Unit> {
    public final FeedbackFragment fragment;

    public DeleteClickListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(FeedbackCollection feedback) {
        Context context = fragment.requireContext();
        Utils.showProgressDialog(context, null);
        // The delete runs asynchronously, so invoke returns before it finishes. Both listeners use
        // the context captured above.
        FirebaseFirestore.getInstance().collection("feedback").document(feedback.getDocId()).delete()
                .addOnSuccessListener(done -> fragment.viewModel.loadFeedbacks(context, new FeedbackListCallback(fragment)))
                .addOnFailureListener(new FeedbackFailureListener(context, 3));
        return Unit.INSTANCE;
    }
}
