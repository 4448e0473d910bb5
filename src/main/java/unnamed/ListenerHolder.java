/*
 * Holds a listener with an identity-based key and delivers notifications through an executor bound
 * to the given looper. clear drops both references, and the volatile fields make that visible to
 * the thread running notifications.
 */
package unnamed;

import android.os.Looper;

public final class ListenerHolder<L> {

    public final LooperExecutor executor;
    public volatile Object value;
    public volatile ListenerKey key;

    public ListenerHolder(Looper looper, L listener, String name) {
        this.executor = new LooperExecutor(looper);
        this.value = listener;
        // The name is checked before the key is built, and the key pairs it with the listener.
        Checks.checkNotEmpty(name);
        this.key = new ListenerKey<>(listener, name);
    }

    // The notification is posted to the executor bound to the looper.
    public final void notifyListeners(final Notifier<? super L> notifier) {
        this.executor.execute(new NotifyTask(this, notifier, 0));
    }

    public final void clear() {
        this.value = null;
        this.key = null;
    }

    public interface Notifier<L> {
        void onFailure();
        void onResult(L listener);
    }

    public static final class ListenerKey<L> {
        public final Object target;
        public final String name;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ListenerKey)) {
                return false;
            }
            ListenerKey listenerKey = (ListenerKey) obj;
            // Targets compare by reference, so two equal but distinct listener objects with the
            // same name give unequal keys.
            return target == listenerKey.target && name.equals(listenerKey.name);
        }

        // Identity of the target, not its equals(), defines the key.
        @Override
        public final int hashCode() {
            return System.identityHashCode(target) * 31 + name.hashCode();
        }

        public ListenerKey(L listener, String name) {
            this.target = listener;
            this.name = name;
        }
    }
}
