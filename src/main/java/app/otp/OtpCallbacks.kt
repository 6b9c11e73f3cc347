/*
 * Routes phone-auth verification events to one of two hosts chosen by index: 0 expects
 * MobileOtpActivity and any other value expects MobileVerifyActivity. Each callback casts host, so
 * the index must match the host's class. When a code is sent, the handler either starts the
 * countdown or stores the verification id and resend token and then starts the Firebase OTP flow.
 * A completed verification signs in with the credential and hands the task to the host or to
 * VerifyResultHandler. A failure either returns the OTP screen to idle or picks an error display
 * by exception type.
 */
package app.otp

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.galraro.presentation.otp.view.MobileOtpActivity
import com.galraro.presentation.otp.view.MobileVerifyActivity
import app.ui.host.LifecycleActivity

class OtpCallbacks(
    val host: LifecycleActivity,
    val index: Int
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

    override fun onCodeSent(
        verificationId: String,
        resendingToken: PhoneAuthProvider.ForceResendingToken
    ) {
        when (index) {
            0 -> (host as MobileOtpActivity).startCountdown()
            else -> {
                val activity = host as MobileVerifyActivity
                // The verification id is kept in dialPrefix; the rate-limit branch below checks it
                // together with resendToken.
                activity.dialPrefix = verificationId
                activity.resendToken = resendingToken
                activity.startOtpFlow("Firebase")
            }
        }
    }

    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        when (index) {
            0 -> FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnCompleteListener { task -> (host as MobileOtpActivity).onVerificationComplete(task) }
            else -> FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnCompleteListener { task ->
                    @Suppress("UNCHECKED_CAST")
                    VerifyResultHandler(host as MobileVerifyActivity).onComplete(task as Task<Any>)
                }
        }
    }

    override fun onVerificationFailed(e: FirebaseException) {
        when (index) {
            0 -> {
                e.message
                (host as MobileOtpActivity).showIdle()
            }
            else -> {
                val activity = host as MobileVerifyActivity
                when (e) {
                    is FirebaseTooManyRequestsException ->
                        if (activity.dialPrefix != null && activity.resendToken != null) {
                            activity.startOtpFlow("Firebase")
                        } else {
                            activity.showError(e.message)
                        }
                    is FirebaseAuthInvalidCredentialsException -> activity.showGenericError()
                    else -> activity.showError(e.message)
                }
            }
        }
    }
}
