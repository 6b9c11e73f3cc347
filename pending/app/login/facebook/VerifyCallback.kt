package app.login.facebook

import app.helpers.ViewUtils
import app.ui2.ConfirmationDialog
import com.galraro.presentation.tplogin.view.EmailVerifyActivity

class VerifyCallback(private val activity: EmailVerifyActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Back press: cancel a running verification, otherwise leave the screen.
                if (activity.isAwaitingVerification) {
                    activity.isAwaitingVerification = false
                    activity.binding.emailInput.setBackgroundResource(2131230928)
                    activity.binding.emailInput.isEnabled = true
                    ViewUtils.hide(activity.binding.loadingIndicator, null)
                    ViewUtils.show(activity.binding.submitLabel, null)
                    val presenter = activity.presenter
                    presenter.pendingVerification = null
                    val subscription = presenter.verificationSubscription
                    if (subscription != null) {
                        // Disposing stops the in-flight verification, so its result never reaches
                        // the screen.
                        Uc.a_2.dispose(subscription)
                    }
                } else {
                    Q.b_2.a(activity)
                }
            }
            else -> {
                val dialog = p1 as ConfirmationDialog
                dialog.title = activity.getString(2131951650)
                dialog.message = activity.getString(2131951649)
                dialog.buttonText = activity.translations.translate(activity, "close_button")
                // Kind 1 of VerifyAction runs when the dialog button is pressed.
                dialog.onButtonClick = VerifyAction(activity, 1)
            }
        }
    }
}
