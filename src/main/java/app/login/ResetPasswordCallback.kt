/*
 * Handles the result of ResetPasswordPresenter's reset-password Single, with one instance per
 * outcome. Both branches clear pendingSource, stop loading, re-enable the submit button, and reset
 * the progress and message views. Branch 0 then shows a confirmation as a dialog or a bottom
 * sheet, depending on view.config.useDialogs. Every other branch shows a network error toast
 * instead.
 */
package app.login

import app.bottomsheet.PickerBottomSheet
import app.helpers.ViewUtils.show as setText
import app.helpers.ViewUtils.hide as setVerificationFailed
import app.helpers.showToast
import app.login.facebook.ResetPasswordSheetAction
import app.login.facebook.ResetPasswordViewLambda
import app.ui2.ConfirmationDialog
import com.galraro.R

class ResetPasswordCallback(
    val presenter: ResetPasswordPresenter,
    val branch: Int
) : (Any) -> Unit {

    override fun invoke(v: Any) {
        when (branch) {
            0 -> {
                // The emitted value is not read, and reaching this branch is enough to show the
                // confirmation.
                presenter.pendingSource = null
                val view = presenter.view
                view.isLoading = false
                view.binding.submitButton.isEnabled = true
                setVerificationFailed(view.binding.progressView, null)
                setText(view.binding.messageView, null)
                val config = view.config
                if (config.useDialogs) {
                    ConfirmationDialog(view, ResetPasswordViewLambda(view, 1)).show()
                } else {
                    PickerBottomSheet(view, 2131558533, ResetPasswordSheetAction(view, 1)).show()
                }
            }
            else -> {
                presenter.pendingSource = null
                val view = presenter.view
                view.showToast(R.string.networkError, 0)
                view.isLoading = false
                view.binding.submitButton.isEnabled = true
                setVerificationFailed(view.binding.progressView, null)
                setText(view.binding.messageView, null)
            }
        }
    }
}
