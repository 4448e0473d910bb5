// Stand-in for FirebaseUI's FirestoreRecyclerOptions (FirebaseUI Firestore is not served): the
// documents a FirestoreRecyclerAdapter shows and the lifecycle that starts and stops it.
package com.firebase.ui.firestore;

import androidx.lifecycle.LifecycleOwner;


public final class FirestoreRecyclerOptions<T> {
    private final ObservableSnapshotArray<T> snapshots;
    private final LifecycleOwner owner;

    private FirestoreRecyclerOptions(ObservableSnapshotArray<T> snapshots, LifecycleOwner owner) {
        this.snapshots = snapshots;
        this.owner = owner;
    }

    public ObservableSnapshotArray<T> getSnapshots() {
        return snapshots;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    /**
     * Unlike FirebaseUI's builder, which also offers setQuery overloads that build the array, this
     * one takes only a ready snapshot array.
     */
    public static final class Builder<T> {
        private ObservableSnapshotArray<T> snapshots;
        private LifecycleOwner owner;

        public Builder<T> setSnapshotArray(ObservableSnapshotArray<T> snapshots) {
            this.snapshots = snapshots;
            return this;
        }

        public Builder<T> setLifecycleOwner(LifecycleOwner owner) {
            this.owner = owner;
            return this;
        }

        public FirestoreRecyclerOptions<T> build() {
            if (snapshots == null) {
                throw new IllegalStateException("Must call setSnapshotArray() before calling build().");
            }
            return new FirestoreRecyclerOptions<>(snapshots, owner);
        }
    }
}
