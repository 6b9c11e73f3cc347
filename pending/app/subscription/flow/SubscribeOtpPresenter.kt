package app.subscription.flow

import android.os.Bundle
import com.galraro.presentation.subscription.view.SubscribeOtpActivity
import disposal.HandleDisposer
import app.sync2.PackagePurchaseDependencies
import handles.RequestHandle
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import requests.SharedRequest

/**
 * Holds the OTP screen's state and its in-flight purchase and resend requests across pause and
 * resume.
 */
class SubscribeOtpPresenter(
    val subOtpFacade: PackagePurchaseDependencies,
) : Presenter {

    var productKey: String? = null
    var costId: Int? = null
    var isSinglePayment = false

    lateinit var view: SubscribeOtpActivity
    lateinit var router: SubscribeOtpActivity

    // Observables
    var resendObservable: SharedRequest<*>? = null
    var purchaseObservable: SharedRequest<*>? = null

    // Disposables
    var resendDisposable: RequestHandle? = null
    var purchaseDisposable: RequestHandle? = null

    /**
     * A key missing from the bundle leaves the current field value as it is, so defaults survive a
     * partial bundle.
     */
    override fun restoreState(bundle: Bundle?) {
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

    /**
     * Subscribes again to any request that is still pending; each callback nulls its observable
     * once it finishes, so a finished request is not subscribed to twice.
     */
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

    /**
     * Only the subscriptions are disposed here; the observables stay set so onResume can subscribe
     * to them again.
     */
    override fun onPause() {
        purchaseDisposable?.let { HandleDisposer.dispose(it) }
        resendDisposable?.let { HandleDisposer.dispose(it) }
    }

    override fun onDestroy() {}
}
