package app.sync2

import app.signin.status.LoginStatus
import app.signin.status.ResultCode
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

/**
 * Start-up sign-in step, as LoginFlow's UserStatusStep and LoginSuccessHandler: kind 0 (a map)
 * says where the signed-in user goes (to the subscription when one is required and the user has
 * none, else in); kind 2 (on success) keeps the user; kind 3 (on error) clears the half-made
 * session.
 */
class SessionMapper(@JvmField val facade: AccountManager, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
    override fun apply(o: Any): Any = when (kind) {
        0 -> if ((o as User).hasActiveSub || !facade.appConfig.subscriptionRequired) {
            LoginStatus(ResultCode.LOGIN_SUCCESS)
        } else {
            LoginStatus(ResultCode.SUB_REQUIRED)
        }
        else -> throw IllegalArgumentException(kind.toString())
    }

    override fun accept(o: Any) {
        when (kind) {
            2 -> (facade.userRepository as UserRepository).updateUser(o as User)
            3 -> facade.userSettings.clearAuthToken()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
