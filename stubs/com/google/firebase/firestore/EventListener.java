// Stand-in for Firebase's EventListener (the Firestore SDK is not served): receives each snapshot
// of a listened document or query.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
