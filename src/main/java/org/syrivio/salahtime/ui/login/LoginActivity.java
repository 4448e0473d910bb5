/*
 * Runs the login screen. onCreate binds the layout, stores this activity as the LoginListener in
 * LoginViewModel, pre-fills email and password from intent extras, and wires the login button.
 * login validates the two fields and, if they pass, starts a Firebase email/password sign-in whose
 * outcome goes to separate success and failure listener objects. signUp moves to the sign-up
 * screen.
 */
package org.syrivio.salahtime.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.ui.signup.SignUpActvity;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.Utils;

import unnamed.ActivityLoginBinding;
import unnamed.ClickDispatcher;
import androidx.databinding.DataBindingUtil;
import unnamed.LoginFailureListener;
import unnamed.LoginSuccessListener;

/**
 * Activity for login screen.
 */
public class LoginActivity extends AppCompatActivity implements LoginViewModel.LoginListener {

    public ActivityLoginBinding binding;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreference appPreference = AppPreference.getInstance(this);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        LoginViewModel loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // The view model keeps this activity as its LoginListener before it is handed to the
        // layout binding.
        loginViewModel.listener = this;

        binding.setViewModel(loginViewModel);

        // Both extras are optional, and each field is filled only when its own key is present, so
        // a caller may pass the email alone.
        if (getIntent().getExtras() != null) {

            if (getIntent().hasExtra("email")) {
                binding.emailEditText.setText(getIntent().getStringExtra("email"));
            }
            if (getIntent().hasExtra("password")) {
                binding.passwordEditText.setText(getIntent().getStringExtra("password"));
            }
        }
        binding.loginButton.setOnClickListener(new ClickDispatcher(this, 7));
    }

    /**
     * Signup button user clicks and take to signup screen.
     */
    @Override
    public void signUp(View view) {
        startActivity(new Intent(this, SignUpActvity.class));
        // Finishing removes login from the back stack, so Back from the sign-up screen does not
        // return here.
        finish();
    }

    /**
     * Listener for login event.
     * @param view Login button clicked view.
     */
    @Override
    public void login(View view) {
        // The checks form an else-if chain, so at most one error shows per click, in this order:
        // empty email, malformed email, then a password under 6 characters. For example, a
        // 5-character password is flagged only once the email passes.
        boolean isValid = true;
        if (binding.emailEditText.getText().toString().isEmpty()) {
            binding.emailEditText.setError("Please enter email");
            isValid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailEditText.getText().toString()).matches()) {
            binding.emailEditText.setError("Please enter valid email");
            isValid = false;
        } else if (binding.passwordEditText.getText().toString().length() < 6) {
            binding.passwordEditText.setError("Please enter valid password");
            isValid = false;
        }

        if (isValid) {
            Utils.hideKeyboard(this);
            // The dialog is shown before the asynchronous sign-in starts; this method does not
            // dismiss it, and the outcome goes to the listeners below.
            Utils.showProgressDialog(this,"Please wait");
            String email = binding.emailEditText.getText().toString();
            String password = binding.passwordEditText.getText().toString();

            FirebaseAuth auth = FirebaseAuth.getInstance();

            // The success listener is scoped to this activity, so it is removed when the activity
            // stops; the failure listener has no such scope.
            auth.signInWithEmailAndPassword(email, password).addOnSuccessListener(this, new LoginSuccessListener(this, 0))
                    .addOnFailureListener(new LoginFailureListener(this, 0));
        }
    }



}
