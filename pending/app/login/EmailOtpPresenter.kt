package app.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.bottomsheet.PickerBottomSheet
import app.helpers.ViewUtils
import app.intent.MultiActionLambda
import app.lifecycle.Presenter
import app.login.facebook.EmailOtpBindingFactory
import app.login.facebook.EmailOtpCallbacks
import app.sync2.TpAuthTokenHolder
import app.task.RetryRunnable
import app.ui2.ConfirmationDialog
import com.galraro.presentation.tplogin.view.CreateAccountActivity
import com.galraro.presentation.tplogin.view.EmailOtpActivity

/**
 * Runs two independent streams: subscription for resending the code, subscription2 for verifying
 * it.
 */
class EmailOtpPresenter(val facade: TpAuthTokenHolder): Presenter {

    /**
     * One handle per stream so pausing disposes both.
     */
    var disposable: io.reactivex.disposables.Disposable? = null
    var disposable2: io.reactivex.disposables.Disposable? = null
    var subscription: ad.l_2<Unit>? = null
    var subscription2: ad.l_2<String>? = null
    var email: String? = null
    lateinit var view:EmailOtpActivity
    lateinit var router:EmailOtpActivity

    override fun onStart() {}

    override fun onResume() {

        disposable = subscription?.let{sub ->
            ViewUtils.subscribe(sub, {
                subscription = null
                view.onCodeResent()
            }, { error ->
                subscription = null
                ViewUtils.showToast(2131952199, view, 0)
                ViewUtils.show(view.binding.resendText, null)
                ViewUtils.hide(view.binding.resendProgress, null)
            })
        }
        // The verify result is acted on only if an email was restored; with a null email, success
        // does nothing.
        disposable2 = subscription2?.let{sub ->
            ViewUtils.subscribe(sub, {
                subscription2 = null
                email?.let{address ->
                    ViewUtils.startActivity(
                        router, CreateAccountActivity::class, MultiActionLambda(1, address, router),
                        2
                    )
                    // Schedules a follow-up on the router one second after launching account
                    // creation.
                    Handler(Looper.getMainLooper()).postDelayed(RetryRunnable(router, 6), 1000L)
                }
            }, { error ->
                subscription2 = null
                val oauthError = ViewUtils.parseOAuthError(error)
                // Error code 610 leads to the subscription offer instead of an error message
                if(oauthError?.errorCode?.toIntOrNull() == 610){
                    when (true) {
                        view.config.useInAppBilling -> ConfirmationDialog(view, EmailOtpCallbacks(view, 2)).show()
                        else -> PickerBottomSheet(view, 2131558529, EmailOtpBindingFactory(view, 1)).show()
                    }
                } else {
                    val description = oauthError?.errorDescription
                    view.isSubmitting = false
                    // Shows the server description when present, otherwise a generic toast.
                    description?.let { ViewUtils.showToast(view, 0, it) }?: ViewUtils.showToast(2131952199, view, 0)
                    view.binding.codeInput.isEnabled = true
                    // Clears the rejected code so the next attempt starts empty.
                    view.binding.codeInput.text = null
                    ViewUtils.hide(view.binding.verifyProgress, null)
                    ViewUtils.show(view.binding.verifyText, null)
                }
            })
        }
    }

    override fun onPause() {
        disposable?.let { Uc.a_2.dispose(it) }
        disposable2?.let { Uc.a_2.dispose(it) }
    }

    override fun restoreState(bundle: Bundle?) {
        // Without a bundle the email stays null, which blocks the success branch above.
        bundle?.let { savedState ->
            email = savedState.getString("email_address")
        }
    }

}
