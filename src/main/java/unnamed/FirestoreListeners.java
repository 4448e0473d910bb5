package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.DocumentSnapshot;

import org.syrivio.salahtime.model.Users;
import org.syrivio.salahtime.utils.AppPreference;

/**
 * MainActivity's start-up writes and reads of the user's document users/{USER_ID}.
 */
public final class FirestoreListeners {

    private FirestoreListeners() {
    }

    /** The uid was written into the user's document: it need not be written again. */
    public static final OnCompleteListener<Void> uidUpdate = task -> {
        if (task.isSuccessful()) {
            AppPreference.getInstance().put(AppPreference.Key.IS_UID_UPDATED, true);
        }
    };

    /** The daily profile refresh: the stored name, email, phone, role, state and masjid follow the document. */
    public static final OnCompleteListener<DocumentSnapshot> userDetails = task -> {
        if (!task.isSuccessful() || task.getResult() == null) {
            return;
        }
        Users user = task.getResult().toObject(Users.class);
        if (user != null) {
            AppPreference preference = AppPreference.getInstance();
            preference.put(AppPreference.Key.NAME, user.name);
            preference.put(AppPreference.Key.EMAIL, user.email);
            preference.put(AppPreference.Key.PHONE, user.phone);
            preference.put(AppPreference.Key.ROLE, user.role);
            preference.put(AppPreference.Key.IS_ACTIVE, Boolean.TRUE.equals(user.isActive));
            preference.put(AppPreference.Key.USER_MASJID_ID, user.masjidId);
        }
    };
}
