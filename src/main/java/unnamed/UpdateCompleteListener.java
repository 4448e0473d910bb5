package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.syrivio.salahtime.model.UsersFullDetail;
import org.syrivio.salahtime.ui.users.UsersFragment;
import org.syrivio.salahtime.utils.Utils;

/**
 * After users/{docId}.isActive was written: kind 1 means the user was activated, 0 deactivated.
 * On success the shown row changes, the Room cache follows and the user is told; a failure is
 * reported by UpdateFailureListener.
 */
public final class UpdateCompleteListener implements OnCompleteListener<Void> {
    public final UsersFragment fragment;
    public final String docId;
    public final int kind;

    public UpdateCompleteListener(UsersFragment fragment, String docId, int kind) {
        this.fragment = fragment;
        this.docId = docId;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (!task.isSuccessful()) {
            return;
        }
        boolean active = kind == 1;
        Utils.dismissProgressDialog(fragment.requireContext());
        Utils.showTastyToast(fragment.requireContext(), active ? "User activated" : "User deactivated", 1);
        UserRecyclerAdapter adapter = fragment.adapter;
        if (adapter != null) {
            for (UsersFullDetail user : adapter.users) {
                if (docId.equals(user.uid)) {
                    user.isActive = active;
                }
            }
            adapter.notifyDataSetChanged();
        }
        fragment.saveCloudToken(docId, active);
    }
}
