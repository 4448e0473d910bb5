/*
 * Failure half of the isActive write listeners. It dismisses the progress dialog and then shows an
 * error toast built from the kind and the exception's message.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import org.syrivio.salahtime.ui.users.UsersFragment;
import org.syrivio.salahtime.utils.Utils;

/**
 * A failed isActive write (kind 1 activate, 0 deactivate): closes the progress dialog and shows
 * why.
 */
public final class UpdateFailureListener implements OnFailureListener {
    public final UsersFragment fragment;
    public final int kind;

    public UpdateFailureListener(UsersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Utils.dismissProgressDialog(fragment.requireContext());
        // Any kind other than 1 reads as deactivate. For example, kind 1 gives "Unable to activate
        // user: " followed by the message.
        String action = kind == 1 ? "activate" : "deactivate";
        Utils.showTastyToast(fragment.requireContext(), "Unable to " + action + " user: " + e.getMessage(), 3);
    }
}
