/*
 * Suspend click handler for the email screen. Kind 0 validates the typed address and starts one
 * request, and any other kind calls the back-press dispatcher. A valid address goes to an
 * availability check when tp login is enabled, and otherwise to an email OTP request. Each path
 * stores its pending stream and its subscription on the presenter, and a non-null pending field
 * stops a second tap from starting a duplicate request. A blank or invalid address shows a toast
 * and the error background, and adds a text watcher only once.
 */
package app.login.facebook

import com.galraro.R
import android.view.View
import app.dispatch4.TaggedHandler
import app.facade.AppFacadeMapper
import android.util.Patterns
import org.jetbrains.anko.sdk27.coroutines.__TextWatcher
import app.helpers.ViewUtils
import app.login.EmailVerifyCallback
import app.shell.MultiHandler
import com.galraro.data.user.UserRepository
import com.galraro.presentation.tplogin.view.EmailVerifyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class EmailCheckCoroutine(private val activity: EmailVerifyActivity, private val kind: Int) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (kind) {
            0 -> {
                // Taps are ignored while the activity reports loading.
                if (!activity.isLoading) {
                    val presenter = activity.presenter
                    val email = ViewUtils.textOf(activity.binding.editText).trim().toString()
                    if (!email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        val tpLoginEnabled = presenter.config.tpLoginEnabled
                        val appFacade = presenter.facade
                        if (tpLoginEnabled) {
                            // A non-null pending stream means a check is already in flight, so
                            // this tap is dropped.
                            if (presenter.pendingVerification == null) {
                                val request = appFacade.tpAuthFlow.checkEmailAvailability(email)
                                val mapper = AppFacadeMapper(1, appFacade, email)
                                val flatMapped = ad.j(request, mapper, 0)
                                val callback = TaggedHandler(presenter, 9)
                                // The pending field is assigned inside also, before subscribe
                                // runs, so it is already set by the time the request starts.
                                presenter.verificationSubscription = ViewUtils.subscribe(
                                        ViewUtils.applySchedulers(ad.h_2(flatMapped, callback, 1))
                                                .also { presenter.pendingVerification = it },
                                        EmailVerifyCallback(presenter, 0),
                                        EmailVerifyCallback(presenter, 1))
                            }
                        } else if (presenter.pendingEmailRequest == null) {
                            // This branch casts the facade's gateway to UserRepository, and any
                            // other gateway type throws ClassCastException.
                            val request = (appFacade.gateway as UserRepository).requestEmailOtp(email)
                            val callback = MultiHandler(presenter, 11)
                            presenter.emailRequestSubscription = ViewUtils.subscribe(
                                    ad.h_2(ViewUtils.applySchedulers(request), callback, 1)
                                            .also { presenter.pendingEmailRequest = it },
                                    EmailVerifyCallback(presenter, 2),
                                    EmailVerifyCallback(presenter, 3))
                        }
                    }
                    else {
                        val verifyView = presenter.view
                        ViewUtils.showToast(2131952061, verifyView, 0)
                        verifyView.binding.editText.setBackgroundResource(R.drawable.bg_input_error)
                        // Watch the email field once the invalid state has been shown.
                        if (!verifyView.pending) {
                            // The flag stops repeated invalid taps from stacking extra watchers on
                            // the same field.
                            verifyView.pending = true
                            val emailInput = verifyView.binding.editText
                            val watcher = __TextWatcher(Dispatchers.Main)
                            watcher.onTextChanged(ActivityContinuation(verifyView, watcher, 0))
                            emailInput.addTextChangedListener(watcher)
                        }
                    }
                }
            }
            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
