/*
 * In-memory persistence that holds one index store, target store, cache and document cache, and
 * creates per-user overlay stores and queues on first request. U and V run work inside the
 * transaction delegate z, which must be assigned before either is called. X marks the instance
 * started and refuses a second start, and K reports that flag.
 */
package unnamed;

import java.util.HashMap;

public final class MemoryPersistence extends PersistenceBase {
    public final HashMap t;
    public final MemoryIndexStore v;
    public final MemoryTargetStore w;
    public final SizedCacheStore x;
    public final MemoryDocumentCache y;
    public final HashMap u;
    public boolean A;
    public TransactionDelegate z;

    public MemoryPersistence() {
        HashMap map = new HashMap<>();
        this.t = map;
        this.v = new MemoryIndexStore();
        this.w = new MemoryTargetStore(this);
        this.x = new SizedCacheStore(8);
        this.y = new MemoryDocumentCache();
        this.u = new HashMap<>();
    }

    @Override
    public final <T> T U(String str, ValueProvider<T> supplier) {
        TransactionDelegate delegate = this.z;
        // endTransaction runs in finally, so a supplier that throws still closes the transaction.
        delegate.beginTransaction();
        try {
            return supplier.get();
        } finally {
            delegate.endTransaction();
        }
    }

    @Override
    public final void V(String str, Runnable runnable) {
        TransactionDelegate delegate = this.z;
        delegate.beginTransaction();
        try {
            runnable.run();
        } finally {
            delegate.endTransaction();
        }
    }

    @Override
    public final void X() {
        // Fails on a second call because A is already true.
        ArrayHelper.assertState(!this.A, "MemoryPersistence double-started!");
        this.A = true;
    }

    @Override
    public final OverlayStore v(UserKey user) {
        // Lazily creates the overlay store, so later calls with an equal UserKey get the same
        // instance.
        MemoryOverlayStore overlayStore = (MemoryOverlayStore)this.u.get(user);
        if (overlayStore == null) {
            overlayStore = new MemoryOverlayStore();
            this.u.put(user, overlayStore);
        }
        return overlayStore;
    }

    @Override
    public final UserQueue x(UserKey user, IndexStore indexStore) {
        // Same lazy pattern, keyed in map t; the indexStore argument is not used.
        MemoryUserQueue queue = (MemoryUserQueue)this.t.get(user);
        if (queue == null) {
            queue = new MemoryUserQueue(this);
            this.t.put(user, queue);
        }
        return queue;
    }

    @Override
    public final TransactionDelegate A() {
        return this.z;
    }

    @Override
    public final DocumentCache B() {
        return this.y;
    }

    @Override
    public final TargetStore D() {
        return this.w;
    }

    @Override
    public final boolean K() {
        return this.A;
    }

    @Override
    public final CacheStore u() {
        return this.x;
    }

    @Override
    public final ValueFormatter y() {
        // A fresh formatter is created on every call.
        return new ByteFormatter();
    }

    @Override
    public final IndexStore w(UserKey user) {
        // Every user shares the single index store v.
        return this.v;
    }
}
