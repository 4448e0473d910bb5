// Stand-in for Firebase's FirebaseFirestoreException (the Firestore SDK is not served): a failed
// operation of the in-memory store, with Firestore's code for it.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }

    public enum Code {
        NOT_FOUND,
        UNAVAILABLE,
        PERMISSION_DENIED
    }
}
