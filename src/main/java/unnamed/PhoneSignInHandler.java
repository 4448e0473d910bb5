/*
 * Runs phone sign-in by starting PhoneActivity for a result with request code 107, then turns the
 * returned intent into a success or a cancellation payload.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import com.firebase.ui.auth.ui.phone.PhoneActivity;
import com.google.firebase.auth.FirebaseAuth;

public final class PhoneSignInHandler extends SignInHandlerBase<AuthUi.IdpConfig> {
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results for any other request code are ignored.
        if (requestCode != 107) {
            return;
        }
        IdpResult response = IdpResult.fromResultIntent(intent);
        // A missing response is reported as a cancelled sign-in.
        if (response == null) {
            setResult(Payloads.forFailure(new SignInCancelledException()));
        } else {
            setResult(Payloads.forSuccess(response));
        }
    }

    @Override
    public final void startSignIn(FirebaseAuth firebaseAuth, BaseSignInActivity activity, String providerId) {
        activity.startActivityForResult(PhoneActivity.h0(activity, activity.getFlowParams(), arguments.getParams()), 107);
    }

    public PhoneSignInHandler(Application application) {
        super(application);
    }
}
