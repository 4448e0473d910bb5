// Stand-in for Firebase's CollectionReference (the Firestore SDK is not served): a collection of
// the in-memory store; document() makes a 20-character auto id as Firestore does.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;

public class CollectionReference extends Query {
    private static final String AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(String path) {
        super(path);
    }

    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(AUTO_ID_CHARS.charAt(RANDOM.nextInt(AUTO_ID_CHARS.length())));
        }
        return document(id.toString());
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
