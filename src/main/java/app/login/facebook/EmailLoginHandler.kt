/*
 * Handles three callbacks of the email login screen, chosen by kind. Kind 0 launches the one-tap
 * sign-in prompt through signInLauncher, 1 launches the save-password prompt through
 * savePasswordLauncher, and any other value handles back. Back either cancels a running login or
 * finishes the screen with its exit transition.
 */
package app.login.facebook

import androidx.activity.result.IntentSenderRequest
import app.helpers.ViewUtils
import com.galraro.R
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.SavePasswordResult
import com.galraro.presentation.tplogin.view.EmailLoginActivity

class EmailLoginHandler(
    private val activity: EmailLoginActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val beginSignInResult = p1 as BeginSignInResult
                val intentSenderRequest = IntentSenderRequest.Builder(beginSignInResult.pendingIntent.intentSender).build()
                activity.signInLauncher.launch(intentSenderRequest)
            }

            1 -> {
                val savePasswordResult = p1 as SavePasswordResult
                val intentSenderRequest = IntentSenderRequest.Builder(savePasswordResult.pendingIntent.intentSender).build()
                activity.savePasswordLauncher.launch(intentSenderRequest)
            }

            else -> {
                // Back while a request is running cancels it instead of leaving the screen
                if (activity.isLoading) {
                    activity.isLoading = false
                    // Unlike the account-creation back handler, this also resets the username and
                    // password backgrounds to bg_transparent and re-enables the username field.
                    activity.binding.etUsername.setBackgroundResource(R.drawable.bg_transparent)
                    activity.binding.passwordLayout.setBackgroundResource(R.drawable.bg_transparent)
                    activity.binding.etUsername.isEnabled = true
                    activity.binding.etPassword.isEnabled = true
                    ViewUtils.hide(activity.binding.loadingView, null)
                    ViewUtils.show(activity.binding.submitIcon, null)
                    val emailLoginPresenter = activity.presenter
                    // The subscription is set to null and the disposable, if any, is disposed but
                    // kept in its field.
                    emailLoginPresenter.subscription = null
                    emailLoginPresenter.disposable?.dispose()
                } else {
                    androidx.core.app.ActivityCompat.finishAfterTransition(activity)
                }
            }

        }
    }
}
