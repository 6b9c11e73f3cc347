/*
 * Callbacks for the verify and resend requests of MobileOtpPresenter. Each one first nulls the
 * request field it belongs to, so the presenter can start another request of that kind. A
 * successful verify finishes the screen with a code, and a successful resend restarts the
 * countdown.
 */
package otp.presenter

import app.helpers.ViewUtils

class MobileOtpCallback(private val presenter: MobileOtpPresenter) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val presenter = presenter
        presenter.verifyRequest = null
        val router = presenter.router
        router.finishWithCode()
    }
}

class MobileOtpFailureCallback(private val presenter: MobileOtpPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val presenter = presenter
        presenter.verifyRequest = null
        val oauthError = ViewUtils.parseOAuthError(error)
        // Error code 610 ends the screen exactly as a success does. Any other error, or one that
        // cannot be parsed, returns the screen to idle.
        if (oauthError != null && oauthError.errorCode?.toIntOrNull() == 610) {
            val router = presenter.router
            router.finishWithCode()
            return
        }
        val view = presenter.view
        oauthError?.errorDescription
        view.showIdle()
    }
}

class MobileOtpResendCallback(private val presenter: MobileOtpPresenter) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val presenter = presenter
        presenter.resendRequest = null
        val view = presenter.view
        view.startCountdown()
    }
}

class MobileOtpResendFailureCallback(private val presenter: MobileOtpPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val presenter = presenter
        presenter.resendRequest = null
        val view = presenter.view
        // A failed resend shows the code error but does not restart the countdown.
        view.showCodeError()
    }
}
