/*
 * Maps the steps of a sign-in for an AccountManager. The function role turns a User into a
 * LoginStatus for kind 0, and for any other kind it turns a token into a user fetch. The consumer
 * role hides the progress view on an error for kinds 2 and 3, and otherwise stores the user in the
 * repository.
 */
package app.sync2

import app.dispatch3.UserFetcher.fetchUser
import app.functional.ThrowingFunction
import app.functional.ValueConsumer
import app.signin.status.LoginStatus
import app.signin.status.ResultCode
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

/**
 * Handler for AccountManager.
 * kind 0: apply -- map user to a login status
 * other: apply -- fetch user by the token's id
 * kind 2/3: accept -- error handler
 * other: accept -- save user
 */
class LoginResultMapper(
    private val owner: AccountManager,
    private val kind: Int,
) : ThrowingFunction, ValueConsumer {

    @Throws(Exception::class)
    override fun apply(input: Any): Any = when (kind) {
        0 -> {
            val user = input as User
            // The checks run in order, so a sub-profile without an active subscription still gets
            // FAMILY_PROFILE_LOGIN_SUCCESS.
            if (user.isSubProfile) {
                LoginStatus(ResultCode.FAMILY_PROFILE_LOGIN_SUCCESS)
            } else if (!user.hasActiveSub && owner.appConfig.subscriptionRequired) {
                LoginStatus(ResultCode.SUB_REQUIRED)
            } else {
                LoginStatus(ResultCode.LOGIN_SUCCESS)
            }
        }
        1 -> {
            val token = input as AuthenticationToken
            val userStore = owner.userRepository
            // A token without a user id fails here with a NullPointerException before any fetch
            // starts.
            val userId = token.userId ?: throw NullPointerException("failed to get userID")
            fetchUser(userStore, userId)
        }
        else -> {
            val token = input as AuthenticationToken
            val userStore = owner.userRepository
            val userId = token.userId ?: throw NullPointerException("failed to get userID")
            fetchUser(userStore, userId)
        }
    }

    @Throws(Exception::class)
    override fun accept(input: Any) {
        when (kind) {
            2 -> {
                // The throwable is only cast and never read, so hiding the progress view is the
                // whole handling.
                input as Throwable
                owner.progressView.hide()
            }
            3 -> {
                input as Throwable
                owner.progressView.hide()
            }
            else -> {
                val user = input as User
                val userRepository = owner.userRepository as UserRepository
                userRepository.updateUser(user)
            }
        }
    }
}
