// Stand-in for Firebase's CollectionReference (the Firestore SDK is not served): a collection of
// the in-memory store; document() makes a 20-character auto id as Firestore does.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class CollectionReference extends Query {
    CollectionReference(String path) {
        super(path);
    }

    public DocumentReference document() {
        return document(standin.StandIns.randomId(20));
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null || documentPath.isEmpty() || documentPath.contains("/")) {
            throw new IllegalArgumentException("Invalid document path: " + documentPath);
        }
        return new DocumentReference(path, documentPath);
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document();
        java.util.Map<String, Object> values = DocumentReference.toDocument(data);
        return FirebaseFirestore.run(() -> {
            standin.FirestoreMemory.write(path, reference.getId(), values);
            return reference;
        });
    }
}
