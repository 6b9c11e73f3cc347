/*
 * Serves three OTP-screen callbacks, selected by stateId. State 0 fills the "[email]" placeholder
 * in a string, and state 1 handles close. Any other value configures a ConfirmationDialog whose
 * dismissal runs EmailOtpBindingFactory state 2.
 */
package app.login.facebook

import com.galraro.presentation.tplogin.view.EmailOtpActivity
import app.ui2.ConfirmationDialog
import app.helpers.ViewUtils
import navigation.Navigator

class EmailOtpCallbacks(
    val otpActivity: EmailOtpActivity,
    val stateId: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val activity = otpActivity
        return when (stateId) {
            0 -> (arg as String?)?.replace("[email]", activity.intent.extras?.getString("email_address")
                ?: "[email]", false)
            1 -> {
                with(activity) {
                    // While isResendEnabled is true, the first close re-enables input, hides the
                    // loading indicator and disposes presenter.disposable instead of leaving. Only
                    // a close with the flag false finishes the activity.
                    if (isResendEnabled) {
                        isResendEnabled = false
                        binding.etOtpView.isEnabled = true
                        ViewUtils.hide(binding.loadingIndicator, null)
                        ViewUtils.show(binding.actionText, null)
                        presenter.subscription = null
                        presenter.disposable?.dispose()
                    } else Navigator.finish(this)
                }
                Unit
            }
            else -> {
                // Any arg type other than ConfirmationDialog throws ClassCastException here.
                val dialog = arg as ConfirmationDialog
                with(dialog) {
                    title = otpActivity.getString(2131951650)
                    message = otpActivity.getString(2131951649)
                    buttonText = otpActivity.translations.translate(otpActivity, "close_button")
                    onDismiss = { EmailOtpBindingFactory(otpActivity, 2).invoke() }
                }
                Unit
            }
        }
    }
}
