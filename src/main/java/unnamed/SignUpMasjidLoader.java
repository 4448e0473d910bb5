/*
 * Kotlin lambda that takes the loaded masjid list. invoke rebuilds the activity's spinnerItems
 * from scratch and wraps them in a new SpinnerAdapter bound to the binding's masjidSpinner. When
 * whichType matches user_detail ignoring case, it also swaps the activity's userListener
 * registration. It works only through fields of the SignUpActvity passed in, so binding must
 * already be set before invoke runs.
 */
package unnamed;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.syrivio.salahtime.model.Masjid;
import org.syrivio.salahtime.pojo.SpinnerItem;
import org.syrivio.salahtime.ui.signup.SignUpActvity;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.SpinnerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

// Fills the sign-up masjid spinner with the approved masjids; on the user detail screen it also listens to the current user's document.
public final class SignUpMasjidLoader extends Lambda implements Function1 {
    public final SignUpActvity activity;

    @Override
    public final Object invoke(Object masjidList) {
        ArrayList<Masjid> masjids = (ArrayList<Masjid>) masjidList;
        // Throws on a null list before any activity state is touched.
        Intrinsics.checkNotNullParameter(masjids, "it");
        // A fresh list is made on every call, so a repeated load does not pile up entries from an
        // earlier run.
        this.activity.spinnerItems = new ArrayList();
        ArrayList<SpinnerItem> items = this.activity.spinnerItems;
        if (items != null) {
            // Placeholder first entry with id "0", so the real masjid entries start at index 1.
            items.add(new SpinnerItem("Select masjid", "0"));
        }
        for (Masjid masjid : masjids) {
            // Only masjids whose status is exactly "approved" are listed; any other status, or
            // null, is skipped.
            if (Intrinsics.areEqual(masjid.getStatus(), "approved")) {
                String name = masjid.getName();
                String address = masjid.getAddress();
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String upperCase = address.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                // The label is the name followed by the upper-cased address in parentheses, and
                // the value is the document id; for example, name Al Noor and address main st give
                // "Al Noor(MAIN ST)".
                SpinnerItem spinnerItem = new SpinnerItem(name + '(' + upperCase + ')', masjid.getDocId());
                ArrayList<SpinnerItem> masjidItems = this.activity.spinnerItems;
                if (masjidItems != null) {
                    masjidItems.add(spinnerItem);
                }
            }
        }
        activity.spinnerAdapter = new SpinnerAdapter(activity, android.R.layout.simple_spinner_dropdown_item, activity.spinnerItems != null ? activity.spinnerItems.toArray(new SpinnerItem[0]) : null);
        SignUpBinding activitySignUpBinding = this.activity.binding;
        Intrinsics.checkNotNull(activitySignUpBinding);
        activitySignUpBinding.masjidSpinner.setAdapter(this.activity.spinnerAdapter);
        if (StringsKt.equals(this.activity.whichType, "user_detail", true)) {
            Objects.requireNonNull(activity);
            CollectionReference collection = FirebaseFirestore.getInstance().collection("users");
            AppPreference instance = AppPreference.Companion.getInstance();
            Intrinsics.checkNotNull(instance);
            // The listener on the current user's document replaces the one an earlier run added.
            DocumentReference document = collection.document(instance.getString(AppPreference.Key.USER_ID));
            final UserDocumentListener userDocumentListener = new UserDocumentListener(activity);
            if (activity.userListener != null) {
                activity.userListener.remove();
            }
            activity.userListener = document.addSnapshotListener(userDocumentListener);
        }
        // Returns Unit as Function1 requires; the result carries no data.
        return Unit.INSTANCE;
    }

    public SignUpMasjidLoader(SignUpActvity activity) {
        super(1);
        this.activity = activity;
    }
}
