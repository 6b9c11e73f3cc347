package app.subscription.flow

import app.analytics.AnalyticsTracker
import android.os.Bundle
import com.galraro.data.packages.model.response.PackageCost
import com.galraro.data.packages.model.response.PackageSetting
import com.galraro.data.util.LocalisedString
import com.galraro.presentation.subscription.view.SubscribeActivity
import disposal.HandleDisposer
import app.sync2.PackageTermsDependencies
import app.handlers.CallbackAdapter
import handles.RequestHandle
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import mappers.ViewHandler
import purchase.PurchaseStep
import requests.SharedRequest
import users.UserRequests

/**
 * Keeps the subscribe screen's state and its requests; each observable stays set until its
 * callback clears it.
 */
class SubscribePresenter(
    val subscribeFacade: PackageTermsDependencies,
    analytics: AnalyticsTracker,
) : Presenter {

    var packageSetting: PackageSetting? = null
    var singlePayment = false
    var renewalTitle: List<LocalisedString>? = null
    var subscriptionTitle: List<LocalisedString>? = null

    lateinit var view: SubscribeActivity
    lateinit var router: SubscribeActivity

    // Observables
    var userObservable: SharedRequest<*>? = null
    var packageSettingObservable: SharedRequest<*>? = null
    var packageCostsObservable: SharedRequest<*>? = null
    var consentObservable: SharedRequest<*>? = null
    var purchaseObservable: SharedRequest<*>? = null
    var cancelObservable: SharedRequest<*>? = null
    var dialogObservable: SharedRequest<*>? = null

    // Disposables
    var cancelDisposable: RequestHandle? = null
    var userDisposable: RequestHandle? = null
    var packageSettingDisposable: RequestHandle? = null
    var packageCostsDisposable: RequestHandle? = null
    var consentDisposable: RequestHandle? = null
    var dialogDisposable: RequestHandle? = null

    /**
     * Set by selectCost and read by the purchase and consent callbacks, which throw if it is null.
     */
    var selectedCost: PackageCost? = null

    fun selectCost(pkg: PackageCost) {
        // Ignores a new selection while a consent request is still pending, so only one consent
        // request runs at a time.
        if (consentObservable == null) {
            selectedCost = pkg
            val costId = pkg.costId
            val consentRequest = ViewUtils.cached(subscribeFacade.packages.loadConsentGateway(costId))
            consentObservable = consentRequest
            consentDisposable = ViewUtils.subscribe(
                consentRequest,
                SubscribeCallback(this, 12),
                SubscribeCallback(this, 13)
            )
        }
    }

    /**
     * The bundle is ignored; every restore starts a new user fetch.
     */
    override fun restoreState(bundle: Bundle?) {
        userObservable = ViewUtils.cached(UserRequests.fetchUser(subscribeFacade.userRepository, false, 3))
    }

    /**
     * Chains a user fetch into a PurchaseStep; the singlePayment value is taken when the chain is
     * built.
     */
    fun loadCostObservable(costId: Int): SharedRequest<*> {
        val singlePayment = singlePayment
        val facade = subscribeFacade
        val userRequest = UserRequests.fetchUser(facade.userRepository, false, 3)
        val step = PurchaseStep()
        step.facade = facade
        step.costId = costId
        step.singlePayment = singlePayment
        return ViewUtils.cached(ad.j(userRequest, step, 0))
    }

    fun createCostsObservable(): SharedRequest<*> {
        val facade = subscribeFacade
        return ViewUtils.cached(facade.packages.loadCosts(facade.config.packageGroup))
    }

    /**
     * Returns null when no costs request exists, which leaves packageCostsDisposable null.
     */
    fun subscribeCosts(): RequestHandle? {
        return packageCostsObservable?.let {
            ViewUtils.subscribe(
                ad.j(it, CallbackAdapter(this, 12), 1),
                SubscribeCallback(this, 8),
                SubscribeCallback(this, 9)
            )
        }
    }

    /**
     * Subscribes again to every request that is still pending. Requests that have finished have
     * already been nulled by their callbacks and are skipped.
     */
    override fun onResume() {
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

        // Uses the same mapping as the first costs subscription, so a resume delivers the same
        // kind of list.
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

    /**
     * Only the subscriptions are dropped; the observables stay so onResume can pick up their
     * results. The purchase request has no handle here, so its subscription is not disposed.
     */
    override fun onPause() {
        userDisposable?.let { HandleDisposer.dispose(it) }
        packageSettingDisposable?.let { HandleDisposer.dispose(it) }
        packageCostsDisposable?.let { HandleDisposer.dispose(it) }
        consentDisposable?.let { HandleDisposer.dispose(it) }
        cancelDisposable?.let { HandleDisposer.dispose(it) }
        dialogDisposable?.let { HandleDisposer.dispose(it) }
    }

    override fun onDestroy() {}
}
