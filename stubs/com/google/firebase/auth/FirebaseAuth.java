// Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth, not served). No Firebase project or
// auth server is reachable here: nobody is ever signed in and a sign-in fails as with a rejected credential.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    public void useAppLanguage() {
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                "The verification code could not be checked: no authentication server is reachable."));
    }

    public void signOut() {
    }
}
