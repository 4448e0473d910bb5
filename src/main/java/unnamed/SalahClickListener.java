/*
 * One click listener serves three screens, and the `which` code picks the behaviour. Code 0
 * forwards an Asma ul Husna item click, and code 1 fills a feedback reply and hands it on. Any
 * other code validates an interval from a dialog and then starts a Firestore read. In each branch,
 * arg1 to arg3 take different types.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.math.BigInteger;

import org.syrivio.salahtime.model.AsmaUlHusnaData;
import org.syrivio.salahtime.model.FeedbackCollection;
import org.syrivio.salahtime.ui.add_salah_time.AddSalahTimeFragment;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.Utils;

public final class SalahClickListener implements View.OnClickListener {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int which;

    /**
     * The argument order must match the branch that `which` selects, because onClick casts each
     * arg by position.
     */
    public SalahClickListener(Object arg1, Object arg2, Object arg3, int which) {
        this.which = which;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void onClick(View view) {
        if (which == 0) {
            AsmaUlHusnaAdapter asmaUlHusnaAdapter = (AsmaUlHusnaAdapter) this.arg1;
            AsmaUlHusnaData asmaUlHusnaData = (AsmaUlHusnaData) this.arg2;
            AsmaUlHusnaAdapter.ViewHolder viewHolder = (AsmaUlHusnaAdapter.ViewHolder) this.arg3;
            // While isClickDisabled is set, clicks are swallowed and the callback is not called.
            if (!asmaUlHusnaAdapter.isClickDisabled) {
                asmaUlHusnaAdapter.onItemClick.invoke(asmaUlHusnaData, new ViewHolderCallback(viewHolder));
                return;
            }
            return;
        } else if (which == 1) {
            FeedbackCollection feedbackCollection = (FeedbackCollection) this.arg1;
            FeedbackAdapter.FeedbackViewHolder feedbackViewHolder = (FeedbackAdapter.FeedbackViewHolder) this.arg2;
            FeedbackAdapter feedbackAdapter = (FeedbackAdapter) this.arg3;
            // The reply text is taken as typed and is not validated, so an empty reply is passed
            // on.
            feedbackCollection.setReplyMsg(feedbackViewHolder.binding.replyInput.getText().toString());
            AppPreference.Companion companion = AppPreference.Companion;
            AppPreference namePreference = companion.getInstance();
            // If AppPreference has no instance, replyBy and replyById become null rather than
            // failing.
            feedbackCollection.setReplyBy(namePreference != null ? namePreference.getString(AppPreference.Key.NAME) : null);
            AppPreference userIdPreference = companion.getInstance();
            feedbackCollection.setReplyById(userIdPreference != null ? userIdPreference.getString(AppPreference.Key.USER_ID) : null);
            feedbackCollection.setRepliedOn(Utils.getCurrentDate());
            feedbackAdapter.onReplyClick.invoke(feedbackCollection);
            return;
        } else {
            IntervalDialogBinding intervalBinding = (IntervalDialogBinding) this.arg1;
            AddSalahTimeFragment addSalahTimeFragment = (AddSalahTimeFragment) this.arg2;
            Dialog dialog = (AlertDialog) this.arg3;
            // TextUtils.isDigitsOnly returns true for an empty string, so the length check on the
            // next line is needed to reject empty input.
            boolean isDigitsOnly = TextUtils.isDigitsOnly(intervalBinding.intervalInput.getText().toString());
            if (!(intervalBinding.intervalInput.getText().toString().length() == 0) && isDigitsOnly) {
                // BigInteger parses digit strings of any length, so an input such as 99999999999
                // does not overflow and only fails the upper bound. Both bounds are inclusive: 15
                // and 30 pass, while 14 and 31 are rejected.
                if (new BigInteger(intervalBinding.intervalInput.getText().toString()).doubleValue() < 15) {
                    Utils.showTastyToast(addSalahTimeFragment.requireContext(), "Interval time should not be less than 15 minutes", 3);
                    return;
                } else if (new BigInteger(intervalBinding.intervalInput.getText().toString()).doubleValue() > 30) {
                    Utils.showTastyToast(addSalahTimeFragment.requireContext(), "Interval time should not be greater than 30 minutes", 3);
                    return;
                } else if (!Utils.isNetworkAvailableWithOutToast(addSalahTimeFragment.requireContext())) {
                    Utils.showTastyToast(addSalahTimeFragment.requireContext(), "No Internet", 3);
                    return;
                } else {
                    // The dialog is dismissed only after every check passes, so a rejected value
                    // leaves it open for correction.
                    dialog.dismiss();
                    Utils.showProgressDialog(addSalahTimeFragment.requireContext(), null);
                    ((Task) FirebaseFirestore.getInstance().collection("config_collection").get()).addOnCompleteListener(new TaskCallbackHandler(addSalahTimeFragment, intervalBinding, 3));
                    return;
                }
            }
            // This is reached for empty or non-digit input, such as "15m" or "-20".
            Utils.showTastyToast(addSalahTimeFragment.requireContext(), "Enter correct interval time", 3);
            return;
        }
    }
}
