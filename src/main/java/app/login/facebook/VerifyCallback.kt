/*
 * Callback for the email verification screen, chosen by kind. Kind 0 handles back presses, and any
 * other kind fills in a ConfirmationDialog passed as the argument.
 */
package app.login.facebook

import com.galraro.R
import app.helpers.ViewUtils
import app.ui2.ConfirmationDialog
import com.galraro.presentation.tplogin.view.EmailVerifyActivity

class VerifyCallback(private val activity: EmailVerifyActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Back press: cancel a running verification, otherwise leave the screen.
                if (activity.isLoading) {
                    activity.isLoading = false
                    activity.binding.editText.setBackgroundResource(R.drawable.bg_button_loading)
                    activity.binding.editText.isEnabled = true
                    ViewUtils.hide(activity.binding.loadingView, null)
                    ViewUtils.show(activity.binding.firstText, null)
                    val presenter = activity.presenter
                    presenter.pendingVerification = null
                    val subscription = presenter.verificationSubscription
                    if (subscription != null) {
                        subscription.dispose()
                    }
                } else {
                    // finishAfterTransition lets a shared-element return transition play, if one
                    // was set.
                    androidx.core.app.ActivityCompat.finishAfterTransition(activity)
                }
            }
            else -> {
                val dialog = p1 as ConfirmationDialog
                dialog.title = activity.getString(2131951650)
                dialog.message = activity.getString(2131951649)
                dialog.buttonText = activity.translations.translate(activity, "close_button")
                // The dialog's button reuses VerifyAction kind 1, which opens the registration
                // selection screen.
                dialog.onButtonClick = VerifyAction(activity, 1)
            }
        }
    }
}
