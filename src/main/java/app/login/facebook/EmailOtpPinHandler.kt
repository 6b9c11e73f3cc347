/*
 * Handles OTP-screen clicks by stateId. State 0 clears focus and hides the keyboard, state 1
 * submits the code, state 2 requests a resend, and any other value goes back.
 */
package app.login.facebook

import android.view.View
import com.galraro.presentation.tplogin.view.EmailOtpActivity
import app.helpers.ViewUtils
import kotlinx.coroutines.CoroutineScope

class EmailOtpPinHandler(
    val otpActivity: EmailOtpActivity,
    val stateId: Int
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        val activity = otpActivity
        with(activity) {
            when (stateId) {
                0 -> {
                    binding.etOtpView.clearFocus()
                    ViewUtils.hideKeyboard(binding.etOtpView)
                }
                // Submit is skipped while isResendEnabled is true. verifyEmail runs only when
                // email is non-null and subscription2 is null, so a pending verification blocks a
                // second one.
                1 -> if (isResendEnabled xor true) activity.presenter.also { presenter ->
                    with(presenter) {
                        val otp = ViewUtils.textOf(activity.binding.etOtpView)
                        email?.also { email -> if (subscription2 == null) verifyEmail() }
                    }
                }
                // Resend has its own guard, the resend subscription, independent of the submit one. A
                // null email skips the request.
                2 -> activity.presenter.also { presenter ->
                    with(presenter) { email?.also { email -> if (subscription == null) resendOTP() } }
                }
                else -> onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
