/*
 * Handles the outcome of a store purchase for the billing activity. Kind 0 logs the selected
 * product id and hands that product to the presenter for verification. Any other kind hides
 * loading and, unless the user cancelled, maps the error code to a message. That message is shown
 * as a toast, logged, and recorded as a non-fatal exception. Only the failure path resets
 * purchaseInProgress.
 */
package app.auth.dialog

import app.analytics.Analytics
import app.helpers.ViewUtils
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.galraro.data.subscription.PaymentNonFatalException
import com.galraro.presentation.subscription.view.InAppBillingActivity

// kind 0: purchase succeeded; any other kind: purchase failed
class PurchaseCallback(val activity: InAppBillingActivity, val kind: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * Kind 0 ignores both arguments. Any other kind needs p1 to be a PurchasesError and p2 a
     * Boolean, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                Analytics.getInstance().log("Payment success, initiate verification : "
                    + activity.selectedPackage?.product?.id
                )
                // selectedPackage must be set, as ActivityCallback kind 1 does on a plan click, or
                // the !! throws here.
                activity.presenter.purchaseProduct(activity.selectedPackage!!.product)
                return Unit
            }
            else -> {
                val error = p1 as PurchasesError
                val userCancelled = p2 as Boolean
                activity.hideLoading()
                if (!userCancelled) {
                    // Known codes map to string resources, and any other code falls back to the
                    // library's own description of the code.
                    val message = when (error.code) {
                        PurchasesErrorCode.UnknownError -> activity.getString(2131952872)
                        PurchasesErrorCode.PurchaseCancelledError -> activity.getString(2131952868)
                        PurchasesErrorCode.StoreProblemError -> activity.getString(2131952871)
                        PurchasesErrorCode.PurchaseNotAllowedError -> activity.getString(2131952870)
                        PurchasesErrorCode.PurchaseInvalidError -> activity.getString(2131952869)
                        PurchasesErrorCode.ProductNotAvailableForPurchaseError -> activity.getString(2131952867)
                        PurchasesErrorCode.ProductAlreadyPurchasedError -> activity.getString(2131952866)
                        PurchasesErrorCode.NetworkError -> activity.getString(2131952865)
                        else -> error.code.description
                    }
                    ViewUtils.showToast(activity, 0, message)
                    Analytics.getInstance().log("Payment Error : " + message)
                    Analytics.getInstance().recordException(PaymentNonFatalException())
                }
                // This is reset on every failure, whether the user cancelled or not.
                activity.purchaseInProgress = false
                return Unit
            }
        }
    }
}
