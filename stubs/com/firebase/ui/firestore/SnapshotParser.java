// Stand-in for FirebaseUI's SnapshotParser (FirebaseUI Firestore is not served): turns a document
// into the adapter's model.
package com.firebase.ui.firestore;

import com.google.firebase.firestore.DocumentSnapshot;

public interface SnapshotParser<T> {
    T parseSnapshot(DocumentSnapshot snapshot);
}
