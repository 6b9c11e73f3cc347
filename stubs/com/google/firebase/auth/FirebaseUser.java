// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth, not served). No user is ever signed
// in here, so none is made.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getPhoneNumber();

    public abstract Task<Void> reload();

    /** The user's Firebase ID token, refreshed first when forceRefresh is set. */
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
