// Stand-in for FirebaseUI's FirestoreRecyclerAdapter (FirebaseUI Firestore is not served): a
// RecyclerView adapter that follows its query live from ON_START to ON_STOP of the lifecycle owner
// its options name, binding each document parsed to the model, then calling onDataChanged (or
// onError).
package com.firebase.ui.firestore;

import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestoreException;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final ObservableSnapshotArray<T> snapshots;

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        snapshots = options.getSnapshots();
        if (options.getOwner() != null) {
            options.getOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onStart(LifecycleOwner owner) {
                    if (!snapshots.isListening(FirestoreRecyclerAdapter.this)) {
                        snapshots.addChangeEventListener(FirestoreRecyclerAdapter.this);
                    }
                }

                @Override
                public void onStop(LifecycleOwner owner) {
                    snapshots.removeChangeEventListener(FirestoreRecyclerAdapter.this);
                    notifyDataSetChanged();
                }

                @Override
                public void onDestroy(LifecycleOwner owner) {
                    owner.getLifecycle().removeObserver(this);
                }
            });
        }
    }

    public ObservableSnapshotArray<T> getSnapshots() {
        return snapshots;
    }

    @Override
    public int getItemCount() {
        return snapshots.isListening(this) ? snapshots.size() : 0;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, snapshots.get(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);

    /** Called after each new set of documents has been applied. */
    public void onDataChanged() {
    }

    public void onError(FirebaseFirestoreException e) {
        Log.w("FirestoreRecyclerAdapter", "onError", e);
    }
}
