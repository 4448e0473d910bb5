// Stand-in for FirebaseUI's FirestoreArray (FirebaseUI Firestore is not served): follows a query
// with a snapshot listener while an adapter listens, keeping its latest documents.
package com.firebase.ui.firestore;

import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;

public class FirestoreArray<T> extends ObservableSnapshotArray<T> {
    private final Query query;
    private ListenerRegistration registration;

    public FirestoreArray(Query query, SnapshotParser<T> parser) {
        super(parser);
        this.query = query;
    }

    @Override
    void onFirstListener() {
        registration = query.addSnapshotListener((snapshot, error) -> replaceAll(snapshot.getDocuments()));
    }

    @Override
    void onLastListenerRemoved() {
        registration.remove();
        registration = null;
    }
}
