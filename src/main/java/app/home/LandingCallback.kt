/*
 * Handles results for LandingPresenter, and kind selects the role. Kind 0 takes a loaded User;
 * when RevenueCat is enabled and the user has no active subscription, it requests customer info
 * from Purchases. Kind 1 takes a state event, and any other kind ignores its argument. Both of
 * these clear pendingLanding and call startLanding again, and kind 1 first shows the pending view
 * for a PENDING state.
 */
package app.home

import app.dispatch5.TaskDispatcher as CustomerInfoCallback
import app.state.StateEvent as LandingStateEvent
import app.state.LoadState
import com.revenuecat.purchases.Purchases
import com.galraro.data.user.model.User

class LandingCallback(
    private val owner: LandingPresenter,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val user = p1 as User
                val presenter = owner
                if (presenter.config.revenueCatEnabled) {
                    if (!user.hasActiveSub) {
                        Purchases.sharedInstance.getCustomerInfo(CustomerInfoCallback(presenter, 21))
                    }
                }
            }

            1 -> {
                val event = p1 as LandingStateEvent
                val presenter = owner
                // Clearing pendingLanding before startLanding removes one of the conditions that
                // would otherwise route straight to the landing screen.
                presenter.pendingLanding = null
                if (event.state == LoadState.PENDING) {
                    presenter.view.showPendingState()
                }
                presenter.startLanding()
            }

            else -> {
                val presenter = owner
                presenter.pendingLanding = null
                presenter.startLanding()
            }
        }
    }
}
