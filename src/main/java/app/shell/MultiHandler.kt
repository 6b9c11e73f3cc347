/*
 * Routes RevenueCat customer-info results, Rx consumer events and Rx mapping through one object,
 * whose behaviour is picked by kind and which acts on whatever target holds. onReceived turns
 * active Play Store entitlements into plan operations through a LandingPresenter target. accept
 * puts a presenter's view into a loading or dialog state chosen by kind. apply unpacks a token
 * pair for an AuthTokenInterceptor target. Each callback casts target to the type its branch
 * expects, so the pairing of kind and target chosen at construction decides which calls can
 * succeed.
 */
package app.shell

import app.profile.AccountPresenter
import app.profile.MusicLanguagesPresenter
import ads.DialogHolder
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import app.network.AuthTokenInterceptor
import app.bundle.callback.OnBundleReady
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.Store
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.galraro.data.authentication.model.AuthenticationToken
import app.helpers.applySchedulers
import app.helpers.hide
import app.helpers.invisible
import app.helpers.show
import app.helpers.subscribeBy
import presenter.fenririx.EditFenriRixPresenter
import app.actions.NavigationFunction as ResultHandler
import app.catalog.presenter.LandingPresenter
import app.onboarding.PreferencesOnboardingPresenter
import plans.PlanDetails
import plans.PlanOperation
import io.reactivex.functions.Consumer
import com.galraro.data.subscription.SubscriptionRepository
import support.SubscriptionProductEntity
import app.session.TokenPresenter
import app.login.CreateAccountPresenter
import app.login.EmailVerifyPresenter
import tplogin.StartupSelectionPresenter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Shared handler whose callbacks act on [target]; what each callback does depends on [kind].
 */
class MultiHandler : Consumer<Any?>,
    ReceiveCustomerInfoCallback, io.reactivex.functions.Function<Any?, Any?> {
    /**
     * Selects the accept branch and stays fixed once the object is constructed.
     */
    val kind: Int
    /**
     * Receiver of every callback. The kind-only constructor leaves it null, so it must be assigned
     * before any callback casts it.
     */
    var target: Any? = null

    constructor(target: Any?, kind:Int) : super() {
        this.kind =kind
        this.target = target
    }
    /**
     * isActivity is not stored; only kind is kept.
     */
    constructor(kind: Int, isActivity: Boolean){
        this.kind = kind
    }
    // Errors while fetching customer info are ignored.
    override fun onError(error: PurchasesError) {
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        if (customerInfo.entitlements.active.isNotEmpty()) {
            val activePaidEntitlements = arrayListOf<EntitlementInfo>()
            // Keeps only entitlements whose store is the Play Store; entitlements from other
            // stores fall into the empty branch and are dropped.
            customerInfo.entitlements.active.forEach { (_, is_active) ->
                if (is_active.store != Store.PLAY_STORE) {
                } else {
                    activePaidEntitlements.add(is_active)
                }
            }
            if (activePaidEntitlements.isNotEmpty()) {
                // Builds the id as product:plan when a plan identifier exists. For example,
                // product "gold" with plan "monthly" gives "gold:monthly"; otherwise the bare
                // product id is used.
                activePaidEntitlements.forEach { activeEntitlement ->
                    val subId = activeEntitlement.productPlanIdentifier?.run {
                        "${activeEntitlement.productIdentifier}:$this"
                    } ?: activeEntitlement.productIdentifier
                    // Looks the id up through the landing presenter's facade, so target must be a
                    // LandingPresenter on this path.
                    val planDetails: PlanDetails =
                        (target as LandingPresenter).landingFacade.loadProduct(subId)
                    val product = SubscriptionProductEntity(subId, false)

                    // Each entitlement starts its own plan operation, and its result and error go
                    // to fresh handlers of kinds 10 and 11.
                    PlanOperation(planDetails, product, 1).applySchedulers()
                        .subscribeBy(ResultHandler(10), ResultHandler(11))
                }
            }
        }
    }

    override fun accept(throwable: Any?){
        // The received value is ignored; only kind and target decide the effect. Any kind not
        // listed falls to the MusicLanguagesPresenter branch.
        when(this.kind) {
            4 -> {
                DialogHolder.show((target as EditFenriRixPresenter).view, true)
            }
            10 -> {
                val view = (target as CreateAccountPresenter).view
                // Marks the screen busy and disables both buttons, so neither can be tapped while
                // the progress view shows.
                view.isLoading = true

                view.binding.primaryButton.run {
                    isEnabled = false
                }
                view.binding.secondaryButton.run {
                    isEnabled = false
                }
                view.binding.progressView.show(null);
                view.binding.actionView.invisible()
            }
            11 ->{
                (target as EmailVerifyPresenter).
                view.showProgress()
            }
            12 ->{
                val view = (target as StartupSelectionPresenter).view
                // Flags loading, then swaps the content for the progress view.
                view.isLoading = true
                view.binding.progressView.show(null)
                view.binding.contentView.hide(null)
            }
            14 ->{

                val view2 = (target as PreferencesOnboardingPresenter).view
                view2.binding.contentView.hide(null);
                view2.binding.lvgCountries.hide(null)
                // Hides the country list and shows its progress indicator in its place.
                view2.binding.lprCountries.show(null)
            }
            18 ->{
                (target as TokenPresenter)::class
                // This branch never returns normally: it throws after the cast.
                throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
            }
            28 ->{
                DialogHolder.show((target as AccountPresenter).view.context, true)
            }
            else -> {

                (target as MusicLanguagesPresenter).view.run {
                    binding.contentView.invisible()
                    binding.progressView.show(null)
                }

            }
        }
    }
    override fun apply(token: Any?): Any? {
        // Expects a Pair of token and refresh flag. For example, (token, true) sets
        // deviceRefreshed to true and returns the token unchanged.
        val (first, second) = token as Pair<*, *>
        val authToken = first as AuthenticationToken
        val refreshed = second as Boolean
        (target as AuthTokenInterceptor).deviceRefreshed = refreshed
        return authToken
    }
}
