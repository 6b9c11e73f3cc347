/*
 * Maps an authentication token for a reactive chain in one of two ways. It either hands the token
 * to authRepository.authSource.saveToken, whose result must be non-null, or fetches the token's
 * user through UserFetcher.
 */
package app.sync2

import io.reactivex.functions.Function
import app.dispatch3.UserFetcher
import com.galraro.data.authentication.model.AuthenticationToken

class AuthTokenMapper(@JvmField val authRepository: AppContext, @JvmField val caseIndex: Int) : Function<Any?, Any?> {
    // caseIndex 0 hands the token on, any other value fetches the token's user
    override fun apply(input: Any?): Any? {
        return when (caseIndex) {
            0 -> (input as AuthenticationToken).let { authRepository.authSource.saveToken(it)!! }
            else -> (input as AuthenticationToken).let {
                // A token without a userId stops the chain here, before any fetch.
                val userId = it.userId ?: throw NullPointerException("failed to get userID")
                UserFetcher.fetchUser(authRepository.repository, userId)
            }
        }
    }
}
