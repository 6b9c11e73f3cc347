/*
 * Holds the subscribe process screen's details and the reactive chains it waits on, so work
 * started before a pause can be picked up again. restoreState reads the saved fields from the
 * Bundle, rebuilds the account-creation chain when the saved state is ACCOUNT_CREATION, and then
 * shows that state on the view. onResume subscribes to whichever of the three Singles is still
 * set, using SubscribeProcessCallback handlers chosen by type. onPause disposes those
 * subscriptions but leaves the Singles in place. view and router are lateinit, so they must be
 * assigned before restoreState runs or any callback fires.
 */
package app.subscription.flow

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.helpers.share
import app.helpers.subscribeBy
import app.lifecycle.BaseActivity
import app.lifecycle.Presenter
import app.sync2.AuthResultHandler
import app.sync2.DeviceRegistrationHandler
import app.sync2.DispatchingTask
import app.sync2.LoginMapper
import app.sync2.OnboardingStatusMapper
import app.sync2.PurchaseDependencies
import app.sync2.SubscriptionGate
import app.sync2.TaskDispatcher
import app.sync2.UserOnboardingCheck
import com.galraro.data.authentication.CreateAccountRequest
import com.galraro.presentation.subscription.view.SubscribeProcessActivity

class SubscribeProcessPresenter(val subProcessFacade: PurchaseDependencies, val analytics: AnalyticsTracker): Presenter {

    lateinit var view: SubscribeProcessActivity
    lateinit var router: SubscribeProcessActivity

    /**
     * These details come back from the saved Bundle; msisdn, creationCode and otpProvider feed the
     * account-creation request.
     */
    var msisdn: String? = null
    var creationCode: String? = null
    var otpProvider: String? = null
    /**
     * Sent to analytics as a string when the subscribe step succeeds.
     */
    var costId: Int? = null
    var description: String? = null
    var transactionId: String? = null


    //region Subscription

    var subscribeSingle: io.reactivex.Single<*>? = null
    /**
     * Each Single stays set until its callback clears it, while its Disposable is released only in
     * onPause.
     */
    var subscribeDisposable: io.reactivex.disposables.Disposable? = null

    var completeSingle: io.reactivex.Single<*>? = null
    var completeDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Defaults to ERROR, so a screen restored without a saved state shows the error state.
     */
    var state = PageLoadFunction.ERROR

    //endregion

    //region Creation

    var accountCreateSingle: io.reactivex.Single<*>? = null
    var accountCreateDisposable: io.reactivex.disposables.Disposable? = null

    //endregion


    override fun restoreState(savedState: Bundle?) {
        if (savedState != null) {
            // valueOf throws if the saved string names no PageLoadFunction constant, and the !!
            // throws if the key maps to null.
            if (savedState.containsKey("sub_process_state")) state = PageLoadFunction.valueOf(savedState.getString("sub_process_state")!!)
            if (savedState.containsKey("sub_process_msisdn")) msisdn = savedState.getString("sub_process_msisdn")
            if (savedState.containsKey("sub_process_country_code")) savedState.getInt("sub_process_country_code")
            if (savedState.containsKey("sub_process_creation_code")) creationCode = savedState.getString("sub_process_creation_code")
            if (savedState.containsKey("sub_process_otp_provider")) otpProvider = savedState.getString("sub_process_otp_provider")
            if (savedState.containsKey("sub_process_description")) description = savedState.getString("sub_process_description")
            if (savedState.containsKey("sub_process_transaction_id")) transactionId = savedState.getString("sub_process_transaction_id")
            if (savedState.containsKey("sub_process_cost_id")) costId = savedState.getInt("sub_process_cost_id")
        }


        // Resume account creation
        if (state == PageLoadFunction.ACCOUNT_CREATION) {
            val msisdn = msisdn
            val creationCode = creationCode
            val otpProvider = otpProvider
            val facade = subProcessFacade

            val device = facade.storage.getDevice()
            val uniqueId = device.uniqueId
            // A missing msisdn is sent as an empty string, while creationCode and otpProvider are
            // passed as they are, null included.
            val msisdnOrEmpty = msisdn ?: ""
            val repository = facade.authRepository

            // After the request come, in this order, device registration, login, dispatching, an
            // onboarding check, task dispatching, auth result handling, a subscription gate,
            // onboarding status mapping and a second onboarding check.
            val created = repository.execute(CreateAccountRequest(repository, otpProvider, true, msisdnOrEmpty, creationCode, uniqueId))
            val registered = ad.j(created, DeviceRegistrationHandler(facade, device, 0), 0)
            val loggedIn = ad.j(registered, LoginMapper(facade, device, 0), 0)
            val dispatched = ad.j(loggedIn, DispatchingTask(14, facade, device), 0)
            val checked = ad.j(dispatched, UserOnboardingCheck(facade, 0), 0)
            val tasksDone = ad.j(checked, TaskDispatcher(14, facade, device), 0)
            val handled = ad.j(tasksDone, AuthResultHandler(facade), 0)
            val gated = ad.h_2(handled, SubscriptionGate(facade, 0), 2)
                    .map(OnboardingStatusMapper(facade, 0))

            // The chain is only stored here; onResume subscribes it with handlers 4 and 5.
            accountCreateSingle = ad.j(gated, UserOnboardingCheck(facade, 1), 2).share()

        }

        // description is shown with whatever state was restored, ACCOUNT_CREATION included.
        view.showState(state, description)
    }

    /**
     * Only a Single that is still set gets a new subscription, so a chain whose callback has
     * already cleared it is not handled twice.
     */
    override fun onResume() {
        accountCreateDisposable = accountCreateSingle?.subscribeBy(
                SubscribeProcessCallback(this, 4),
                SubscribeProcessCallback(this, 5)
        )

        subscribeDisposable = subscribeSingle?.subscribeBy(
                SubscribeProcessCallback(this, 0),
                SubscribeProcessCallback(this, 1)
        )

        completeDisposable = completeSingle?.subscribeBy(
                SubscribeProcessCallback(this, 2),
                SubscribeProcessCallback(this, 3)
        )
    }

    /**
     * Only the subscriptions are disposed; the Singles stay set, so the next onResume can
     * subscribe to them again.
     */
    override fun onPause() {
        accountCreateDisposable?.dispose()
        subscribeDisposable?.dispose()
        completeDisposable?.dispose()
    }

    override fun onDestroy() {}

    /** Leaves the process for the start of the app, opening the landing screen unless it is underneath already. */
    fun goToStart() {
        if (!BaseActivity.isLandingOnStack()) router.navigateToLanding()
        router.finish()
    }
}
