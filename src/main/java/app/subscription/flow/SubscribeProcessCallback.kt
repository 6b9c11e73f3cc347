/*
 * Serves as one success or error handler of the subscribe process screen's reactive chains, with
 * the constructor's type choosing the branch: 0 and 1 handle the subscribe result and its failure,
 * 2 and 3 the completion chain, and 4 and any other type the account-creation result and its
 * failure. Each branch first clears the presenter's matching Single field, so onResume will not
 * subscribe again to a chain that has already delivered. A subscribe success builds the completion
 * chain and subscribes it with handlers 2 and 3, keeping the Disposable for onPause to release.
 */
package app.subscription.flow

import account.creation.AccountCreationStatus
import account.creation.CreationStatus
import app.dispatch3.UserFetcher
import app.helpers.parseOAuthError
import app.helpers.share
import app.helpers.subscribeBy
import app.lifecycle.BaseActivity
import app.sync2.ProductHistoryMapper
import app.sync2.SubscriptionStatusMapper2
import com.galraro.R
import com.galraro.presentation.subscription.view.SubscribeProcessActivity
import retrofit2.HttpException

class SubscribeProcessCallback(private val presenter: SubscribeProcessPresenter, private val type: Int): (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                presenter.subscribeSingle = null

                // The cost goes out in its string form, which is "null" when costId was never set.
                presenter.analytics.trackSubscribe(presenter.costId.toString(), null)

                val facade = presenter.subProcessFacade
                // The !! throws if no user is signed in, so this branch needs a current user to
                // exist.
                val userId = facade.userRepository.currentUser!!.userId
                val userSingle = UserFetcher.fetchUser(facade.userRepository, userId)
                val statusMapper = SubscriptionStatusMapper2(facade, 0)

                // The chain is kept on the presenter as well as subscribed here, so if a pause
                // disposes the subscription before it delivers, onResume subscribes to it again.
                presenter.completeSingle = ad.j(userSingle, statusMapper, 0)
                        .map(ProductHistoryMapper.emptyObjectFromUser)
                        .share()

                presenter.completeDisposable = presenter.completeSingle!!.subscribeBy(
                        SubscribeProcessCallback(presenter, 2),
                        SubscribeProcessCallback(presenter, 3)
                )

            }
            1 -> {
                val e = p1 as Throwable
                presenter.subscribeSingle = null

                // A 404 shows the server error state only when the retry check below passes;
                // otherwise this branch shows nothing.
                if (e is HttpException && e.code() == 404) {
                    // Only give up once the last retry delay has been reached
                    if (presenter.view.retryIndex >= SubscribeProcessActivity.RETRY_DELAYS_MS[5]) {
                        presenter.view.retryTimer?.cancel()
                        presenter.view.showState(PageLoadFunction.ERROR, presenter.view.getString(R.string.server_error))
                    }

                } else {
                    val oAuthError = e.parseOAuthError()

                    if (oAuthError != null) {
                        // The OAuth error codes 311 and 304 are reported with their code; others
                        // show the generic error state
                        val errorCode = oAuthError.errorCode?.toIntOrNull()
                        // For example, an errorCode of "311" parses to 311 and is passed on as
                        // code, while "abc" or a missing code gives null and falls through to the
                        // plain ERROR state.
                        if (errorCode == 311) presenter.view.showState(PageLoadFunction.ERROR, code = 311)
                        else if (errorCode == 304) presenter.view.showState(PageLoadFunction.ERROR, code = 304)
                        else presenter.view.showState(PageLoadFunction.ERROR)
                    } else {
                        presenter.view.showState(PageLoadFunction.ERROR)
                    }
                }
            }
            2 -> {
                presenter.completeSingle = null
                presenter.view.showState(PageLoadFunction.SUCCESS)
            }
            3 -> {
                presenter.completeSingle = null
                presenter.view.showState(PageLoadFunction.SUCCESS)
            }
            4 -> {
                val result = p1 as AccountCreationStatus
                presenter.accountCreateSingle = null

                // Each branch here finishes this screen after navigating, except
                // SERVICE_NOT_AVAILABLE, which stays on this screen and shows the status's code.
                when (result.status) {
                    CreationStatus.SUCCESS -> {
                        presenter.router.navigateToLanding()
                        // finish runs only when isLandingOnStack reports false, and that check
                        // happens after the landing navigation has been requested.
                        if (!BaseActivity.isLandingOnStack()) presenter.router.finish()
                    }
                    CreationStatus.SUB_REQUIRED -> {
                        presenter.router.navigateToSubscribe()
                        presenter.router.finish()
                    }
                    CreationStatus.ONBOARDING_REQUIRED -> {
                        presenter.router.navigateToOnboarding()
                        presenter.router.finish()
                    }
                    CreationStatus.SERVICE_NOT_AVAILABLE -> {
                        presenter.view.showState(PageLoadFunction.SERVICE_NOT_AVAILABLE, code = result.code)
                    }
                }
            }
            else -> {
                // Any type other than 0 to 4 is the account-creation failure handler: the error
                // payload is ignored and the plain ERROR state is shown.
                presenter.accountCreateSingle = null
                presenter.view.showState(PageLoadFunction.ERROR)
            }
        }
    }
}
