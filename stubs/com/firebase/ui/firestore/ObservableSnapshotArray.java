// Stand-in for FirebaseUI's ObservableSnapshotArray (FirebaseUI Firestore is not served): the
// documents an adapter shows, each parsed to its model on reading, and the adapters listening to
// their changes.
package com.firebase.ui.firestore;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public abstract class ObservableSnapshotArray<T> extends AbstractList<T> {
    private final SnapshotParser<T> parser;
    private final List<DocumentSnapshot> snapshots = new ArrayList<>();
    private final List<FirestoreRecyclerAdapter<T, ?>> listeners = new ArrayList<>();

    ObservableSnapshotArray(SnapshotParser<T> parser) {
        this.parser = parser;
    }

    @Override
    public T get(int index) {
        return parser.parseSnapshot(snapshots.get(index));
    }

    @Override
    public int size() {
        return snapshots.size();
    }

    public DocumentSnapshot getSnapshot(int index) {
        return snapshots.get(index);
    }

    abstract void onFirstListener();

    abstract void onLastListenerRemoved();

    void addChangeEventListener(FirestoreRecyclerAdapter<T, ?> adapter) {
        listeners.add(adapter);
        if (listeners.size() == 1) {
            onFirstListener();
        }
    }

    void removeChangeEventListener(FirestoreRecyclerAdapter<T, ?> adapter) {
        if (listeners.remove(adapter) && listeners.isEmpty()) {
            onLastListenerRemoved();
            snapshots.clear();
        }
    }

    boolean isListening(FirestoreRecyclerAdapter<T, ?> adapter) {
        return listeners.contains(adapter);
    }

    /**
     * Unlike FirebaseUI, which passes each document change to listeners as an add, change, move or
     * remove, this stub swaps in the whole list and refreshes every adapter.
     */
    void replaceAll(List<DocumentSnapshot> documents) {
        snapshots.clear();
        snapshots.addAll(documents);
        for (FirestoreRecyclerAdapter<T, ?> adapter : new ArrayList<>(listeners)) {
            adapter.notifyDataSetChanged();
            adapter.onDataChanged();
        }
    }
}
