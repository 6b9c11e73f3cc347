/*
 * Routes the results of TokenPresenter's requests back into it, with kind choosing the handler,
 * success before error in each pair: 0 and 1 for the user load, 2 and 3 for the code request, 4
 * and 5 for the token request. Each handler first nulls its request field, so onResume will not
 * subscribe to a finished request again. A received token builds and subscribes the user load, and
 * a token error posts the presenter's retry runnable on the main handler.
 */
package app.session

import android.os.Handler
import app.callbacks.PresenterCallback
import app.device.info.DeviceInfo
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.sync2.DeviceTokenMapper
import app.sync2.LoginAction
import app.sync2.TokenMapper
import app.sync2.UserAction
import app.sync2.UserAuthHolder
import app.task.RetryRunnable
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

class TokenCallback(
    private val presenter: TokenPresenter,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * A kind above 4 or below 0 also lands on onTokenError. A value whose type does not match its
     * kind fails the cast with ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> onUserLoaded(value as User)
        1 -> onUserError(value as Throwable)
        2 -> onCodeGenerated(value as String)
        3 -> onCodeError(value as Throwable)
        4 -> onTokenReceived(value as AuthenticationToken)
        else -> onTokenError(value as Throwable)
    }

    private fun onUserLoaded(user: User): Any {
        presenter.userRequest = null
        (presenter.mainHandler as Handler).removeCallbacksAndMessages(null)
        return presenter.view
    }

    private fun onUserError(throwable: Throwable): Any {
        presenter.userRequest = null
        return presenter.view
    }

    private fun onCodeGenerated(sessionId: String): Any {
        presenter.codeRequest = null
        presenter.sessionId = sessionId
        return presenter.view
    }

    private fun onCodeError(throwable: Throwable): Any {
        presenter.codeRequest = null
        return presenter.view
    }

    private fun onTokenReceived(token: AuthenticationToken): Any {
        presenter.tokenRequest = null
        val facade = presenter.facade as UserAuthHolder
        val device = (facade.deviceInfo as DeviceInfo).getDevice()
        val login = (facade.userRepository as UserRepository).loginByDevice(device)
        // Each stage passes the stage before it to ad with one more object, starting from the
        // loginByDevice result and ending with PresenterCallback, and applySchedulers is then
        // applied to that result.
        val withDevice = ad.j(login, DeviceTokenMapper(facade, device, token, 6), 0)
        val withToken = ad.j(withDevice, TokenMapper(21, facade, token), 0)
        val afterLogin = ad.h_2(withToken, LoginAction(facade, 14), 2)
        val afterUser = ad.h_2(afterLogin, UserAction(facade, 9), 0)
        val userLoad = ad.h_2(afterUser, PresenterCallback(presenter, 18), 1).applySchedulers()
        presenter.userRequest = userLoad
        // Subscribing here starts the user load at once instead of waiting for onResume. Keeping
        // the disposable in userSubscription lets onPause dispose it.
        presenter.userSubscription = userLoad.subscribeBy(TokenCallback(presenter, 0), TokenCallback(presenter, 1))
        return Unit
    }

    private fun onTokenError(throwable: Throwable): Any {
        presenter.tokenRequest = null
        val handler = presenter.mainHandler as Handler
        // The retry runs after 2000 ms unless onPause removes it or onUserLoaded clears the
        // handler first.
        handler.postDelayed(presenter.getTokenRunnable as RetryRunnable, 2000L)
        return Unit
    }
}
