/*
 * Checks an e-mail address with a one-time code and can ask for a new code to be sent. The resend
 * request is held in subscription and the code check in subscription2. Both are subscribed in
 * onResume and disposed in onPause, and each starter calls onPause then onResume so its request
 * gets subscribed. A correct code opens account creation for the address and posts a RetryRunnable
 * one second later. A failed check either offers a subscription or resets the code field. email
 * comes from the saved bundle, and neither request starts without it.
 */
package app.login

import com.galraro.R
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.bottomsheet.PickerBottomSheet
import app.helpers.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.intent.MultiActionLambda
import app.lifecycle.Presenter
import app.login.facebook.EmailOtpBindingFactory
import app.login.facebook.EmailOtpCallbacks
import app.sync2.TpAuthTokenHolder
import app.task.RetryRunnable
import app.ui2.ConfirmationDialog
import com.galraro.presentation.tplogin.view.CreateAccountActivity
import com.galraro.presentation.tplogin.view.EmailOtpActivity

class EmailOtpPresenter(val facade: TpAuthTokenHolder): Presenter {

    var disposable: io.reactivex.disposables.Disposable? = null
    var disposable2: io.reactivex.disposables.Disposable? = null
    /**
     * The pending resend request; it is cleared by either outcome in onResume.
     */
    var subscription: ad.l_2<Unit>? = null
    /**
     * The pending code check, which yields the checked address; while it is set, verifyEmail does
     * nothing.
     */
    var subscription2: ad.l_2<String>? = null
    var email: String? = null
    lateinit var view:EmailOtpActivity
    lateinit var router:EmailOtpActivity
    lateinit var activity: EmailOtpActivity

    override fun onStart() {}

    override fun onResume() {

        disposable = subscription?.let{sub ->
            ViewUtils.subscribe(sub, {
                subscription = null
                view.onCodeResent()
            }, { error ->
                subscription = null
                ViewUtils.showToast(2131952199, view, 0)
                ViewUtils.show(view.binding.btnResendOtp, null)
                ViewUtils.hide(view.binding.resendProgress, null)
            })
        }
        disposable2 = subscription2?.let{sub ->
            ViewUtils.subscribe(sub, {
                subscription2 = null
                // With email null nothing is opened, even though the check succeeded.
                email?.let{address ->
                    ViewUtils.startActivity(
                        router, CreateAccountActivity::class, MultiActionLambda(1, address, router),
                        2
                    )
                    // Posted on the main looper, so the runnable runs on the UI thread one second
                    // after account creation is opened.
                    Handler(Looper.getMainLooper()).postDelayed(RetryRunnable(router, 6), 1000L)
                }
            }, { error ->
                subscription2 = null
                // If no OAuth error is parsed, oauthError is null: the 610 check is false and the
                // generic toast below is shown.
                val oauthError = ViewUtils.parseOAuthError(error)
                // Error code 610 leads to the subscription offer instead of an error message
                if(oauthError?.errorCode?.toIntOrNull() == 610){
                    when (true) {
                        // With in-app billing a confirmation dialog is shown; otherwise a bottom
                        // sheet with its own layout is shown.
                        view.config.useInAppBilling -> ConfirmationDialog(view, { EmailOtpCallbacks(view, 2).invoke(this) }).show()
                        else -> PickerBottomSheet(view, R.layout.email_verify_callback_0081, { EmailOtpBindingFactory(view, 1).invoke() }).show()
                    }
                } else {
                    val description = oauthError?.errorDescription
                    view.isSubmitting = false
                    // The server's description is shown when there is one, otherwise the generic
                    // error text; the code field is then cleared and enabled for a new attempt.
                    description?.let { ViewUtils.showToast(view, 0, it) }?: ViewUtils.showToast(R.string.generic_error_toast, view, 0)
                    view.binding.etOtpView.isEnabled = true
                    view.binding.etOtpView.text = null
                    ViewUtils.hide(view.binding.loadingIndicator, null)
                    ViewUtils.show(view.binding.actionText, null)
                }
            })
        }
    }

    override fun onPause() {
        disposable?.let { it.dispose() }
        disposable2?.let { it.dispose() }
    }

    /** Checks the typed code for the e-mail; the result reaches the screen through onResume. */
    fun verifyEmail() {
        val address = email ?: return
        // One check at a time.
        if (subscription2 != null) return
        view.isSubmitting = true
        view.binding.etOtpView.isEnabled = false
        ViewUtils.hide(view.binding.actionText, null)
        ViewUtils.show(view.binding.loadingIndicator, null)
        val check = facade.tpAuthSource.loginWithEmail(address, ViewUtils.textOf(view.binding.etOtpView)).map { address }
        subscription2 = ad.l_2(ViewUtils.cached(check.subscribeOn(Schedulers.io())), AndroidSchedulers.mainThread(), 0)
        // Both requests are subscribed again; a cached one is not sent twice.
        onPause()
        onResume()
    }

    /** Sends a new code to the e-mail. */
    fun resendOTP() {
        val address = email ?: return
        // Only the failure handler in onResume shows the resend button again.
        ViewUtils.hide(view.binding.btnResendOtp, null)
        ViewUtils.show(view.binding.resendProgress, null)
        val request = facade.tpAuthSource.requestEmailVerification(address).map { }
        subscription = ad.l_2(ViewUtils.cached(request.subscribeOn(Schedulers.io())), AndroidSchedulers.mainThread(), 0)
        // The same pause-then-resume step as in verifyEmail, which subscribes the new request.
        onPause()
        onResume()
    }

    override fun restoreState(bundle: Bundle?) {
        bundle?.let { savedState ->
            email = savedState.getString("email_address")
        }
    }

}
