/*
 * Reports an account-creation request's end to its presenter's view. On success it records the
 * returned status, shows a follow-up prompt and offers the typed email and password to the
 * platform's credential-saving client; on failure it shows a toast and puts the form back into its
 * editable state.
 */
package app.login

import com.galraro.R
import app.bottomsheet.PickerBottomSheet
import app.helpers.ViewUtils
import app.login.facebook.CreateAccountHandler
import app.login.facebook.CreateAccountViewFactory
import app.ui2.ConfirmationDialog
import auth.status.AccountCreationStatus
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SignInPassword
import com.google.android.gms.auth.api.identity.Identity

/**
 * The account creation's result, for the presenter's resume and the submit chain alike: kind 0 the
 * created account's status, any other kind the failure.
 */
class CreateAccountCallback(val presenter: CreateAccountPresenter, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        with(presenter) {
            when (kind) {
                0 -> {
                    val evt = result as AccountCreationStatus
                // Both branches drop the finished request's subscription before touching the view.
                subscription = null
                state = evt.status

                // The config decides the prompt: the confirmation dialog when in-app billing is
                // used, otherwise the picker sheet.
                if(view.config.useInAppBilling){
                    ConfirmationDialog(view, CreateAccountHandler(view, 2)).show()
                } else {
                    PickerBottomSheet(view, R.layout.create_account_presenter_007b, { CreateAccountViewFactory(view, 1).invoke() }).show()
                }
                // The email is the field's raw text, while the password is read through
                // ViewUtils.textOf.
                Identity.getCredentialSavingClient(view).savePassword(
                    SavePasswordRequest.builder().setSignInPassword(SignInPassword(view.binding.etEmail.text.toString(),
                        ViewUtils.textOf(view.binding.etPassword))).build()
                ).addOnSuccessListener(CreateAccountHandler(view, 0))
                }
                else -> {
                subscription = null
                ViewUtils.showToast(2131952199, view, 0)
                // The form takes input again and the submit icon replaces the loading view.
                view.isLoading = false
                view.binding.etPassword.isEnabled = true
                view.binding.submitButton.isEnabled = true
                ViewUtils.hide(view.binding.loadingView, null)
                ViewUtils.show(view.binding.submitIcon, null)
                }
            }
        }
    }
}
