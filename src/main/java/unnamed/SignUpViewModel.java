package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModel;

/**
 * View model of the sign-up screen. The layout's sign-up and login buttons report to the listener
 * the screen sets.
 */
public class SignUpViewModel extends ViewModel {
    public SignUpListener listener;

    public interface SignUpListener {
        void login(View view);

        void signUp(View view);
    }
}
