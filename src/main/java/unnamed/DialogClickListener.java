/*
 * Runs one dialog action, chosen by kind, on a target that is cast to the screen type that kind
 * expects. Kinds 0, 1, 2 and any other value ask for a contacts or storage permission. Kind 3
 * closes the dialog and navigates up from the masjid screen. Kind 4 leaves sign-up for login,
 * passing the trimmed email and password along. The which argument is never read, so every button
 * of the dialog runs the same action, and a target of the wrong type fails the cast with
 * ClassCastException.
 */
package unnamed;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

import org.syrivio.salahtime.ui.add_student.AddStudentFragment;
import org.syrivio.salahtime.ui.ayat_search.AyatSearchFragment;
import org.syrivio.salahtime.ui.hadith_search.HadithSearchFragment;
import org.syrivio.salahtime.ui.login.LoginActivity;
import org.syrivio.salahtime.ui.masjid.MasjidFragment;
import org.syrivio.salahtime.ui.signup.SignUpActvity;
import org.syrivio.salahtime.ui.templete.TempleteFragment;
import org.syrivio.salahtime.utils.AppPreference;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   /**
    * Selects the branch in onClick; any value outside 0 to 4 falls to the template fragment
    * branch.
    */
   public final int kind;
   /**
    * The screen the action applies to; its required type depends on kind.
    */
   public final Object target;

   public DialogClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      switch (kind) {
         case 0: {
            AddStudentFragment fragment = (AddStudentFragment) target;
            // Asks for contacts access with request code 2; the outcome arrives through the
            // platform's permission result callback, not through this listener.
            ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 2);
            return;
         }
         case 1: {
            AyatSearchFragment fragment = (AyatSearchFragment) target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // requireActivity throws if the fragment is not attached to an activity, so the
            // request is only made from an attached fragment.
            ActivityCompat.requestPermissions(fragment.requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
            return;
         }
         case 2: {
            HadithSearchFragment fragment = (HadithSearchFragment) target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ActivityCompat.requestPermissions(fragment.requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
            return;
         }
         case 3: {
            MasjidFragment fragment = (MasjidFragment) target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Dismisses first, then finds the navigation controller from the binding's root view
            // and pops back one destination.
            dialog.dismiss();
            ViewDataBinding binding = fragment.bindMasjid;
            // A null binding means bindMasjid was never set; the Kotlin helper throws
            // UninitializedPropertyAccessException, so the throw after it is never reached.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("bindMasjid");
               throw null;
            }
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "bindMasjid.getRoot()");
            Navigation.findNavController(root).navigateUp();
            return;
         }
         case 4: {
            SignUpActvity activity = (SignUpActvity) target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The activity is finished and clear() is called on the shared AppPreference instance
            // before login starts; the binding is still read afterwards to build the extras.
            activity.finish();
            AppPreference preference = AppPreference.Companion.getInstance();
            Intrinsics.checkNotNull(preference);
            preference.clear();
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK starts login in a fresh task with the existing
            // activities removed, so back does not return to sign-up.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            SignUpBinding binding = activity.binding;
            Intrinsics.checkNotNull(binding);
            String email = binding.emailEdit.getText().toString();
            // Trims characters up to and including the space character from both ends.
            int emailEnd = email.length() - 1;
            int emailStart = 0;
            boolean emailStartFound = false;
            while (emailStart <= emailEnd) {
               boolean isSpace;
               // Each pass tests one index: the start index until a non-blank character is found,
               // then the end index.
               if (Intrinsics.compare(email.charAt(emailStartFound ? emailEnd : emailStart), 32) <= 0) {
                  isSpace = true;
               } else {
                  isSpace = false;
               }

               if (!emailStartFound) {
                  if (!isSpace) {
                     emailStartFound = true;
                     continue;
                  }
                  emailStart++;
                  continue;
               }

               if (!isSpace) {
                  break;
               }
               emailEnd--;
            }

            intent.putExtra("email", email.subSequence(emailStart, emailEnd + 1).toString());
            SignUpBinding passwordBinding = activity.binding;
            Intrinsics.checkNotNull(passwordBinding);
            String password = String.valueOf(passwordBinding.passwordEdit.getText());
            // The password gets the same trim as the email before it is put in the intent.
            int passwordEnd = password.length() - 1;
            int passwordStart = 0;
            boolean passwordStartFound = false;
            while (passwordStart <= passwordEnd) {
               boolean isSpace;
               if (Intrinsics.compare(password.charAt(passwordStartFound ? passwordEnd : passwordStart), 32) <= 0) {
                  isSpace = true;
               } else {
                  isSpace = false;
               }

               if (!passwordStartFound) {
                  if (!isSpace) {
                     passwordStartFound = true;
                     continue;
                  }
                  passwordStart++;
                  continue;
               }

               if (!isSpace) {
                  break;
               }
               passwordEnd--;
            }

            intent.putExtra("password", password.subSequence(passwordStart, passwordEnd + 1).toString());
            activity.startActivity(intent);
            return;
         }
         default: {
            TempleteFragment fragment = (TempleteFragment) target;
            ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
            return;
         }
      }

   }
}
