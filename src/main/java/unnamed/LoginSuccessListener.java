package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.firestore.FirebaseFirestore;

import org.syrivio.salahtime.ui.login.LoginActivity;

/**
 * Signed in (kind 0: the login screen): the user's document users/{uid} is read and handed, with
 * the sign-in result, to TaskCallbackHandler 7, which stores the profile and opens MainActivity.
 */
public final class LoginSuccessListener implements OnSuccessListener<AuthResult> {
    public final LoginActivity activity;
    public final int kind;

    public LoginSuccessListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(AuthResult result) {
        FirebaseFirestore.getInstance().collection("users").document(result.getUser().getUid()).get()
                .addOnCompleteListener((OnCompleteListener) new TaskCallbackHandler(activity, Tasks.forResult(result), 7));
    }
}
