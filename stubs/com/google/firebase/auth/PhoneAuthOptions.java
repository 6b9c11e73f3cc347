// Stand-in for Firebase Authentication's PhoneAuthOptions (firebase-auth, not served): one phone
// verification request.
package com.google.firebase.auth;

import android.app.Activity;
import java.util.concurrent.TimeUnit;

public final class PhoneAuthOptions {
    final String phoneNumber;
    final long timeoutMillis;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    final Activity activity;

    PhoneAuthOptions(Builder builder) {
        phoneNumber = builder.phoneNumber;
        timeoutMillis = builder.timeoutMillis;
        callbacks = builder.callbacks;
        activity = builder.activity;
    }

    /**
     * The auth argument is ignored in this stub, while Firebase's builder keeps it for the
     * verification it starts.
     */
    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder();
    }

    public static final class Builder {
        String phoneNumber;
        long timeoutMillis;
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
        Activity activity;

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setTimeout(Long timeout, TimeUnit unit) {
            timeoutMillis = unit.toMillis(timeout);
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /**
         * The token is dropped in this stub, while Firebase's builder keeps it so a resend can
         * continue the earlier verification.
         */
        public Builder setForceResendingToken(PhoneAuthProvider.ForceResendingToken token) {
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public PhoneAuthOptions build() {
            return new PhoneAuthOptions(this);
        }
    }
}
