/*
 * Firestore listener for a user document on the sign-up screen. An error shows a toast with its
 * message and stops, and a null or missing snapshot changes nothing. When the document exists, it
 * is stored as the activity's existing user. The binding then switches to an update layout with
 * password, login and hint views hidden and email locked, and the masjid spinner moves to the
 * entry whose id matches the user's masjidId.
 */
package unnamed;

import android.view.View;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.ArrayList;

import org.syrivio.salahtime.model.Users;
import org.syrivio.salahtime.pojo.SpinnerItem;
import org.syrivio.salahtime.ui.signup.SignUpActvity;
import org.syrivio.salahtime.utils.Utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UserDocumentListener implements EventListener {

    public final SignUpActvity activity;

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        // The cast assumes the listener receives single-document snapshots.
        DocumentSnapshot snapshot = (DocumentSnapshot)value;
        Intrinsics.checkNotNullParameter(activity, "");
        int index = 0;
        if (error != null) {
            Utils.showTastyToast(activity, error.getMessage(), 3);
            return;
        }
        // An existing user switches the sign-up form into edit mode
        if (snapshot != null && snapshot.exists()) {
            // If toObject yields null, the loop below throws on the null user whenever there are
            // spinner items.
            activity.setExistingUser(snapshot.toObject(Users.class));
            SignUpBinding titleBinding = activity.binding;
            Intrinsics.checkNotNull(titleBinding);
            titleBinding.titleText.setText("User Detail");
            SignUpBinding buttonBinding = activity.binding;
            Intrinsics.checkNotNull(buttonBinding);
            buttonBinding.submitButton.setText("Update User");
            SignUpBinding confirmPasswordBinding = activity.binding;
            Intrinsics.checkNotNull(confirmPasswordBinding);
            confirmPasswordBinding.confirmPasswordEdit.setVisibility(View.GONE);
            SignUpBinding passwordBinding = activity.binding;
            Intrinsics.checkNotNull(passwordBinding);
            passwordBinding.passwordEdit.setVisibility(View.GONE);
            SignUpBinding loginButtonBinding = activity.binding;
            Intrinsics.checkNotNull(loginButtonBinding);
            loginButtonBinding.loginButton.setVisibility(View.GONE);
            SignUpBinding loginTextBinding = activity.binding;
            Intrinsics.checkNotNull(loginTextBinding);
            loginTextBinding.loginText.setVisibility(View.GONE);
            SignUpBinding emailBinding = activity.binding;
            Intrinsics.checkNotNull(emailBinding);
            // The email field stays visible but cannot be edited.
            emailBinding.emailEdit.setEnabled(false);
            SignUpBinding hintBinding = activity.binding;
            Intrinsics.checkNotNull(hintBinding);
            hintBinding.signUpHint.setVisibility(View.GONE);
            SignUpBinding userBinding = activity.binding;
            Intrinsics.checkNotNull(userBinding);
            userBinding.setUser(activity.getExistingUser());
            ArrayList<SpinnerItem> masjidItems = activity.spinnerItems;
            Intrinsics.checkNotNull(masjidItems);
            // The size is read once, and the list must be non-null or checkNotNull throws.
            int size = masjidItems.size();
            while (index < size) {
                ArrayList<SpinnerItem> items = activity.spinnerItems;
                Intrinsics.checkNotNull(items);
                String id = items.get(index).getId();
                Users user = activity.getExistingUser();
                Intrinsics.checkNotNull(user);
                // The comparison ignores case. For example, ids A1 and b2 with masjidId B2 select
                // index 1. The loop keeps going after a match, so among duplicates the last one
                // wins.
                if (StringsKt.equals(id, user.masjidId, true)) {
                    SignUpBinding spinnerBinding = activity.binding;
                    Intrinsics.checkNotNull(spinnerBinding);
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
