// Stand-in for Firebase Auth's AuthResult (Firebase Auth is not served): the account a sign-in or
// sign-up of the in-memory accounts gave.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
