/*
 * Runs one of four MobileOtpActivity click actions by index: 0 clears focus and hides the keyboard
 * for the code input, 1 submits the entered code, 2 resends the OTP, and any other value destroys
 * every component.
 */
package app.otp

import android.view.View
import app.helpers.ViewUtils
import com.galraro.presentation.otp.view.MobileOtpActivity
import kotlinx.coroutines.CoroutineScope

// Suspend click handlers of MobileOtpActivity, selected by index.
class MobileOtpCoroutine(
    val activity: MobileOtpActivity,
    val index: Int
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
        view: View?
    ) {
        when (index) {
            0 -> {
                activity.binding.otcInput.clearFocus()
                ViewUtils.hideKeyboard(activity.binding.otcInput)
            }
            // Taps while isLoading is true are ignored, so no further code is submitted during a
            // pending request.
            1 -> if (!activity.isLoading) {
                activity.presenter.submitPin(ViewUtils.textOf(activity.binding.otcInput))
            }
            2 -> {
                val presenter = activity.presenter
                val provider = presenter.otpProvider
                // A non-Firebase provider resends through the presenter. Otherwise the Firebase
                // path needs both msisdn and resendToken to send the code again, and if either is
                // missing a code error is shown.
                if (provider != null && !provider.equals("Firebase", ignoreCase = true) && !provider.equals("None", ignoreCase = true)) {
                    val msisdn = presenter.msisdn
                    if (msisdn != null) presenter.resendOtp(msisdn)
                } else if (presenter.msisdn != null && presenter.resendToken != null) {
                    presenter.view.showResendButton()
                    presenter.view.sendOtpCode(presenter.msisdn!!, presenter.resendToken!!)
                } else {
                    presenter.view.showCodeError()
                }
            }
            else -> activity.components.forEach { it.onDestroy() }
        }
    }
}
