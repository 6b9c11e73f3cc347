/*
 * Runs sign-in on the e-mail screen. Typed credentials and a Facebook login each build an RxJava
 * chain: it signs in for this device, resolves the account's status and wraps it in a LoginStatus.
 * The chain is passed through applySchedulers and ViewUtils.cached and kept in subscription. Each
 * starter then calls onPause and onResume, so the screen subscribes through the same path it uses
 * after coming back from the background. On success the code records state and then either routes
 * through navigate or first offers to save the password; on failure it unlocks the form.
 */
package app.login

import com.galraro.R
import android.os.Bundle
import app.galsalin.AppConfig
import app.device.info.DeviceInfo
import app.helpers.ViewUtils
import app.intent.IntentInitializer
import app.lifecycle.BaseActivity
import app.lifecycle.Presenter
import app.login.facebook.EmailLoginHandler
import app.login.facebook.EmailLoginListener
import app.sync2.TpAuthDependencies
import app.sync2.SubscriptionStatusMapper
import app.helpers.applySchedulers
import auth.status.AccountCreationStatus
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.model.LoginType
import auth.status.SubscriptionState
import auth.status.LoginStatus
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SignInPassword
import com.google.android.gms.auth.api.identity.Identity
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.lifecycleScope
import app.login.facebook.EmailLoginClickHandler
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.launch
import com.galraro.presentation.initialisation.view.GenreOnboardingActivity
import com.galraro.presentation.initialisation.view.PreferencesOnboardingActivity
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.subscription.view.InAppBillingActivity
import com.galraro.presentation.subscription.view.SubscribeActivity
import com.galraro.presentation.tplogin.view.EmailLoginActivity

/**
 * Presenter for email sign-in: replays a pending login result on resume and routes by the
 * resulting SubscriptionState.
 */
class EmailLoginPresenter(val facade: TpAuthDependencies, val config: AppConfig): Presenter {

    var disposable: io.reactivex.disposables.Disposable? = null
    /**
     * Non-null means a login is in flight, and authenticateUser and loginWithFacebook then refuse
     * to start another; both handlers in onResume clear it.
     */
    var subscription: io.reactivex.Single<LoginStatus>? = null
    lateinit var view:EmailLoginActivity
    lateinit var router:EmailLoginActivity
    lateinit var activity: EmailLoginActivity
    /**
     * Stays null until a login succeeds; while it is null, navigate does nothing.
     */
    var state: SubscriptionState? = null

    override fun onStart() {

    }

    override fun onResume() {

        // Subscribes to the held request on every resume until one of the two handlers below
        // clears it.
        disposable = subscription?.let{s ->
            ViewUtils.subscribe(s, { evt ->
                subscription = null
                state = evt.status
                // A one-tap sign-in routes straight away; a typed login first asks the
                // credential-saving client to store the username and password, and the handlers
                // registered on that task carry on from there.
                if (view.isOneTapSignIn){
                    view.presenter.navigate()
                } else {
                    Identity.getCredentialSavingClient(view).savePassword(
                        SavePasswordRequest.builder().setSignInPassword(SignInPassword(ViewUtils.textOf(view.binding.etUsername), ViewUtils.textOf(view.binding.etPassword))).build()
                    ).addOnSuccessListener(EmailLoginHandler(view, 1))
                        .addOnCompleteListener(EmailLoginListener(view, 1))
                }
            }, { error ->
                subscription = null
                // Undoes authenticateUser's locking: the loading flag goes off, both fields are
                // enabled again and the spinner is swapped back for the submit icon, with a toast
                // and a new background on the two inputs.
                val v = view
                v.isLoading = false
                ViewUtils.showToast(2131952377, v, 0)
                v.binding.etUsername.setBackgroundResource(R.drawable.bg_button_loading)
                v.binding.passwordLayout.setBackgroundResource(R.drawable.bg_button_loading)
                v.binding.etUsername.isEnabled = true
                v.binding.etPassword.isEnabled = true
                ViewUtils.hide(v.binding.loadingView, null)
                ViewUtils.show(v.binding.submitIcon, null)

            })
        }

    }

