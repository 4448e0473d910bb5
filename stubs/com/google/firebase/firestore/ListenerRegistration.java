// Stand-in for Firebase's ListenerRegistration (the Firestore SDK is not served): stops a snapshot
// listener of the in-memory store.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
