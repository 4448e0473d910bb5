/*
 * Handles completion of a Firebase task, with type choosing the handling. Types 0 and 2 log
 * whether subscribing to topic succeeded, under different log tags, and any type other than 0, 1
 * or 2 logs an unsubscribe result. For type 1, topic holds a cloud token and the task is a query
 * result: a match rewrites the first matching cloud_token document with a fresh CloudToken, and
 * otherwise a new document is added. Each CloudToken carries the current date, the user id from
 * AppPreference and the token.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Date;

import org.syrivio.salahtime.model.CloudToken;
import org.syrivio.salahtime.utils.AppPreference;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionResultListener<T> implements OnCompleteListener<T> {
    public final int type;
    public final String topic;

    @Override
    public final void onComplete(Task task) {
        String msg;
        // Type 0 does not null-check topic, so a null topic is logged as "null subscribed".
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    msg = topic + " subscribed";
                } else {
                    msg = "Subscription failed";
                }
                Log.d("MainActivity", msg);
                return;
            case 1:
                QuerySnapshot result;
                String token = this.topic;
                Intrinsics.checkNotNullParameter(task, "");
                // The short-circuit keeps getResult from being called on a failed task. A failed
                // query, a null result or zero documents all fall through to adding a new document
                // below.
                if (task.isSuccessful() && task.getResult() != null) {
                    result = (QuerySnapshot) task.getResult();
                    Intrinsics.checkNotNull(result);
                    if (result.size() > 0) {
                        result = (QuerySnapshot) task.getResult();
                        Intrinsics.checkNotNull(result);
                        // An existing token document is overwritten instead of adding a new one.
                        if (result.toObjects(CloudToken.class).get(0) != null) {
                            Date date = new Date();
                            AppPreference preference = AppPreference.Companion.getInstance();
                            Intrinsics.checkNotNull(preference);
                            String userId = preference.getString(AppPreference.Key.USER_ID);
                            Intrinsics.checkNotNull(token);
                            CloudToken cloudToken = new CloudToken(date, userId, token);
                            StringBuilder logMessage = new StringBuilder("sendTokenToServer: ");
                            result = (QuerySnapshot) task.getResult();
                            Intrinsics.checkNotNull(result);
                            // The first document's id names the document that is both logged and
                            // overwritten, so the update targets the same document the query
                            // matched first.
                            String id = ((DocumentSnapshot) result.getDocuments().get(0)).getId();
                            Log.d("MainActivity", logMessage.append(id).toString());
                            CollectionReference collection = FirebaseFirestore.getInstance().collection("cloud_token");
                            result = (QuerySnapshot) task.getResult();
                            Intrinsics.checkNotNull(result);
                            id = ((DocumentSnapshot) result.getDocuments().get(0)).getId();
                            collection.document(id).set(cloudToken).addOnCompleteListener(TokenListeners.LOG_RESULT);
                        }
                        return;
                    }
                }
                // Unlike the update path, this write passes the original query task and 3 to its
                // completion callback.
                Date date = new Date();
                AppPreference preference = AppPreference.Companion.getInstance();
                Intrinsics.checkNotNull(preference);
                String userId = preference.getString(AppPreference.Key.USER_ID);
                Intrinsics.checkNotNull(token);
                CloudToken cloudToken = new CloudToken(date, userId, token);
                CollectionReference collection = FirebaseFirestore.getInstance().collection("cloud_token");
                collection.add(cloudToken).addOnCompleteListener(new TaskCallback(task, 3));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(topic, "");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    msg = topic + " subscribed";
                } else {
                    msg = "Subscription failed";
                }
                Log.d("tag", msg);
                return;
            default:
                // Any type other than 0, 1 or 2 lands here, including negative values.
                Intrinsics.checkNotNullParameter(topic, "");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    msg = topic + " un subscribed";
                } else {
                    msg = "Subscription failed";
                }
                Log.d("tag", msg);
                return;
        }
    }

    /**
     * Arguments come in the order topic, type, the reverse of the field declarations.
     */
    public SubscriptionResultListener(String topic, int type) {
        this.type = type;
        this.topic = topic;
    }
}
