// Stand-in for Firebase's AggregateSource (the Firestore SDK is not served): where a count is made;
// the in-memory store is the server.
package com.google.firebase.firestore;

public enum AggregateSource {
    SERVER
}
