package unnamed;

import android.content.Intent;

import java.util.concurrent.ScheduledFuture;

import org.syrivio.salahtime.ui.add_student.AddStudentFragment;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.Utils;

public final class TaskCallback implements TaskCompleteListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onComplete(PendingTask task) {
        switch (this.kind) {
            case 0:
                WakefulIntents.completeWakefulIntent((Intent) this.target);
                return;
            case 1:
                BoundServiceConnection.BindRequest request = (BoundServiceConnection.BindRequest) this.target;
                int counter = ServiceBinder.counter;
                request.finish();
                return;
            case 2:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            case 3:
                PendingTask task2 = (PendingTask) this.target;
                Intrinsics.checkNotNullParameter(task2, "");
                if (task2.isSuccessful()) {
                    AppPreference instance = AppPreference.Companion.getInstance();
                    Intrinsics.checkNotNull(instance);
                    instance.put(AppPreference.Key.IS_TOKEN_SENT, true);
                    return;
                }
                return;
            default:
                AddStudentFragment fragment = (AddStudentFragment) this.target;
                int i = AddStudentFragment.DEFAULT_REQUEST_CODE;
                Utils.dismissProgressDialog(fragment.getActivity());
                if (task.isSuccessful()) {
                    Utils.showTastyToast(fragment.getActivity(), "Student Added successfully", 1);
                    fragment.binding.nameInput.setText((CharSequence) null);
                    fragment.binding.detailInput.setText((CharSequence) null);
                    return;
                }
                return;
        }
    }

    public TaskCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
