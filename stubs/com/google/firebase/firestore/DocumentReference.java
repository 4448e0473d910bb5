// Stand-in for Firebase's DocumentReference (the Firestore SDK is not served): one document of the
// in-memory store; set replaces it, update changes named fields (dotted paths reach into maps) and
// fails when there is no document, as Firestore does; delete fails where the collection is in
// FirestoreMemory.DELETE_REFUSED, as Firestore's security rules can refuse it.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

import standin.FirestoreMemory;

public class DocumentReference {
    private final String collectionPath;
    private final String id;

    DocumentReference(String collectionPath, String id) {
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.run(this::snapshot);
    }

    public Task<Void> set(Object data) {
        Map<String, Object> values = toDocument(data);
        return FirebaseFirestore.run(() -> {
            FirestoreMemory.write(collectionPath, id, values);
            return null;
        });
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        Map<String, Object> changes = new HashMap<>();
        changes.put(field, CustomClassMapper.serialize(value));
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            // Only String names are taken, so a FieldPath, which Firestore also accepts here,
            // fails the cast.
            changes.put((String) moreFieldsAndValues[i], CustomClassMapper.serialize(moreFieldsAndValues[i + 1]));
        }
        return FirebaseFirestore.run(() -> {
            synchronized (FirestoreMemory.class) {
                Map<String, Object> data = FirestoreMemory.read(collectionPath, id);
                if (data == null) {
                    throw new FirebaseFirestoreException("No document to update: " + collectionPath + "/" + id,
                            FirebaseFirestoreException.Code.NOT_FOUND);
                }
                for (Map.Entry<String, Object> change : changes.entrySet()) {
                    // The name is split without Firestore's checks: a path that is empty, starts
                    // or ends with a dot, or holds two dots in a row throws in Firestore, but here
                    // it is stored, and split drops a trailing dot.
                    String[] segments = change.getKey().split("\\.");
                    Map<String, Object> parent = data;
                    for (int i = 0; i < segments.length - 1; i++) {
                        Object child = parent.get(segments[i]);
                        if (!(child instanceof Map)) {
                            child = new HashMap<String, Object>();
                            parent.put(segments[i], child);
                        }
                        @SuppressWarnings("unchecked")
                        Map<String, Object> map = (Map<String, Object>) child;
                        parent = map;
                    }
                    parent.put(segments[segments.length - 1], change.getValue());
                }
                FirestoreMemory.write(collectionPath, id, data);
            }
            return null;
        });
    }

    public Task<Void> delete() {
        return FirebaseFirestore.run(() -> {
            if (FirestoreMemory.DELETE_REFUSED.contains(collectionPath)) {
                throw new FirebaseFirestoreException("Missing or insufficient permissions.",
                        FirebaseFirestoreException.Code.PERMISSION_DENIED);
            }
            FirestoreMemory.delete(collectionPath, id);
            return null;
        });
    }

    /** Hands the document to the listener now and again after every write to it, until removed. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return FirebaseFirestore.listen(collectionPath, id::equals, this::snapshot, listener);
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(this, FirestoreMemory.read(collectionPath, id));
    }

    static Map<String, Object> toDocument(Object data) {
        Object values = CustomClassMapper.serialize(data);
        if (!(values instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
                    + (data == null ? "null" : data.getClass().getName()));
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) values;
        return map;
    }
}
