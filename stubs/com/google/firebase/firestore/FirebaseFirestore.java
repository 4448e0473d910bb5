// Stand-in for Firebase's FirebaseFirestore (the Firestore SDK is not served): the entry to an
// in-memory document store (standin.FirestoreMemory) that does the real work. Writes are applied at
// once; their tasks, and every snapshot listener, complete on the main looper.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.function.Supplier;

import standin.FirestoreMemory;
import standin.StandIns;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    static <T> Task<T> run(Callable<T> operation) {
        return StandIns.complete(operation);
    }

    /**
     * Hands snapshot() to the listener on the main looper now and again after each write to the
     * collection whose document id changed() accepts, until the registration is removed.
     */
    static <T> ListenerRegistration listen(String collectionPath, Predicate<String> changed, Supplier<T> snapshot,
            EventListener<T> listener) {
        boolean[] removed = {false};
        Runnable deliver = () -> StandIns.onMainLooper(() -> {
            if (!removed[0]) {
                listener.onEvent(snapshot.get(), null);
            }
        });
        Object registration = FirestoreMemory.listen(collectionPath, changedId -> {
            if (changed.test(changedId)) {
                deliver.run();
            }
        });
        deliver.run();
        return () -> {
            removed[0] = true;
            FirestoreMemory.stopListening(registration);
        };
    }
}
