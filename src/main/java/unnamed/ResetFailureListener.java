/*
 * Closes the login screen's progress dialog and shows the failure's message in a toast of type 3
 * when the reset request fails.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import org.syrivio.salahtime.ui.login.LoginActivity;
import org.syrivio.salahtime.utils.Utils;

/**
 * The password-reset mail was refused (kind 1: "forgot password" on the login screen).
 */
public final class ResetFailureListener implements OnFailureListener {
    public final LoginActivity activity;
    public final int kind;

    public ResetFailureListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Utils.dismissProgressDialog(activity);
        Utils.showTastyToast(activity, e.getMessage(), 3);
    }
}
