/*
 * Used as the failure listener of feedback Firestore tasks: the progress dialog is closed first,
 * then a toast shows the exception's message.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

import org.syrivio.salahtime.utils.Utils;

/**
 * A failed feedback write (kind 3): closes the progress dialog and shows why.
 */
public final class FeedbackFailureListener implements OnFailureListener {
    public final Context context;
    public final int kind;

    public FeedbackFailureListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Utils.dismissProgressDialog(context);
        // When the exception has no message, a fixed text is used instead, so the toast never gets
        // null.
        Utils.showTastyToast(context, e.getMessage() != null ? e.getMessage() : "Something went wrong try later", 3);
    }
}
