/*
 * Handles login-screen clicks, with stateId choosing the action. State 0 opens password reset, or
 * shows a toast instead when router.config.isPureEnergy is set. State 1 opens email verification,
 * state 2 validates and submits the credentials, and any other value goes back. States 0 to 2 do
 * nothing while the activity's isLoading is true. When input is blank, state 2 marks each blank
 * field and attaches at most one EmailFieldErrorWatcher per field, tracked by the activity's
 * added-flags, which that watcher resets when it detaches.
 */
package app.login.facebook

import com.galraro.R
import android.view.View
import com.galraro.presentation.tplogin.view.EmailLoginActivity
import com.galraro.presentation.tplogin.view.EmailVerifyActivity
import com.galraro.presentation.tplogin.view.ResetPasswordActivity
import app.helpers.ViewUtils
import app.intent.IntentInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.sdk27.coroutines.__TextWatcher

class EmailLoginClickHandler(
    val loginActivity: EmailLoginActivity,
    val stateId: Int
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (stateId) {
            0 -> {
                // isLoading xor true equals !isLoading, so taps are ignored while loading.
                if ((loginActivity.isLoading xor true)) {
                    val router = loginActivity.presenter.router
                    if (router.config.isPureEnergy) {
                        val msg = router.getString(2131952192)
                        ViewUtils.showToast(router, 0, msg)
                    } else {
                        ViewUtils.startActivity(router, ResetPasswordActivity::class)
                    }
                }
            }
            1 -> {
                if ((loginActivity.isLoading xor true)) {
                    val router = loginActivity.presenter.router
                    ViewUtils.startActivity(router, EmailVerifyActivity::class, false, IntentInitializer(14))
                }
            }
            2 -> {
                if ((loginActivity.isLoading xor true)) {
                    loginActivity.presenter.also { presenter ->
                        val email = ViewUtils.textOf(loginActivity.binding.etUsername)
                        val password = ViewUtils.textOf(loginActivity.binding.etPassword)
                        // Either blank field makes hasInput false. For example, an email of "  "
                        // with password "x" gives false and takes the toast path.
                        val hasInput = !(email.isBlank() || password.isBlank())
                        if (hasInput) {
                            // A non-null presenter.subscription counts as a request in progress,
                            // so repeated taps do not start a second authentication. Only the
                            // email is trimmed; the password is sent as typed.
                            if (presenter.subscription == null) presenter.authenticateUser(email.trim(), password)
                        } else presenter.view.also { screen ->
                            ViewUtils.showToast(R.string.email_password_required, screen, 0)
                            with(screen.binding) {
                                if (ViewUtils.textOf(etUsername).isBlank()) {
                                    etUsername.setBackgroundResource(2131230929)
                                    // The flag stops repeated failed submits from stacking
                                    // watchers on the same field.
                                    if (screen.isUsernameWatcherAdded xor true) {
                                        screen.isUsernameWatcherAdded = true
                                        // Restores the normal background as soon as the field is edited
                                        val watcher = __TextWatcher(Dispatchers.Main)
                                        watcher.onTextChanged(EmailFieldErrorWatcher(screen, watcher, 0))
                                        etUsername.addTextChangedListener(watcher)
                                    }
                                }
                                // Both fields are checked on their own, so when both are blank
                                // each one is marked and watched.
                                if (ViewUtils.textOf(etPassword).isBlank()) {
                                    etPassword.setBackgroundResource(2131230929)
                                    if (screen.isPasswordWatcherAdded xor true) {
                                        screen.isPasswordWatcherAdded = true
                                        val watcher = __TextWatcher(Dispatchers.Main)
                                        watcher.onTextChanged(EmailFieldErrorWatcher(screen, watcher, 1))
                                        etPassword.addTextChangedListener(watcher)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                loginActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