    override fun onPause() {
        // Only disposes; subscription is kept so that onResume can subscribe to it again.
        disposable?.let { it.dispose() }
    }

    override fun restoreState(bundle: Bundle?) {
        // Every restore starts a one-tap sign-in with the view's client and request, whether or
        // not a bundle was saved; the bundle itself is not read.
        view.oneTapClient.beginSignIn(view.signInRequest)
            .addOnSuccessListener(EmailLoginHandler(view, 0))
            .addOnFailureListener(EmailLoginListener(view, 0))
    }

    /**
     * Signs in with the typed e-mail and password on this device: the token becomes the session's, the
     * user is loaded and the result tells where to go next. The form is locked meanwhile; onResume
     * subscribes to the request and unlocks the form again on a failure.
     */
    fun authenticateUser(email: String, password: String) {
        // Ignored while an earlier request is still pending.
        if (subscription != null) return
        val v = view
        v.isLoading = true
        v.binding.etUsername.isEnabled = false
        v.binding.etPassword.isEnabled = false
        ViewUtils.hide(v.binding.submitIcon, null)
        ViewUtils.show(v.binding.loadingView, null)
        // The cast throws a ClassCastException if deviceRepository is not a DeviceInfo.
        val uniqueId = (facade.deviceRepository as DeviceInfo).uniqueId
        val signIn = facade.tpAuthRepository.loginWithThirdParty(uniqueId, email, password, LoginType.USERNAME)
            .map { facade.authRepository.saveToken(it as AuthenticationToken)!! }
        // The signed-in result goes through ad.j with one mapper and then through the other
        // mapper; the resulting AccountCreationStatus supplies the status for LoginStatus.
        val status = ad.j(signIn, SubscriptionStatusMapper(facade, 1), 0)
            .map(SubscriptionStatusMapper(facade, 0))
            .map { LoginStatus((it as AccountCreationStatus).status) }
        subscription = ViewUtils.cached(status.applySchedulers())
        // Pause then resume drops any earlier subscription and subscribes the new request through
        // onResume's handlers.
        onPause()
        onResume()
    }

    /** The keyboard's done action submits the form as the submit button does. */
    fun login() {
        view.lifecycleScope.launch { EmailLoginClickHandler(view, 2).invoke(this, view.binding.btnSubmit) }
    }

    /** Starts a one-tap sign-in; its intent is launched for [launcher], whose result comes to [onGoogleSignInResult]. */
    fun loginWithGoogle(client: SignInClient, request: BeginSignInRequest, launcher: ActivityResultLauncher<IntentSenderRequest>) {
        // Only a successful start launches the sign-in intent; a failure goes to the same listener
        // that restoreState uses.
        client.beginSignIn(request)
            .addOnSuccessListener { result -> launcher.launch(IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()) }
            .addOnFailureListener(EmailLoginListener(view, 0))
    }

    /** Receives the Facebook login's result for this screen. */
    val fbCallbackManager: com.facebook.CallbackManager by lazy { com.facebook.CallbackManager.Factory.create() }

