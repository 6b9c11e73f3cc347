/*
 * Holds the OTP screen's state: the cost read from the opening bundle, the in-flight purchase and
 * resend requests, and their subscriptions. restoreState must run before requestOTPLib, which
 * needs costId. onResume resubscribes each stored request with its SubscribeOtpCallback pair, and
 * onPause disposes those subscriptions. The callbacks null a request when it ends, so only
 * unfinished requests are picked up again.
 */
package app.subscription.flow

import android.os.Bundle
import com.galraro.presentation.subscription.view.SubscribeOtpActivity
import app.sync2.PackagePurchaseDependencies
import io.reactivex.disposables.Disposable
import app.device.info.DeviceInfo
import app.dispatch3.UserFetcher
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import io.reactivex.Single

class SubscribeOtpPresenter(
    val subOtpFacade: PackagePurchaseDependencies,
) : Presenter {

    var productKey: String? = null
    var costId: Int? = null
    var isSinglePayment = false

    /**
     * view and router hold the same screen type, and reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: SubscribeOtpActivity
    lateinit var router: SubscribeOtpActivity

    // Observables
    var resendObservable: Single<*>? = null
    var purchaseObservable: Single<*>? = null

    // Disposables
    var resendDisposable: Disposable? = null
    var purchaseDisposable: Disposable? = null

    override fun restoreState(bundle: Bundle?) {
        // A null bundle or a missing key keeps the defaults: null product key, null cost id and no
        // single payment.
        bundle?.apply {
            if (containsKey("sub_product_key")) {
                productKey = getString("sub_product_key")
            }
            if (containsKey("sub_product_cost_id")) {
                costId = getInt("sub_product_cost_id")
            }
            if (containsKey("sub_product_is_single_payment")) {
                isSinglePayment = getBoolean("sub_product_is_single_payment")
            }
        }
    }

    override fun onResume() {
        purchaseDisposable = purchaseObservable?.let {
            ViewUtils.subscribe(
                it,
                SubscribeOtpCallback(this, 0),
                SubscribeOtpCallback(this, 1)
            )
        }

        resendDisposable = resendObservable?.let {
            ViewUtils.subscribe(
                it,
                SubscribeOtpCallback(this, 2),
                SubscribeOtpCallback(this, 3)
            )
        }
    }

    override fun onPause() {
        purchaseDisposable?.dispose()
        resendDisposable?.dispose()
    }

    override fun onDestroy() {}

    /**
     * Asks the server for a new OTP for the chosen cost: the purchase call without a code, from the
     * user's entry for this device. A tap on resend ([resend]) shows its progress meanwhile; one
     * request at a time.
     */
    fun requestOTPLib(resend: Boolean) {
        // A non-null resendObservable means a request is pending, so further calls are ignored
        // until callback 2 or 3 clears it.
        if (resendObservable != null) return
        if (resend) ViewUtils.show(view.binding.resendProgress, null)
        val costId = costId!!
        val singlePayment = isSinglePayment
        val facade = subOtpFacade
        val request = ViewUtils.cached(UserFetcher.fetchUser(facade.userRepository, false, 3).flatMap { user ->
            val uniqueId = (facade.deviceRepository as DeviceInfo).uniqueId
            // deviceId is the id of the first user device whose uniqueId matches this device's; if
            // none matches, null is sent.
            val deviceId = user.devices.firstOrNull { it.uniqueId == uniqueId }?.deviceId
            facade.packageRepository.getPremiumCosts(costId, deviceId, singlePayment)
        })
        resendObservable = request
        resendDisposable = ViewUtils.subscribe(request, SubscribeOtpCallback(this, 2), SubscribeOtpCallback(this, 3))
    }
}
