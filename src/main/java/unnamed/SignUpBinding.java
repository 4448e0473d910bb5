/*
 * Abstract binding base for the sign-up form. The constructor receives every view already found
 * and keeps each in a final field, so screens read the form through these fields rather than by
 * id. The two @Bindable variables hold the user and the view model. A concrete subclass implements
 * the setters, and getViewModel returns whatever was stored last.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.syrivio.salahtime.model.Users;

/**
 * Binding of layout activity_signup: one final reference per view the code reads, and its
 * variables.
 */
public abstract class SignUpBinding extends ViewDataBinding {

    @NonNull
    public final EditText confirmPasswordEdit;
    @NonNull
    public final EditText emailEdit;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final TextView loginText;
    @NonNull
    public final Spinner masjidSpinner;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final TextView signUpHint;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView titleText;

    /**
     * Stays null until a setter stores a value.
     */
    @Bindable
    protected Users mUser;
    @Bindable
    protected SignUpViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views arrive in the same alphabetical
     * order as the fields. Several share a type (six EditTexts, three TextViews, two Buttons), so
     * a subclass passing two of them swapped would still compile and cast, but would wire the
     * wrong field.
     */
    protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText confirmPasswordEdit,
            EditText emailEdit,
            Button loginButton,
            TextView loginText,
            Spinner masjidSpinner,
            EditText nameEdit,
            EditText passwordEdit,
            EditText phoneEdit,
            TextView signUpHint,
            Button submitButton,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.emailEdit = emailEdit;
        this.loginButton = loginButton;
        this.loginText = loginText;
        this.masjidSpinner = masjidSpinner;
        this.nameEdit = nameEdit;
        this.passwordEdit = passwordEdit;
        this.phoneEdit = phoneEdit;
        this.signUpHint = signUpHint;
        this.submitButton = submitButton;
        this.titleText = titleText;
    }

    public abstract void setUser(@Nullable Users user);

    public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

    /**
     * Returns null until setViewModel has stored a view model.
     */
    @Nullable
    public SignUpViewModel getViewModel() {
        return mViewModel;
    }
}
