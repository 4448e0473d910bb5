package org.syrivio.salahtime.ui.login;

import android.view.View;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel for login screen.
 */
public final class LoginViewModel extends ViewModel {

    /**
     * Set by the hosting activity. It stays null until that is done.
     */
    public LoginListener listener;

    /**
     * Listener for login events.
     */
    public interface LoginListener {
        public void login(View view);

        void signUp(View view);
    }

}
