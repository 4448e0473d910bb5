// Stand-in for Firebase Auth's FirebaseAuth (Firebase Auth is not served; it is a sign-in service):
// accounts kept in memory (standin.StandIns.ACCOUNTS). Creating an account signs it in; signing in
// needs the right password; a reset mail is recorded, not sent. Failures carry Firebase's messages;
// tasks complete on the main looper.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import standin.StandIns;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        String uid = StandIns.currentUid;
        // Each call builds a new FirebaseUser, unlike Firebase Auth, which returns the one stored
        // user object, so compare users by getUid() rather than by identity.
        return uid == null ? null : new FirebaseUser(uid);
    }

    public String getUid() {
        return StandIns.currentUid;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        return StandIns.complete(() -> {
            synchronized (StandIns.class) {
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new Exception("The email address is badly formatted.");
                }
                if (password.length() < 6) {
                    throw new Exception("The given password is invalid. [ Password should be at least 6 characters ]");
                }
                // The exact email string is the key here, so letter case makes a different
                // account, unlike Firebase Auth, which matches emails regardless of case.
                if (StandIns.ACCOUNTS.containsKey(email)) {
                    throw new Exception("The email address is already in use by another account.");
                }
                String uid = StandIns.randomId(28);
                StandIns.ACCOUNTS.put(email, new String[]{uid, password});
                return signedIn(uid);
            }
        });
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        return StandIns.complete(() -> {
            synchronized (StandIns.class) {
                String[] account = StandIns.ACCOUNTS.get(email);
                if (account == null) {
                    throw new Exception("There is no user record corresponding to this identifier. The user may have been deleted.");
                }
                if (!account[1].equals(password)) {
                    throw new Exception("The password is invalid or the user does not have a password.");
                }
                return signedIn(account[0]);
            }
        });
    }

    public void signOut() {
        StandIns.currentUid = null;
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        checkNotEmpty(email);
        return StandIns.complete(() -> {
            synchronized (StandIns.class) {
                if (!StandIns.ACCOUNTS.containsKey(email)) {
                    throw new Exception("There is no user record corresponding to this identifier. The user may have been deleted.");
                }
                StandIns.PASSWORD_RESET_MAILS.add(email);
                return null;
            }
        });
    }

    private static AuthResult signedIn(String uid) {
        StandIns.currentUid = uid;
        FirebaseUser user = new FirebaseUser(uid);
        return () -> user;
    }

    private static void checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }
}
