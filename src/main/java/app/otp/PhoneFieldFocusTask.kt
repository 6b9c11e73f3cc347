/*
 * Runnable that clears focus from the phone-number field and then shows the keyboard for it; both
 * kind branches do the same steps.
 */
package app.otp

import app.helpers.showKeyboard
import com.galraro.presentation.otp.view.MobileVerifyActivity

class PhoneFieldFocusTask(private val activity: MobileVerifyActivity, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                activity.binding.msisdnInput.clearFocus()
                activity.binding.msisdnInput.showKeyboard()
            }
            else -> {
                activity.binding.msisdnInput.clearFocus()
                activity.binding.msisdnInput.showKeyboard()
            }
        }
    }
}
