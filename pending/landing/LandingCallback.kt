/*
 * Dispatches the landing presenter's Rx results by caseIndex: 0 handles a refreshed User, 1
 * handles a StateEvent from the landing load, and any other index handles that load's error.
 */
package landing

import app.delegate.ResultMapper
import com.revenuecat.purchases.Purchases
import com.galraro.data.user.model.User
import app.state.LoadState
import app.state.StateEvent

class LandingCallback(val presenter: LandingPresenter, val caseIndex: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val user = p1 as User
                if (presenter.config.revenueCatEnabled)
                    // RevenueCat customer info is requested only when the config enables it and
                    // the user has no active subscription.
                    if (!user.hasActiveSub)
                        Purchases.sharedInstance.getCustomerInfo(ResultMapper(presenter, 13))
            }
            1 -> {
                val event = p1 as StateEvent
                // Clearing landingSource keeps onResume from subscribing again to a source that
                // has already delivered.
                presenter.landingSource = null
                // the landing view is not initialized at this point
                if (event.state == LoadState.PENDING) throw UninitializedPropertyAccessException("lateinit property view has not been initialized") else presenter.loadLanding()
            }
            else -> {
                presenter.landingSource = null
                presenter.loadLanding()
            }
        }
        return Unit
    }
}
