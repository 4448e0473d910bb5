package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import org.syrivio.salahtime.ui.login.LoginActivity;
import org.syrivio.salahtime.utils.Utils;

/**
 * Sign-in refused (kind 0: the login screen): the progress dialog closes and the reason is shown.
 */
public final class LoginFailureListener implements OnFailureListener {
    public final LoginActivity activity;
    public final int kind;

    public LoginFailureListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Utils.dismissProgressDialog(activity);
        Utils.showTastyToast(activity, e.getMessage() != null ? e.getMessage() : "Something went wrong try later", 3);
    }
}
