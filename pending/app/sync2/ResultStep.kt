package app.sync2

import app.signin.status.LoginStatus
import app.signin.status.ResultCode
import com.galraro.data.user.UserRepository

/**
 * Start-up sign-in step; kind 0 (a map, once the signed-in user's settings are in) says where the
 * user goes: to the subscription when subscriptions are on and the user has none, else in.
 */
class ResultStep(@JvmField val facade: AccountManager, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
    override fun apply(o: Any): Any = when (kind) {
        0 -> if (facade.appConfig.isSubscriptionEnabled &&
            (facade.userRepository as UserRepository).currentUser?.hasActiveSub != true) {
            LoginStatus(ResultCode.SUB_REQUIRED)
        } else {
            LoginStatus(ResultCode.LOGIN_SUCCESS)
        }
        else -> throw IllegalArgumentException(kind.toString())
    }

    override fun accept(o: Any) {
        throw IllegalArgumentException(kind.toString())
    }
}
