/*
 * Turns a user or an authentication token into a follow-up request for the given device, and mode
 * picks which one. Mode 0 refreshes the token from the device's unique id, its token and the
 * user's logins. Any other mode logs in with the device.
 */
package app.sync2

import app.sync2.TokenProvider as TokenResultMapper
import app.dispatch3.UserFetcher
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.user.model.User

class DeviceAuthMapper(
    val authSource: SessionCoordinator,
    val device: Device,
    val mode: Int
) : io.reactivex.functions.Function<Any, Any> {

    override fun apply(entity: Any): Any {
        return when (this.mode) {
            0 -> {
                val user = entity as User
                val repo = this.authSource.authSource
                repo.refreshToken(
                    this.device.uniqueId,
                    this.device.token,
                    user.logins
                ).map(UserResultMapper(user, 1))
            }
            else -> {
                // Every mode other than 0 lands here, so the entity must be an AuthenticationToken
                // or the cast throws ClassCastException.
                val account = entity as AuthenticationToken
                val authRepo = this.authSource.userRepository
                UserFetcher.loginWithDevice(authRepo, this.device.uniqueId, this.device.token)
                    .map(TokenResultMapper(account, 2))
            }
        }
    }
}
