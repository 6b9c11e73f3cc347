// Stand-in for Firebase Authentication's GetTokenResult (firebase-auth, not served): the ID token a
// signed-in FirebaseUser hands out. No user is ever signed in here, so none is made.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
