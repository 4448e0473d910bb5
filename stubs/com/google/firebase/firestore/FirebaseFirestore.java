// Stand-in for Firebase's FirebaseFirestore (the Firestore SDK is not served): the entry to an
// in-memory document store (standin.FirestoreMemory) that does the real work. Writes are applied at
// once; their tasks, and every snapshot listener, complete on the main looper.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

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

    static void onMainLooper(Runnable runnable) {
        StandIns.onMainLooper(runnable);
    }
}
