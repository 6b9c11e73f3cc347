package app.sync2

import app.dispatch3.UserFetcher
import app.signin.status.LoginStatus
import app.signin.status.ResultCode
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.UserRepository

/**
 * Start-up sign-in step: the session's user fetched again and stored (kind 1 for the signed-in
 * user, kind 3 for the user of a new device token), or (kind 4, a map) where a header-enriched
 * sign-in leads: straight on when no terms are shown, else the terms, with the subscription after
 * them for a user without one.
 */
class SessionStep(@JvmField val facade: AccountManager, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any {
        val users = facade.userRepository as UserRepository
        return when (kind) {
            1 -> UserFetcher.fetchUser(users, true, 0)
            3 -> users.refreshUser((o as AuthenticationToken).userId ?: throw NullPointerException("failed to get userID"))
            4 -> {
                val config = facade.appConfig
                when {
                    !config.showTerms -> LoginStatus(ResultCode.HHE_SUCCESS_SKIP_TERMS)
                    config.isSubscriptionEnabled && users.currentUser?.hasActiveSub != true -> LoginStatus(ResultCode.HHE_SUCCESS_SUB_REQUIRED)
                    else -> LoginStatus(ResultCode.HHE_SUCCESS)
                }
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
