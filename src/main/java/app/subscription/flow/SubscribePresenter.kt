/*
 * Holds the subscribe screen's state and starts its requests. restoreState creates the user load,
 * SubscribeCallback starts the settings and costs requests, choosing a cost starts a consent
 * request, and processSubscribe starts the purchase. Each request sits in an observable field that
 * stays non-null until its SubscribeCallback clears it, which is how selectCost and
 * processSubscribe refuse a second request. onResume subscribes every stored request with its
 * callback pair and onPause disposes those subscriptions, so requests a pause leaves unfinished
 * are subscribed again on the next resume.
 */
package app.subscription.flow

import app.analytics.AnalyticsTracker
import android.os.Bundle
import com.galraro.data.packages.model.response.PackageCost
import com.galraro.data.packages.model.response.PackageSetting
import com.galraro.data.util.LocalisedString
import com.galraro.presentation.subscription.view.SubscribeActivity
import app.sync2.PackageTermsDependencies
import app.handlers.CallbackAdapter
import io.reactivex.disposables.Disposable
import ads.DialogHolder
import app.helpers.ViewUtils
import screen.OtpExtras
import com.galraro.presentation.subscription.view.SubscribeOtpActivity
import app.lifecycle.Presenter
import mappers.ViewHandler
import purchase.PurchaseStep
import io.reactivex.Single
import app.dispatch3.UserFetcher

