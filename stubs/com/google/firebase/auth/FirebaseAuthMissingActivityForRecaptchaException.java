// Stand-in for Firebase Authentication's FirebaseAuthMissingActivityForRecaptchaException (firebase-auth, not served).
package com.google.firebase.auth;

public class FirebaseAuthMissingActivityForRecaptchaException extends FirebaseAuthException {
    public FirebaseAuthMissingActivityForRecaptchaException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
