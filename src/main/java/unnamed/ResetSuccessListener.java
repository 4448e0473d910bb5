/*
 * Closes the login screen's progress dialog and confirms in a toast of type 1 that the reset link
 * was sent.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import org.syrivio.salahtime.ui.login.LoginActivity;
import org.syrivio.salahtime.utils.Utils;

/**
 * The password-reset mail went out (kind 1: "forgot password" on the login screen).
 */
public final class ResetSuccessListener implements OnSuccessListener<Void> {
    public final LoginActivity activity;
    public final int kind;

    public ResetSuccessListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Void unused) {
        Utils.dismissProgressDialog(activity);
        Utils.showTastyToast(activity, "Password reset link sent to your email", 1);
    }
}
