/*
 * Callbacks for a mobile verification run by BitCodecs. Both first clear its subscription field. A
 * success starts the OTP flow with the stored action token, and a failure branches on the parsed
 * error code.
 */
package otp.presenter

import app.helpers.ViewUtils
import com.galraro.presentation.subscription.view.SubscribeProcessActivity

class MobileVerifyCallback(val presenter: BitCodecs) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val presenter = presenter
        presenter.subscription = null
        val router = presenter.router
        router.startOtpFlow(presenter.actionToken)
    }
}

class MobileVerifyFailureCallback(val presenter: BitCodecs) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val presenter = presenter
        presenter.subscription = null
        val oauthError = ViewUtils.parseOAuthError(error)
        if (oauthError != null) {
            // Code 600 re-enables the verify button, swaps the loader for the next button, and
            // opens SubscribeProcessActivity with this screen's intent extras. Code 603 shows the
            // already-registered state. Any other or unparsed error shows the generic error.
            if (oauthError.errorCode?.toIntOrNull() == 600) {
                val router = presenter.router
                router.isVerifying = false
                router.binding.btnVerify.isEnabled = true
                ViewUtils.hide(router.binding.loadingIndicator, null)
                ViewUtils.show(router.binding.nextButton, null)
                ViewUtils.startForResult(router, SubscribeProcessActivity::class, { it.putExtras(router.intent) }, 2)
            } else if (oauthError.errorCode?.toIntOrNull() == 603) {
                val view = presenter.view
                view.showAlreadyRegistered()
            } else {
                val view = presenter.view
                view.showError(null)
            }
        } else {
            val view = presenter.view
            view.showError(null)
        }
    }
}
