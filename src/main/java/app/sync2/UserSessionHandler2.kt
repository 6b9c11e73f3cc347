/*
 * Drives the sign-in steps after authentication, chosen by kind. As a consumer it stores the
 * signed-in user's id in the local store, and kind 0 also records a relogin event. As a function,
 * kind 1 fetches the user named by an authentication token. Every other kind maps a sign-in error
 * to a result: error codes 600 and 603 report the service as unavailable, code 604 registers the
 * device and reruns the sign-in chain, and anything else reports that terms are required.
 */
package app.sync2

import app.library.queries.RealmCache
import app.device.info.DeviceInfo
import app.dispatch3.UserFetcher
import app.helpers.ViewUtils
import app.signin.status.LoginStatus
import app.signin.status.ResultCode
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

class UserSessionHandler2(val context: AccountManager, val kind: Int) : io.reactivex.functions.Consumer<Any>, io.reactivex.functions.Function<Any, Any> {

    override fun accept(o: Any) {
        when (kind) {
            0 -> {
                val user = o as User
                val manager = context
                (manager.productRepository as RealmCache).setUserId(user.userId)
                // The event is tracked only after the user id is stored, so it follows a completed
                // session setup.
                manager.userEvents.trackRelogin()
            }
            else -> {
                val user = o as User
                (context.productRepository as RealmCache).setUserId(user.userId)
            }
        }
    }

    override fun apply(o: Any): Any {
        when (kind) {
            1 -> {
                val authToken = o as AuthenticationToken
                val userRepository = context.userRepository
                // A token without a user id stops the chain with a NullPointerException rather
                // than fetching an unknown user.
                val userId = authToken.userId ?: throw NullPointerException("failed to get userID")
                return UserFetcher.fetchUser(userRepository, userId)
            }
            else -> {
                val error = o as Throwable
                val oAuthError = ViewUtils.toOAuthError(error)
                if (oAuthError != null) {
                    // A missing or non-numeric error code becomes null, so it matches none of the
                    // codes below and falls through to the terms result.
                    val code = oAuthError.errorCode?.toIntOrNull()
                    if (code == 600 || code == 603) {
                        return io.reactivex.Single.just(LoginStatus(ResultCode.SERVICE_UNAVAILABLE))
                    }
                    if (code == 604) {
                        // The error description carries a "|"-separated value used for the session setup
                        val token = oAuthError.errorDescription!!.split("|").first()
                        val manager = context
                        // The device is read from the device store and registered afresh before
                        // any token is used.
                        val device = (manager.deviceRepository as DeviceInfo).getDevice()
                        val registration = (manager.userRepository as UserRepository).registerDevice(device)
                        val withDevice = ad.j(registration, DeviceRegistrationMapper(manager, device, 0), 0)
                        val withToken = ad.j(withDevice, SessionTokenMapper(manager, token, device, 4), 0)
                        val loggedIn = ad.j(withToken, LoginResultMapper(manager, 1), 0)
                        val withLogin = ad.j(loggedIn, DeviceLoginMapper(manager, device, 1), 0)
                        val withUser = ad.j(withLogin, DeviceUserMapper(manager, device, 1), 0)
                        // The rebuilt chain goes through ad.h_2 with a kind 0 handler, which
                        // stores the user id and tracks a relogin, and its result is then mapped
                        // by SessionResultMapper.
                        val session = ad.h_2(withUser, UserSessionHandler2(manager, 0), 2).map(SessionResultMapper(manager, 2))
                        return ad.h_2(session, LoginErrorMapper(manager, 1), 0)
                    }
                }
                // Errors that are not OAuth errors, and OAuth codes other than 600, 603 and 604,
                // all end here.
                return io.reactivex.Single.just(LoginStatus(ResultCode.TERMS_REQUIRED))
            }
        }
    }
}
