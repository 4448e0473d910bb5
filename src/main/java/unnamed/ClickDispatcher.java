/*
 * Routes a view click to one of several screens according to an integer type fixed at
 * construction, casting the stored target to the screen class that type expects. Each branch reads
 * that screen's binding or view model and validates input where needed. It then starts work such
 * as reloading users, playing names in a dialog, saving feedback to Firestore, sending a
 * password-reset email, fetching nearby masjids or opening an email app. Asynchronous results go
 * to separate success and failure listener objects, so onClick returns as soon as the work has
 * started.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.FeedbackCollection;
import org.syrivio.salahtime.ui.add_student.AddStudentFragment;
import org.syrivio.salahtime.ui.asam_ul_husna.AsmaUlHusnaFragment;
import org.syrivio.salahtime.ui.feedback.FeedbackFragment;
import org.syrivio.salahtime.ui.feedback.FeedbackListCallback;
import org.syrivio.salahtime.ui.login.LoginActivity;
import org.syrivio.salahtime.ui.near_by_masjid.NearByMasjidFragment;
import org.syrivio.salahtime.ui.reach_us.ReacUsFragment;
import org.syrivio.salahtime.ui.users.UsersFragment;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.Utils;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it must agree with the runtime class of target, otherwise
     * that branch's cast throws ClassCastException.
     */
    public final int type;
    /**
     * The screen the click acts on, held as Object and cast separately in each branch.
     */
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // The type selects which target handles the click.
    @Override
    public final void onClick(View view) {
        switch (type) {
            // Covers 0 and every type outside 4–9, so any unmatched value treats the target as a
            // UsersFragment.
            default:
                UsersFragment fragment = (UsersFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppPreference preference = AppPreference.Companion.getInstance();
                // If no preference instance exists the UsersLoaded reset is skipped, but loadUsers
                // still runs.
                if (preference != null) {
                    preference.put(AppPreference.Key.UsersLoaded, false);
                }
                fragment.loadUsers();
                break;
            case 4:
                ((AddStudentFragment) target).onClick(view);
                break;
            case 5:
                AsmaUlHusnaFragment asmaUlHusnaFragment = (AsmaUlHusnaFragment) target;
                Intrinsics.checkNotNullParameter(asmaUlHusnaFragment, "this$0");
                // Clicks while a recitation is already playing do nothing; otherwise the play
                // button switches to the pause icon and the dialog opens.
                if (!asmaUlHusnaFragment.isPlaying) {
                    FragmentAsmaUlHusnaBinding fragmentAsmaUlHusnaBinding = asmaUlHusnaFragment.binding;
                    ImageView playButton;
                    if (fragmentAsmaUlHusnaBinding != null && (playButton = fragmentAsmaUlHusnaBinding.playButton) != null) {
                        playButton.setImageResource(android.R.drawable.ic_media_pause);
                    }
                    LayoutInflater layoutInflater = asmaUlHusnaFragment.getLayoutInflater();
                    AsmaDialogBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.all_names_dialog_layout, null, false);
                    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            layoutInflater)");
                    AlertDialog.Builder builder = new AlertDialog.Builder(asmaUlHusnaFragment.requireContext());
                    builder.setView(inflate.getRoot());
                    // The dialog cannot be closed with the back key, so only its own buttons or
                    // code close it.
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.show();
                    // The dismiss listener and both button listeners are attached before playAyah
                    // receives the dialog and its binding.
                    dialog.setOnDismissListener(new DialogDismissListener(asmaUlHusnaFragment));
                    inflate.dismissButton.setOnClickListener(new DialogViewClickListener(asmaUlHusnaFragment, dialog, 3));
                    inflate.stopButton.setOnClickListener(new DialogViewClickListener(asmaUlHusnaFragment, inflate, 4));
                    asmaUlHusnaFragment.playAyah(dialog, inflate);
                }
                break;
            case 6:
                FeedbackFragment feedbackFragment = (FeedbackFragment) target;
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                FragmentFeedbackBinding feedbackBinding = feedbackFragment.binding;
                AppCompatEditText feedbackEditText;
                Editable feedbackText;
                // The record's first argument is the edit text's contents and the date is today's,
                // formatted as two-digit day, two-digit month and four-digit year; if the binding,
                // the edit text or its text is null, the feedback is null and leads to the Enter
                // feedback toast.
                FeedbackCollection feedbackCollection = new FeedbackCollection((feedbackBinding == null || (feedbackEditText = feedbackBinding.feedbackEditText) == null || (feedbackText = feedbackEditText.getText()) == null) ? null : feedbackText.toString(), null, null, null, Utils.INSTANCE.getStrFromDate(new Date(), "dd-MM-yyyy"), null, null, null, null, null);
                FeedbackRepository feedbackRepository = feedbackFragment.viewModel;
                // Without a view model the click does nothing.
                if (feedbackRepository != null) {
                    Context context = feedbackFragment.requireContext();
                    FeedbackListCallback feedbackListCallback = new FeedbackListCallback(feedbackFragment);
                    // With no network nothing is shown and no request is made.
                    if (Utils.isNetworkAvailable(context)) {
                        boolean isUserLoginAndActive = Utils.isUserLoginAndActive();
                        // A user who is not logged in and active gets a toast and is sent to
                        // LoginActivity, and the typed feedback is not sent.
                        if (!isUserLoginAndActive) {
                            Utils.showTastyToast(context, "Please login to add your feedback", 3);
                            ((androidx.appcompat.app.AppCompatActivity) context).startActivity(new Intent(context, LoginActivity.class));
                        } else if (feedbackCollection.getFeedback() == null) {
                            Utils.showTastyToast(context, "Enter feedback", 3);
                        } else {
                            String feedback = feedbackCollection.getFeedback();
                            Intrinsics.checkNotNull(feedback);
                            // Text of 10 characters or fewer is rejected, so "great app" (9) is
                            // refused while "great app!!" (11) is sent.
                            if (feedback.length() <= 10) {
                                Utils.showTastyToast(context, "Enter feedback more than 10 characters", 3);
                            } else {
                                Utils.showProgressDialog(context, null);
                                // The user name and id are read from preferences and set on the
                                // record just before it is added to the feedback collection.
                                AppPreference namePreference = AppPreference.Companion.getInstance();
                                Intrinsics.checkNotNull(namePreference);
                                feedbackCollection.setUserName(namePreference.getString(AppPreference.Key.NAME));
                                AppPreference userIdPreference = AppPreference.Companion.getInstance();
                                Intrinsics.checkNotNull(userIdPreference);
                                feedbackCollection.setUserID(userIdPreference.getString(AppPreference.Key.USER_ID));
                                // add returns a Task; its outcome is handled by the success
                                // listener, which wraps a handler holding the context, repository,
                                // callback and record, and by the failure listener.
                                Task<DocumentReference> task = FirebaseFirestore.getInstance().collection("feedback").add(feedbackCollection);
                                FeedbackAddedHandler feedbackAddedHandler = new FeedbackAddedHandler(context, feedbackRepository, feedbackListCallback, feedbackCollection);
                                task.addOnSuccessListener(new FeedbackSuccessListener(feedbackAddedHandler, 8)).addOnFailureListener(new FeedbackFailureListener(context, 3));
                            }
                        }
                    }
                }
                break;
            case 7:
                LoginActivity loginActivity = (LoginActivity) target;
                Objects.requireNonNull(loginActivity);
                // With no network the click is ignored.
                if (Utils.isNetworkAvailable(loginActivity)) {
                    // An empty email gets a toast; a non-empty one that fails the EMAIL_ADDRESS
                    // pattern gets an error on the field instead, and only a matching address
                    // triggers the reset request.
                    if (loginActivity.binding.emailEditText.getText().toString().isEmpty()) {
                        Utils.showTastyToast(loginActivity, "Please Enter your email", 3);
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(loginActivity.binding.emailEditText.getText().toString()).matches()) {
                        loginActivity.binding.emailEditText.setError("Please enter valid email");
                    } else {
                        Utils.showProgressDialog(loginActivity, null);
                        // Firebase sends the reset email asynchronously; the outcome goes to the
                        // success and failure listeners, each given the activity.
                        FirebaseAuth.getInstance().sendPasswordResetEmail(loginActivity.binding.emailEditText.getText().toString()).addOnSuccessListener(new ResetSuccessListener(loginActivity, 1)).addOnFailureListener(new ResetFailureListener(loginActivity, 1));
                    }
                }
                break;
            case 8:
                NearByMasjidFragment nearByMasjidFragment = (NearByMasjidFragment) target;
                Intrinsics.checkNotNullParameter(nearByMasjidFragment, "this$0");
                // Passes null as the only argument to the fetch.
                nearByMasjidFragment.fetchMasjidsFromFirestore(null);
                break;
            case 9:
                ReacUsFragment reacUsFragment = (ReacUsFragment) target;
                Intrinsics.checkNotNullParameter(reacUsFragment, "this$0");
                // EXTRA_EMAIL expects an array of addresses, so the single address from the email
                // field is wrapped in a one-element array.
                String[] recipients = new String[1];
                ReachUsBinding reachUsBinding = reacUsFragment.binding;
                if (reachUsBinding != null) {
                    recipients[0] = reachUsBinding.emailText.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type limits matching apps to those that handle email.
                    intent.setType("message/rfc822");
                    intent.putExtra(Intent.EXTRA_EMAIL, recipients);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Thoughts");
                    // The intent starts only if some activity can resolve it, so on a device
                    // without an email app nothing happens and ActivityNotFoundException is
                    // avoided.
                    if (intent.resolveActivity(reacUsFragment.requireActivity().getPackageManager()) != null) {
                        reacUsFragment.startActivity(intent);
                    }
                } else {
                    // A null binding throws an uninitialized-property exception naming
                    // bindReachus.
                    Intrinsics.throwUninitializedPropertyAccessException("bindReachus");
                    throw null;
                }
                break;
        }
    }
}
