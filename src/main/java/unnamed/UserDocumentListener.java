package unnamed;

import java.util.ArrayList;

import org.syrivio.salahtime.model.Users;
import org.syrivio.salahtime.pojo.SpinnerItem;
import org.syrivio.salahtime.ui.signup.SignUpActvity;

public final class UserDocumentListener implements SnapshotCallback {

    public final SignUpActvity activity;

    @Override
    public final void onSnapshot(Object obj, com.google.firebase.firestore.c error) {
        SignUpActvity activity = this.activity;
        FirestoreDocument snapshot = (FirestoreDocument)obj;
        int i = SignUpActvity.classInit;
        hu.m(activity, "");
        int index = 0;
        // An existing user switches the sign-up form into edit mode
        if ((snapshot != null && snapshot.isPresent() ? 1 : 0) != 0) {
            activity.user = snapshot.convertTo(Users.class);
            SignUpBinding titleBinding = activity.binding;
            hu.j(titleBinding);
            titleBinding.titleText.setText("User Detail");
            SignUpBinding buttonBinding = activity.binding;
            hu.j(buttonBinding);
            buttonBinding.submitButton.setText("Update User");
            SignUpBinding confirmPasswordBinding = activity.binding;
            hu.j(confirmPasswordBinding);
            confirmPasswordBinding.confirmPasswordEdit.setVisibility(8);
            SignUpBinding passwordBinding = activity.binding;
            hu.j(passwordBinding);
            passwordBinding.passwordEdit.setVisibility(8);
            SignUpBinding loginButtonBinding = activity.binding;
            hu.j(loginButtonBinding);
            loginButtonBinding.loginButton.setVisibility(8);
            SignUpBinding loginTextBinding = activity.binding;
            hu.j(loginTextBinding);
            loginTextBinding.loginText.setVisibility(8);
            SignUpBinding emailBinding = activity.binding;
            hu.j(emailBinding);
            emailBinding.emailEdit.setEnabled(false);
            SignUpBinding hintBinding = activity.binding;
            hu.j(hintBinding);
            hintBinding.signUpHint.setVisibility(8);
            SignUpBinding userBinding = activity.binding;
            hu.j(userBinding);
            userBinding.setUser(activity.user);
            ArrayList<SpinnerItem> masjidItems = activity.masjidItems;
            hu.j(masjidItems);
            int size = masjidItems.size();
            while (index < size) {
                ArrayList<SpinnerItem> items = activity.masjidItems;
                hu.j(items);
                String id = items.get(index).getId();
                Users user = activity.user;
                hu.j(user);
                if (StringCompare.equalsText(id, user.masjidId, true)) {
                    SignUpBinding spinnerBinding = activity.binding;
                    hu.j(spinnerBinding);
                    spinnerBinding.masjidSpinner.setSelection(index);
                }
                index++;
            }
        }
    }

    public UserDocumentListener(SignUpActvity signUpActvity) {
        this.activity = signUpActvity;
    }
}
