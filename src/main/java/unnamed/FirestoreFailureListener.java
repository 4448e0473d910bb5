package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnFailureListener;

import org.syrivio.salahtime.utils.Utils;

/**
 * A failed Firestore read or write: the progress dialog closes and the error is shown. kind 0: the
 * target is MainActivity; 2 (AttendenceFragment) and 3 (JumaFragment): the target is a fragment.
 */
public final class FirestoreFailureListener implements OnFailureListener {
    public final Object target;
    public final int kind;

    public FirestoreFailureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Context context = kind == 0 ? (Context) target : ((Fragment) target).getContext();
        Utils.dismissProgressDialog(context);
        Utils.showTastyToast(context, e.getMessage(), 3);
    }
}
