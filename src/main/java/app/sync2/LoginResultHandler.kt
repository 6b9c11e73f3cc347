/*
 * Serves two roles in a login chain, both chosen by api. As a Consumer, it resets the owner's user
 * cache for api 1 and for any api other than 2, and for api 2 it saves the received User through
 * the user repository. As a Function, it turns a User into a LoginStatus the same way for every
 * api value.
 */
package app.sync2

import app.signin.status.LoginStatus
import app.signin.status.ResultCode
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

class LoginResultHandler(
    @JvmField val owner: AccountManager,
    @JvmField val api: Int
) : io.reactivex.functions.Function<Any, LoginStatus>, io.reactivex.functions.Consumer<Any> {

    override fun accept(obj: Any) {
        when (api) {
            1 -> {
                // The cast only checks that the input is a Throwable; its content is not used
                // before the cache reset.
                obj as Throwable
                owner.userCache.reset()
            }
            2 -> {
                val user = obj as User
                val userRepository = owner.userRepository as UserRepository
                userRepository.updateUser(user)
            }
            else -> {
                obj as Throwable
                owner.userCache.reset()
            }
        }
    }

    override fun apply(obj: Any): LoginStatus = when (api) {
        else -> {
            val user = obj as User
            // Order matters here: a sub-profile always gets the family result, even when it has no
            // active subscription. SUB_REQUIRED applies only when the app's config requires a
            // subscription.
            if (user.isSubProfile) {
                LoginStatus(ResultCode.FAMILY_PROFILE_LOGIN_SUCCESS)
            } else if (!user.hasActiveSub && owner.appConfig.subscriptionRequired) {
                LoginStatus(ResultCode.SUB_REQUIRED)
            } else {
                LoginStatus(ResultCode.LOGIN_SUCCESS)
            }
        }
    }
}
