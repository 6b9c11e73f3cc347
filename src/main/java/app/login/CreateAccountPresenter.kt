/*
 * Sends a finished account creation to the right next screen, based on its SubscriptionState, and
 * keeps the screen's pending request across pause and resume. onResume subscribes to the held
 * subscription and hands its outcome to two CreateAccountCallback instances. onPause disposes that
 * subscription but keeps the request, so the next resume subscribes to it again. navigate reads
 * state and opens the landing, onboarding or subscription screen. view, router and activity must
 * be set before any of these run.
 */
package app.login

import android.os.Bundle
import app.galsalin.AppConfig
import app.bottomsheet.PickerBottomSheet
import app.device.info.DeviceInfo
import app.helpers.ViewUtils
import app.intent.IntentInitializer
import app.lifecycle.BaseActivity
import app.lifecycle.Presenter
import app.login.facebook.CreateAccountHandler
import app.login.facebook.CreateAccountViewFactory
import app.sync2.TpAuthDependencies
import app.ui2.ConfirmationDialog
import auth.status.AccountCreationStatus
import auth.status.SubscriptionState
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SignInPassword
import com.google.android.gms.auth.api.identity.Identity
import com.galraro.presentation.initialisation.view.GenreOnboardingActivity
import com.galraro.presentation.initialisation.view.PreferencesOnboardingActivity
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.subscription.view.InAppBillingActivity
import com.galraro.presentation.subscription.view.SubscribeActivity
import com.galraro.presentation.tplogin.view.CreateAccountActivity

class CreateAccountPresenter(val facade:TpAuthDependencies, val config: AppConfig): Presenter {
    var disposable: io.reactivex.disposables.Disposable? = null
    var subscription: io.reactivex.Single<*>? = null
    /**
     * Starts as SUCCESS, so navigate opens the landing screen unless something sets another state
     * first.
     */
    var state = SubscriptionState.SUCCESS
    lateinit var view:CreateAccountActivity
    lateinit var router:CreateAccountActivity
    lateinit var activity: CreateAccountActivity

    override fun onStart() {

    }

    override fun onResume() {

        disposable = subscription?.let{sub ->
            ViewUtils.subscribe(sub, CreateAccountCallback(this, 0), CreateAccountCallback(this, 1))
        }

    }

    override fun onPause() {
        // Only the subscription is disposed; the request stays in subscription, and the next
        // onResume subscribes to it again.
        disposable?.let { it.dispose() }
    }

    override fun restoreState(bundle: Bundle?) {
        // A null bundle leaves the form untouched.
        bundle?.let { savedState ->
            val email = savedState.getString("email_address", "")
            val country = savedState.getString("country","")
            view.binding.etEmail.setText(email)
            // The e-mail is always written, even when the saved value is the empty default, but a
            // blank country keeps the field's current text; both placeholders are hidden in either
            // case.
            if(!country.isBlank()) view.binding.etCountry.setText(country)
            ViewUtils.hide(view.binding.emailPlaceholder, null)
            ViewUtils.hide(view.binding.countryPlaceholder, null)
        }
    }

    fun navigate() {
        when(state){
            SubscriptionState.SUCCESS -> {
                ViewUtils.startActivity(router, LandingActivity::class, false, IntentInitializer(10))
                // The creation screen is closed only when no landing screen is already on the back
                // stack.
                if(!BaseActivity.isLandingOnStack()) ViewUtils.finishActivity(router)
            }
            SubscriptionState.ONBOARDING_REQUIRED -> {
                if (router.config.usePreferencesOnboarding) ViewUtils.startActivity(router, PreferencesOnboardingActivity::class, false, IntentInitializer(8))
                else ViewUtils.startActivity(router, GenreOnboardingActivity::class, false, IntentInitializer(9))
                ViewUtils.finishActivity(router)
            }
            SubscriptionState.SUB_REQUIRED -> {
                // The first true flag wins: in-app billing, then the subscribe screen, otherwise
                // the landing screen with the premium deeplink.
                when{
                    router.config.useInAppBilling -> ViewUtils.startActivity(router, InAppBillingActivity::class, false, IntentInitializer(5))
                    router.config.showSubscribeScreen -> ViewUtils.startActivity(router, SubscribeActivity::class, false, IntentInitializer(6))
                    else -> {
                        val dev = router.presenter.facade.deviceRepository as DeviceInfo
                        // A deeplink that is already pending is kept; the premium one is set only
                        // when none is waiting.
                        if(dev.delayedDeeplink==null) dev.delayedDeeplink = "/pop/premium"
                        ViewUtils.startActivity(router, LandingActivity::class, false, IntentInitializer(7))
                    }

                }
                // Every subscription-required branch closes the creation screen, whereas SUCCESS
                // may leave it open.
                ViewUtils.finishActivity(router)
            }
        }
    }

}
