package app.subscription.flow

import app.analytics.AnalyticsTracker
import app.auth.dialog.PurchaseCallback
import app.dranera.DispatchingCallback
import app.galsalin.AppConfig
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import com.galraro.data.subscription.SubscriptionRepository
import com.galraro.presentation.subscription.view.InAppBillingActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.purchaseWith
import io.reactivex.disposables.Disposable

/**
 * The in-app plans screen: loads the store's current offering, buys the chosen package through the
 * store and has the purchase verified by the backend.
 */
class SubscriptionPresenter(
    val subscriptionRepository: SubscriptionRepository,
    val analytics: AnalyticsTracker,
    val config: AppConfig,
) : Presenter {

    lateinit var view: InAppBillingActivity
    lateinit var router: InAppBillingActivity

    /** The identifier of the offering shown, once loaded. */
    var offeringId: String? = null

    /** Whether a package of the shown offering starts with a free trial. */
    var trialAvailable = false

    var verifyDisposable: Disposable? = null

    val isAppreciationLoginEnabled: Boolean get() = config.plansLoginFlavor

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        loadOfferings()
    }

    override fun onDestroy() {
        verifyDisposable?.dispose()
    }

    /** Shows the current offering's packages, or the error view when there is none to show. */
    fun loadOfferings() {
        Purchases.sharedInstance.getOfferingsWith({ view.showErrorView() }) { offerings -> showOfferings(offerings) }
    }

    /** Shows the current offering's packages, or the error view when it has none. */
    fun showOfferings(offerings: com.revenuecat.purchases.Offerings) {
        val offering = offerings.current
        val packages = offering?.availablePackages.orEmpty()
        if (packages.isEmpty()) {
            view.showErrorView()
        } else {
            offeringId = offering?.identifier
            trialAvailable = packages.any { it.product.defaultOption?.freePhase != null }
            view.showPackages(packages)
        }
    }

    fun plansProcessStarted() {
        FirebaseCrashlytics.getInstance().log("Plans process started")
    }

    /** With nothing chosen, the offering is loaded again so that a package can be. */
    fun createNewOrder() {
        loadOfferings()
    }

    fun buyPackage(pkg: Package) {
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(router, pkg).build(),
            { error, userCancelled -> PurchaseCallback(router, 1)(error, userCancelled) },
            { transaction, customerInfo -> PurchaseCallback(router, 0)(transaction, customerInfo) },
        )
    }

    /** Has the backend verify the bought product; the verified answer goes on to the success path. */
    fun purchaseProduct(product: StoreProduct) {
        verifyDisposable?.dispose()
        verifyDisposable = ViewUtils.subscribe(
            ViewUtils.applySchedulers(subscriptionRepository.fetchSubscription(product.id)),
            { DispatchingCallback(17, product, this)(it) },
            { view.showError(it.message) },
        )
    }
}
