package app.login

import android.net.Uri
import android.os.Bundle
import com.galraro.R
import android.os.Handler
import android.os.Looper
import app.galsalin.AppConfig
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import app.login.facebook.AccountCreationIntentSetter
import app.sync2.UserSessionHolder
import app.task.RetryRunnable
import com.galraro.data.user.UserRepository
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.subscription.view.SubscribeProcessActivity
import com.galraro.presentation.tplogin.view.RichLoginSelectionActivity
import com.galraro.presentation.tplogin.view.CreateAccountActivity
import com.galraro.presentation.tplogin.view.EmailLoginActivity
import io.reactivex.disposables.Disposable

class RichLoginPresenter(
    val facade: UserSessionHolder,
    private val config: AppConfig
) : Presenter {

    lateinit var router: RichLoginSelectionActivity
    lateinit var view: RichLoginSelectionActivity

    var subscription: Disposable? = null
    var pendingSource: io.reactivex.Single<Any>? = null
    // when set, the next onResume skips subscribing once
    var resumed = false

    override fun onCreate(savedState: Bundle?) {}

    override fun onPause() {
        resumed = false
        // Disposes without nulling the field; the next onResume replaces it.
        subscription?.let { it.dispose() }
    }

    override fun onResume() {
        // The skipped resume neither subscribes nor clears pendingSource, so a later resume still
        // picks it up.
        if (resumed) {
            resumed = false
        } else {
            // Success and failure share one handler class, told apart by kind 0 and 1.
            subscription = pendingSource?.let {
                ViewUtils.subscribe(it, LoginResultHandler(this, 0), LoginResultHandler(this, 1))
            }
        }
    }

    override fun onDestroy() {}

    fun openSubscribeProcess(
        mode: Int,
        msisdn: String,
        authToken: String,
        authSource: String?
    ) {
        // Queued on the main looper half a second ahead, so it runs after the subscribe screen has
        // been launched.
        Handler(Looper.getMainLooper()).postDelayed(
            RetryRunnable(router, 8),
            500L
        )
        ViewUtils.startActivity(
            router,
            SubscribeProcessActivity::class,
            false,
            AccountCreationIntentSetter(mode, 1, msisdn, authToken, authSource)
        )
    }

    /** The email button and, in the sign-up layout, the login button open the email sign-in. */
    fun onEmailLoginClicked() = ViewUtils.startActivity(router, EmailLoginActivity::class)

    fun onLoginClicked() = onEmailLoginClicked()

    /** Sign-up opens account creation. */
    fun onSignUpClicked() = ViewUtils.startActivity(router, CreateAccountActivity::class)

    /** The mobile button shows the number entry on this screen. */
    fun onMobileLoginClicked() = view.showMobileForm()

    /** The terms and privacy links open their pages. */
    fun onTermsClicked() = ViewUtils.openUri(router, Uri.parse(router.getString(R.string.link_terms)))

    fun onPrivacyClicked() = ViewUtils.openUri(router, Uri.parse(router.getString(R.string.link_privacy_policy)))

    /** Skipping sign-in goes on to the landing screen without an account, closing this one. */
    fun onSkipLoginClicked() = ViewUtils.startActivity(router, LandingActivity::class, true)

    /** A tap on the header row leaves the screen, as the back arrow in it does. */
    fun onHeaderClicked() = router.onBackPressed()

    /** Continue goes on to the number screen with the configured OTP provider. */
    fun onContinueClicked() = showLoginType(null)

    fun showError() {
        val activity = router
        activity.resetLoginState()
        // The message is looked up by raw resource id.
        val msg = activity.getString(2131952378)
        ViewUtils.showMessage(msg, activity, false, 6)
    }

    fun showLoginType(loginType: String?) {
        // An explicit login type wins; otherwise EtLocal takes precedence over Twilio, and "None"
        // is used when neither is enabled.
        val type = loginType
            ?: if (config.etLocalEnabled) "EtLocal"
            else if (config.twilioEnabled) "Twilio"
            else "None"
        // Throws ClassCastException if the gateway is not a UserRepository.
        val terms = (facade.gateway as UserRepository).terms
        router.startMobileVerify(type, terms)
    }
}
