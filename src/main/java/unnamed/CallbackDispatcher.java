/*
 * Routes an accepted value by a fixed type code: codes 0 to 2 store it in a ResultHolder target,
 * and any other code treats the target as FirebaseMessaging and the value as a SubscriptionSyncer.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class CallbackDispatcher implements Acceptor {
    public final int type;
    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ((ResultHolder) this.target).setResult((Long) obj);
                return;
            case 1:
                ((ResultHolder) this.target).setResult(obj);
                return;
            case 2:
                ((ResultHolder) this.target).setResult(obj);
                return;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                SubscriptionSyncer subscriptionSyncer = (SubscriptionSyncer) obj;
                // The sync runs only when this check passes; otherwise the syncer is ignored.
                if (firebaseMessaging.g.b()) {
                    subscriptionSyncer.syncIfNeeded();
                    return;
                }
                return;
        }
    }
}
