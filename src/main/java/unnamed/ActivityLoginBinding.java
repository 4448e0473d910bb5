/*
 * Declares the login screen's binding: the subclass constructor passes in the three views it
 * looked up, which stay fixed for the binding's life, and setViewModel stores the one layout
 * variable and schedules a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.syrivio.salahtime.ui.login.LoginViewModel;

/**
 * Binding of layout activity_login: one final reference per view the code reads, and its variables.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final EditText emailEditText;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText passwordEditText;

    /**
     * Written only through setViewModel; the subclass reads it when bindings run, and a null model
     * clears the click listeners.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the binding watches;
     * ActivityLoginBindingImpl passes 0.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText emailEditText,
            Button loginButton,
            EditText passwordEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEditText = emailEditText;
        this.loginButton = loginButton;
        this.passwordEditText = passwordEditText;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
