package app.sync2

import app.signin.status.LoginStatus
import app.signin.status.ResultCode
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

/**
 * Start-up sign-in step, as LoginFlow's OAuthErrorHandler and UserStatusStep: kinds 1 and 3
 * (flatMap) fetch the user again and pass it on; kind 4 (a map) says where a header-enriched
 * sign-in leads: to the subscription (after the terms) when one is required and the user has none,
 * else past the terms when none are shown, else to them.
 */
class SessionStep(@JvmField val facade: AccountManager, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any {
        val user = o as User
        return when (kind) {
            1, 3 -> (facade.userRepository as UserRepository).refreshUser(user.userId).map { user }
            4 -> when {
                !user.hasActiveSub && facade.appConfig.subscriptionRequired -> LoginStatus(ResultCode.HHE_SUCCESS_SUB_REQUIRED)
                !facade.appConfig.showTerms -> LoginStatus(ResultCode.HHE_SUCCESS_SKIP_TERMS)
                else -> LoginStatus(ResultCode.HHE_SUCCESS)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
