/*
 * Handles the outcomes of the email verification, email request and document requests for
 * EmailVerifyPresenter, with one instance per outcome chosen by branch.
 * EmailVerifyPresenter.onResume passes branches 0 and 1 for pendingVerification and branches 2 and
 * 3 for pendingEmailRequest. Branch 4 and every other value clear pendingDocumentRequest. Each
 * branch first nulls its pending field, so a later onResume does not subscribe to the finished
 * request again. Every branch reads presenter.view or presenter.router, which are lateinit, so
 * they must be assigned before any result arrives.
 */
package app.login

import ads.DialogHolder
import app.bottomsheet.PickerBottomSheet
import app.helpers.subscribeBy
import app.helpers.localise
import com.galraro.data.util.LocalisedString
import app.helpers.ViewUtils.show as setText
import app.helpers.ViewUtils.hide as setVerificationFailed
import app.helpers.showToast
import app.helpers.startActivity
import app.login.facebook.StartIntentExtras
import app.login.facebook.VerifyAction
import app.login.facebook.VerifyCallback
import app.ui2.ConfirmationDialog
import com.galraro.R
import com.galraro.data.tpauthentication.model.response.EmailVerification
import com.galraro.presentation.webview.view.PDFWebViewActivity

class EmailVerifyCallback(
    val presenter: EmailVerifyPresenter,
    val branch: Int
) : (Any) -> Unit {

    override fun invoke(v: Any) {
        when (branch) {
            0 -> {
                // Branch 0 receives the value of the verification Single, and this cast throws
                // ClassCastException for any type other than EmailVerification.
                val emailVerification = v as EmailVerification
                presenter.pendingVerification = null

                // When the email is available, the OTP screen opens with the country and isLoading
                // is left untouched. Otherwise loading stops and either a ConfirmationDialog or a
                // PickerBottomSheet is shown, depending on view.config.useDialogs.
                if (emailVerification.isAvailable) {
                    presenter.router.navigateToOtp(emailVerification.country)
                } else {
                    val view = presenter.view
                    view.isLoading = false
                    if (view.config.useDialogs) {
                        ConfirmationDialog(view, VerifyCallback(view, 1)).show()
                    } else {
                        // The sheet's action runs VerifyCallback branch 0 with a null argument,
                        // while the dialog path above hands it VerifyCallback branch 1.
                        PickerBottomSheet(view, R.layout.email_verify_callback_0081, { VerifyCallback(view, 0).invoke(null) }).show()
                    }
                }
            }
            1 -> {
                presenter.pendingVerification = null
                val view = presenter.view
                view.isLoading = false
                // After the toast, the button frame gets the login button background and is
                // re-enabled, and the loading view and first text are reset through
                // setVerificationFailed and setText.
                view.showToast(R.string.networkError, 0)
                view.binding.frameLayout.setBackgroundResource(R.drawable.shape_login_button)
                view.binding.frameLayout.isEnabled = true
                setVerificationFailed(view.binding.loadingView, null)
                setText(view.binding.firstText, null)
            }
            2 -> {
                presenter.pendingEmailRequest = null
                // The email request's result value is not read, and the OTP screen opens with a
                // null country.
                presenter.router.navigateToOtp(null)
            }
            3 -> {
                presenter.pendingEmailRequest = null
                val view = presenter.view
                view.isLoading = false
                view.showToast(R.string.networkError, 0)
                view.binding.frameLayout.setBackgroundResource(R.drawable.shape_login_button)
                view.binding.frameLayout.isEnabled = true
                setVerificationFailed(view.binding.loadingView, null)
                setText(view.binding.firstText, null)
            }
            4 -> {
                val documents = v as List<*>
                presenter.pendingDocumentRequest = null
                presenter.view // throws if the view is not attached yet
                // The shared DialogHolder dialog is dismissed and cleared before the viewer is
                // considered, even when path turns out null.
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
                val router = presenter.router
                // Only LocalisedString elements of the emitted list reach localise, and any other
                // elements are dropped.
                val path = router.localise(documents.filterIsInstance<LocalisedString>())
                // A null path means no terms link in the user's language, and then no viewer is opened.
                if (path != null) {
                    router.startActivity(PDFWebViewActivity::class, false, StartIntentExtras(path, router))
                }
            }
            else -> {
                presenter.pendingDocumentRequest = null
                val view = presenter.view
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
                view.showToast(R.string.user_consent_agreement_specific_failure, 0)
            }
        }
    }
}
