/*
 * Handles the completion of a Task in one of two ways, chosen by kind. Kind 3 records in
 * AppPreference that a token was sent. Every other kind treats target as an AddStudentFragment and
 * reports the result to the user.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import org.syrivio.salahtime.ui.add_student.AddStudentFragment;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.Utils;

public final class TaskCallback implements OnCompleteListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 3:
                Task tokenQuery = (Task) this.target;
                Intrinsics.checkNotNullParameter(tokenQuery, "");
                // Success is read from the stored target task, not from the task argument.
                if (tokenQuery.isSuccessful()) {
                    AppPreference instance = AppPreference.Companion.getInstance();
                    // Throws if the AppPreference singleton has not been created yet.
                    Intrinsics.checkNotNull(instance);
                    instance.put(AppPreference.Key.IS_TOKEN_SENT, true);
                    return;
                }
                return;
            default:
                AddStudentFragment fragment = (AddStudentFragment) this.target;
                // The progress dialog is dismissed on both success and failure.
                Utils.dismissProgressDialog(fragment.getActivity());
                if (task.isSuccessful()) {
                    Utils.showTastyToast(fragment.getActivity(), "Student Added successfully", 1);
                    // Both inputs are cleared only after a successful add, so a failed attempt
                    // keeps the typed text.
                    fragment.binding.nameInput.setText(null);
                    fragment.binding.detailInput.setText(null);
                    return;
                }
                Utils.showTastyToast(fragment.getActivity(), "Unable to add student try again later", 3);
                return;
        }
    }

    public TaskCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