    /**
     * Facebook sign-in: the access token is exchanged for a session token on this device, then the
     * result is resolved and shown as for the typed credentials; one request at a time.
     */
    fun loginWithFacebook() {
        // Checked here and again in onSuccess, because the Facebook result can arrive after
        // another request has started.
        if (subscription != null) return
        val manager = com.facebook.login.LoginManager.getInstance()
        // The callback is registered on the shared LoginManager against this screen's
        // fbCallbackManager, so Facebook results fed into that manager arrive here.
        manager.registerCallback(fbCallbackManager, object : com.facebook.FacebookCallback<com.facebook.login.LoginResult> {
            override fun onSuccess(result: com.facebook.login.LoginResult) {
                if (subscription != null) return
                val v = view
                // Only the loading flag and the spinner change here; the text fields keep their
                // enabled state.
                v.isLoading = true
                ViewUtils.hide(v.binding.submitIcon, null)
                ViewUtils.show(v.binding.loadingView, null)
                val uniqueId = (facade.deviceRepository as DeviceInfo).uniqueId
                val provider = v.getString(com.galraro.R.string.login_provider_facebook)
                // The access token goes straight to loginWithProvider, together with the device
                // id, the Facebook login type's value and a provider name taken from a string
                // resource; unlike the typed login, no saveToken step follows.
                val signIn = facade.authRepository.loginWithProvider(uniqueId, LoginType.FACEBOOK.value, result.accessToken.token, provider)
                val status = ad.j(signIn, SubscriptionStatusMapper(facade, 1), 0)
                    .map(SubscriptionStatusMapper(facade, 0))
                    .map { LoginStatus((it as AccountCreationStatus).status) }
                subscription = ViewUtils.cached(status.applySchedulers())
                onPause()
                onResume()
            }

            override fun onCancel() {
                // A cancel only shows a toast; no request is stored, so a new attempt can start.
                ViewUtils.showToast(com.galraro.R.string.login_cancelled, view, 0)
            }

            override fun onError(error: com.facebook.FacebookException) {
                ViewUtils.showToast(R.string.email_login_failed, view, 0)
            }
        })
        // Asks for the email and public_profile permissions; the callback above fires only once
        // the activity's result is passed to fbCallbackManager.
        manager.logIn(view, fbCallbackManager, listOf("email", "public_profile"))
    }

    /** A one-tap credential fills the form and logs in, as the saved-password result does. */
    fun onGoogleSignInResult(client: SignInClient, data: Intent?) {
        // The returned intent is wrapped as a RESULT_OK result for the same listener that handles
        // restoreState's sign-in.
        EmailLoginListener(view, 0).onActivityResult(ActivityResult(Activity.RESULT_OK, data))
    }

    /** A picked sign-in hint fills the username field. */
    fun googleLoginHintSelected(data: Intent?) {
        // getSignInCredentialFromIntent throws ApiException when the intent carries no credential;
        // the username field then gets focus and the keyboard.
        try {
            view.binding.etUsername.setText(Identity.getSignInClient(view).getSignInCredentialFromIntent(data).id)
        } catch (exception: ApiException) {
            ViewUtils.focusAndShowKeyboard(view.binding.etUsername)
        }
    }

    fun navigate() {
        // A null state, meaning no login has succeeded yet, falls to the else branch and does
        // nothing.
        when(state){
            SubscriptionState.ONBOARDING_REQUIRED -> {
                if (router.config.usePreferencesOnboarding) ViewUtils.startActivity(router, PreferencesOnboardingActivity::class, false, IntentInitializer(15))
                else ViewUtils.startActivity(router, GenreOnboardingActivity::class, false, IntentInitializer(16))
                ViewUtils.finishActivity(router)
            }
            SubscriptionState.SUCCESS -> {
                ViewUtils.startActivity(router, LandingActivity::class, false, IntentInitializer(17))
                // This screen is closed only when no landing screen is already on the back stack.
                if(!BaseActivity.isLandingOnStack()) ViewUtils.finishActivity(router)
            }
            SubscriptionState.SUB_REQUIRED -> {
                // The flags are checked in order: in-app billing, then the subscribe screen,
                // otherwise the landing screen with the premium deeplink; every branch then closes
                // this screen.
                when{
                    router.config.useInAppBilling -> ViewUtils.startActivity(router, InAppBillingActivity::class, false, IntentInitializer(11))
                    router.config.showSubscribeScreen -> ViewUtils.startActivity(router, SubscribeActivity::class, false, IntentInitializer(12))
                    else -> {
                        // Here the device info is read from facade.store; a pending deeplink is
                        // kept, and the premium one is set only when none is waiting.
                        val dev = router.presenter.facade.store as DeviceInfo
                        if(dev.delayedDeeplink==null) dev.delayedDeeplink = "/pop/premium"
                        ViewUtils.startActivity(router, LandingActivity::class, false, IntentInitializer(13))
                    }
                }
                ViewUtils.finishActivity(router)
            }
            else -> {}
        }
    }

}
