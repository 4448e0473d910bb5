package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Results of the messaging-token upload to cloud_token.
 */
public final class TokenListeners {

    private TokenListeners() {
    }

    /** The token of an existing cloud_token document was replaced: the outcome is logged. */
    public static final OnCompleteListener<Void> LOG_RESULT = task ->
            Log.d("MainActivity", task.isSuccessful() ? "sendTokenToServer: token updated"
                    : "sendTokenToServer: update failed " + task.getException());
}