class SubscribePresenter(
    val subscribeFacade: PackageTermsDependencies,
    analytics: AnalyticsTracker,
) : Presenter {

    /** The facade under the name the subscribe screen's click handlers read it by. */
    val facade: PackageTermsDependencies get() = subscribeFacade

    /**
     * The settings callback fills this in, and the costs callback reads showPrices and
     * singlePayment from it.
     */
    var packageSetting: PackageSetting? = null
    var singlePayment = false
    /** Set by the screen's focus handler (FocusInputCoroutine): true while its input does not have focus. */
    var isHidden = false
    /**
     * The user callback sets both titles from the active subscription; they are null when there is
     * none.
     */
    var renewalTitle: List<LocalisedString>? = null
    var subscriptionTitle: List<LocalisedString>? = null

    lateinit var view: SubscribeActivity
    lateinit var router: SubscribeActivity

    // Observables
    var userObservable: Single<*>? = null
    var packageSettingObservable: Single<*>? = null
    var packageCostsObservable: Single<*>? = null
    var consentObservable: Single<*>? = null
    var purchaseObservable: Single<*>? = null
    var cancelObservable: Single<*>? = null
    var dialogObservable: Single<*>? = null

    // Disposables
    var cancelDisposable: Disposable? = null
    var userDisposable: Disposable? = null
    var packageSettingDisposable: Disposable? = null
    var packageCostsDisposable: Disposable? = null
    var consentDisposable: Disposable? = null
    var dialogDisposable: Disposable? = null

    /**
     * Set in selectCost and read by the consent, purchase and OTP steps.
     */
    var selectedCost: PackageCost? = null

    fun selectCost(pkg: PackageCost) {
        // While a consent request is pending, a new tap is ignored and selectedCost keeps the
        // earlier choice. For example, tapping cost 7 and then cost 9 before the gateway arrives
        // still opens consent for cost 7.
        if (consentObservable == null) {
            selectedCost = pkg
            val costId = pkg.costId
            val consentRequest = ViewUtils.cached(subscribeFacade.packages.getConsentGateway(costId))
            consentObservable = consentRequest
            consentDisposable = ViewUtils.subscribe(
                consentRequest,
                SubscribeCallback(this, 12),
                SubscribeCallback(this, 13)
            )
        }
    }

    override fun restoreState(bundle: Bundle?) {
        // The bundle is not read. Each call builds a fresh user request that onResume then
        // subscribes, so restoreState must come before onResume for the screen to load.
        userObservable = ViewUtils.cached(UserFetcher.fetchUser(subscribeFacade.userRepository, false, 3))
    }

    fun loadCostObservable(costId: Int): Single<*> {
        // The single-payment flag is read once here into the step, so a later change does not
        // affect this request.
        val singlePayment = singlePayment
        val facade = subscribeFacade
        val userRequest = UserFetcher.fetchUser(facade.userRepository, false, 3)
        val step = PurchaseStep()
        step.facade = facade
        step.costId = costId
        step.singlePayment = singlePayment
        // The user request and the purchase step go through ad.j with ViewUtils.cached applied,
        // and the result reaches SubscribeCallback 6 or 7.
        return ViewUtils.cached(ad.j(userRequest, step, 0))
    }

    fun createCostsObservable(): Single<*> {
        val facade = subscribeFacade
        // Costs are requested for the package of the configured app id.
        return ViewUtils.cached(facade.packages.getPackage(facade.config.appId))
    }

    fun subscribeCosts(): Disposable? {
        // Returns null when no costs request is stored, and onResume assigns that null as the
        // disposable.
        return packageCostsObservable?.let {
            ViewUtils.subscribe(
                // The loading view shows as the costs request starts (CallbackAdapter 12 is a Consumer).
                (it as Single<Any>).doOnSubscribe(CallbackAdapter(this, 12)),
                SubscribeCallback(this, 8),
                SubscribeCallback(this, 9)
            )
        }
    }

    override fun onResume() {
        // Only requests still stored, meaning not yet completed, are subscribed, each with the
        // same callback indices used when it started.
        userDisposable = userObservable?.let {
            ViewUtils.subscribe(
                it,
                SubscribeCallback(this, 3),
                SubscribeCallback(this, 4)
            )
        }

        packageSettingDisposable = packageSettingObservable?.let {
            ViewUtils.subscribe(
                it,
                SubscribeCallback(this, 1),
                SubscribeCallback(this, 2)
            )
        }

        packageCostsDisposable = subscribeCosts()

        consentDisposable = consentObservable?.let {
            ViewUtils.subscribe(
                it,
                SubscribeCallback(this, 12),
                SubscribeCallback(this, 13)
            )
        }

        cancelDisposable = cancelObservable?.let {
            ViewUtils.subscribe(
                ad.j(it, ViewHandler(this, 4), 1),
                SubscribeCallback(this, 0),
                SubscribeCallback(this, 5)
            )
        }

        dialogDisposable = dialogObservable?.let {
            ViewUtils.subscribe(
                it,
                SubscribeCallback(this, 10),
                SubscribeCallback(this, 11)
            )
        }
    }

    override fun onPause() {
        userDisposable?.dispose()
        packageSettingDisposable?.dispose()
        packageCostsDisposable?.dispose()
        consentDisposable?.dispose()
        cancelDisposable?.dispose()
        dialogDisposable?.dispose()
    }

    override fun onDestroy() {}

    /** Buys the chosen cost behind a progress dialog; one purchase at a time, none before a cost is chosen. */
    fun processSubscribe() {
        val cost = selectedCost ?: return
        // A purchase already stored blocks a second one until callback 6 or 7 clears it.
        if (purchaseObservable != null) return
        DialogHolder.show(view, false)
        val request = loadCostObservable(cost.costId)
        purchaseObservable = request
        ViewUtils.subscribe(request, SubscribeCallback(this, 6), SubscribeCallback(this, 7))
    }

    /** Opens the OTP entry for the chosen cost; nothing happens before a cost is chosen. */
    fun goToOtp() {
        val cost = selectedCost ?: return
        // The OTP screen receives the chosen cost id and the single-payment flag through
        // OtpExtras.
        ViewUtils.launchForResult(router, SubscribeOtpActivity::class, router.otpLauncher, OtpExtras(cost.costId, singlePayment))
    }

    fun goBack() {
        router.finish()
    }
}
