// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth, not served). No user is ever signed
// in here, so none is made.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getPhoneNumber();

    public abstract Task<Void> reload();
}
