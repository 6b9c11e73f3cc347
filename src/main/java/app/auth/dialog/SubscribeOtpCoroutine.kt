/*
 * Handles the two buttons of SubscribeOtpActivity: mode 0 submits the entered code, and the
 * default resends. Both build the same kind of chain: fetch the user from the facade's
 * userRepository, pass it to an OtpPurchaseRequest built from productKey, costId and
 * isSinglePayment, then to a ViewHandler bound to the presenter. Both store their observable and
 * disposable on the presenter. While that observable is stored, a repeat tap does nothing.
 */
package app.auth.dialog

import android.view.View
import app.dispatch3.UserFetcher.fetchUser as authorized
import mappers.ViewHandler as ChainMapper
import mappers.ViewHandler as ViewFinderHolder
import app.sync2.OtpPurchaseRequest as PackageTermsDependencies
import app.subscription.flow.SubscribeOtpCallback
import app.sync2.OtpPurchaseRequest
import app.helpers.ViewUtils.applySchedulers
import app.helpers.subscribeBy
import com.galraro.presentation.subscription.view.SubscribeOtpActivity
import kotlinx.coroutines.CoroutineScope

/** Submit and resend click handlers of SubscribeOtpActivity; [mode] selects which one runs. */
class SubscribeOtpCoroutine(
    val activity: SubscribeOtpActivity,
    val mode: Int,
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, p2: View?) {
        val b = activity
        when (mode) {
            0 -> {
                val p = b.presenter
                // The code is read before the guard and is not checked for length or emptiness
                // here; OtpPurchaseRequest gets the text as typed.
                val otp = b.binding.otpInput.text.toString()
                if (p.purchaseObservable == null) {
                    // productKey and costId must be set before the tap, because a null in either
                    // throws NullPointerException from !!.
                    val uuid = p.productKey!!
                    val costId = p.costId!!
                    val isSingle = p.isSinglePayment
                    val f = p.subOtpFacade
                    val u = authorized(f.userRepository, false, 3)
                    val m = OtpPurchaseRequest(f, uuid, costId, isSingle, otp)
                    val chain = ad.j(u, m, 0)
                    // Submit uses ViewHandler mode 13 and SubscribeOtpCallback modes 0 and 1.
                    // Resend uses mode 3 and callbacks 2 and 3.
                    val mapper = ViewFinderHolder(p, 13)
                    p.purchaseDisposable = (applySchedulers(ad.j(chain, mapper, 1)).also { p.purchaseObservable = it }).subscribeBy(SubscribeOtpCallback(p, 0),
                        SubscribeOtpCallback(p, 1),)
                }
            }
            else -> {
                val p = b.presenter
                if (p.resendObservable == null) {
                    val uuid = p.productKey!!
                    val costId = p.costId!!
                    val isSingle = p.isSinglePayment
                    val f = p.subOtpFacade
                    val u = authorized(f.userRepository, false, 3)
                    // This is the same OtpPurchaseRequest class as in mode 0, imported here as
                    // PackageTermsDependencies and built without the otp argument.
                    val m = PackageTermsDependencies(f, uuid, costId, isSingle)
                    val chain = ad.j(u, m, 0)
                    val mapper = ChainMapper(p, 3)
                    p.resendDisposable = (applySchedulers(ad.j(chain, mapper, 1)).also { p.resendObservable = it }).subscribeBy(SubscribeOtpCallback(p, 2),
                        SubscribeOtpCallback(p, 3),)
                }
            }
        }
    }
}
