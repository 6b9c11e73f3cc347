/*
 * Handles three callbacks of the account-creation screen, chosen by kind: 0 launches the
 * save-password prompt from a SavePasswordResult, 1 handles back, and any other value fills in a
 * ConfirmationDialog. Clearing the presenter's subscription on back matters because
 * CreateAccountSubmit ignores a new submit while that field is set.
 */
package app.login.facebook

import androidx.activity.result.IntentSenderRequest
import app.helpers.ViewUtils
import app.ui2.ConfirmationDialog
import com.galraro.R
import com.google.android.gms.auth.api.identity.SavePasswordResult
import com.galraro.presentation.tplogin.view.CreateAccountActivity

class CreateAccountHandler(
    private val activity: CreateAccountActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if kind 0 receives anything but a SavePasswordResult, and the
                // result's pending intent is wrapped so the activity's resultLauncher can start
                // it.
                val result = p1 as SavePasswordResult
                val intentSenderRequest = IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()
                activity.resultLauncher.launch(intentSenderRequest)
            }

            1 -> {
                // Back while a request is running cancels it instead of leaving the screen
                if (activity.isLoading) {
                    activity.isLoading = false
                    activity.binding.etPassword.isEnabled = true
                    activity.binding.etConfirmPassword.isEnabled = true
                    ViewUtils.hide(activity.binding.loadingView, null)
                    ViewUtils.show(activity.binding.submitIcon, null)
                    val createAccountPresenter = activity.presenter
                    // Nulling this field lets the next submit pass the subscription check in
                    // CreateAccountSubmit. The disposable is disposed but stays in its field.
                    createAccountPresenter.subscription = null
                    createAccountPresenter.disposable?.dispose()
                } else {
                    androidx.core.app.ActivityCompat.finishAfterTransition(activity)
                }
            }

            else -> {
                // Any kind other than 0 or 1 lands here, so the argument must be a
                // ConfirmationDialog.
                val confirmationDialog = p1 as ConfirmationDialog
                confirmationDialog.title = activity.getString(R.string.politize)
                confirmationDialog.buttonText = activity.translations.translate(activity, "close_button")
                // Dismissing the dialog moves on to the next screen.
                confirmationDialog.onDismiss = { CreateAccountViewFactory(activity, 2).invoke() }
            }

        }
    }
}
