/*
 * Turns an error from a login or session step into a recovery chain, with the branch picked by
 * mode. Both branches first clear the stored token, if there is one. In mode 0, any error except
 * an HTTP 404 refetches the user by the token's userId, attaches the device and ends with
 * SessionErrorMapper; a 404 tries a provider login instead. In mode 1, an OAuth error code of 604
 * starts an MSISDN login, and every other case refetches the user and ends with ErrorPropagator,
 * which fails with the original throwable.
 */
package app.sync2

import app.sync2.DeviceRegistration
import app.device.info.DeviceInfo
import app.dispatch3.UserFetcher
import app.helpers.ViewUtils
import app.helpers.attachDevice
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.authentication.model.response.OAuthError
import com.galraro.data.device.model.Device
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.LoginType
import retrofit2.HttpException

class AuthErrorHandler : io.reactivex.functions.Function<Throwable, Any> {
    /**
     * Set only by the constructor that is called, so it is 0 or 1; any value other than 0 takes
     * the else branch.
     */
    val mode: Int
    val token: AuthenticationToken?
    val session: AuthHelper
    val device: Device
    val userId: String
    val credential: String

    /**
     * This overload sets mode 1. The two constructors differ only in where device sits in the
     * argument list, so the argument order picks the behaviour.
     */
    constructor(
        token: AuthenticationToken?,
        session: AuthHelper,
        device: Device,
        userId: String,
        credential: String
    ) {
        mode = 1
        this.token = token
        this.session = session
        this.device = device
        this.userId = userId
        this.credential = credential
    }

    /**
     * Putting device last selects mode 0.
     */
    constructor(
        token: AuthenticationToken?,
        session: AuthHelper,
        userId: String,
        credential: String,
        device: Device
    ) {
        mode = 0
        this.token = token
        this.session = session
        this.userId = userId
        this.credential = credential
        this.device = device
    }

    override fun apply(throwable: Throwable): Any {
        when (mode) {
            0 -> {
                // The token is cleared before any recovery is tried, whatever its outcome, and
                // saveToken(null) is skipped when there was no token.
                token?.let {
                    session.tokenStore.saveToken(null)
                }
                // For example, a 500 or a non-HTTP error takes this refetch path, while only a 404
                // falls through to the provider login.
                if (throwable !is HttpException || throwable.code() != 404) {
                    // A missing token or userId throws here, inside apply itself, before any chain
                    // is built.
                    val id = token?.userId ?: throw NullPointerException("failed to get userID")
                    val user = UserFetcher.fetchUser(session.userRepository, id)
                    val withDevice = attachDevice(user, device, session.userRepository)
                    val synced = ad.j(withDevice, DeviceRegistration(session, device, 1), 0)
                    val saved = ad.h_2(synced, UserSessionHandler3(session, 2), 2)
                    return ad.j(saved, SessionErrorMapper(8, session, throwable), 0)
                }
                // on a 404 the Facebook login is tried instead
                val currentDevice = (session.deviceInfo as DeviceInfo).getDevice()
                val repository = session.userRepository as UserRepository
                val login = repository.loginWithProvider(
                    LoginType.FACEBOOK.value,
                    userId,
                    credential
                )
                val loggedIn = ad.j(login, LoginFunction(session, currentDevice, userId, credential, 0), 0)
                val updated = ad.j(loggedIn, UserSessionHandler3(session, 0), 0)
                val saved = ad.h_2(updated, UserSessionHandler4(session, 0), 2)
                return ad.h_2(saved, AuthTokenUserMapper(session), 0)
                    .map(ProductMapper.userConsumed).map(ProductMapper.objectFlagFalse)
            }
            else -> {
                token?.let {
                    session.tokenStore.saveToken(null)
                }
                // A null result, for an error that has no OAuth body, skips the 604 check and goes
                // to the refetch path.
                val oauthError: OAuthError? = ViewUtils.parseOAuthError(throwable)
                if (oauthError != null) {
                    // The code arrives as text: "604" becomes 604 and starts the MSISDN login,
                    // while a missing or non-numeric code becomes null and falls through.
                    val errorCode = oauthError.errorCode?.toIntOrNull()
                    // error code 604 is answered with a new MSISDN login
                    if (errorCode != null && errorCode == 604) {
                        val currentDevice = (session.deviceInfo as DeviceInfo).getDevice()
                        // The current device's token is passed to login together with userId.
                        val deviceToken = currentDevice.token
                        val repository = session.userRepository as UserRepository
                        val login = repository.login(
                            userId,
                            deviceToken,
                            LoginType.MSISDN
                        )
                        val registered = ad.j(
                            login,
                            LoginFunction(session, currentDevice, userId, credential, 12),
                            0
                        )
                        val saved = ad.j(registered, UserSessionHandler5(session, 0), 0)
                        return ad.h_2(saved, UserLogoutHandler(session, 0), 2)
                            .map(ProductMapper.userPassthrough).map(ProductMapper.objectFlagFalseAlt)
                    }
                }
                // Same refetch steps as mode 0, but the user is stored through UserSessionHandler4
                // in mode 1, and the last step is ErrorPropagator, whose apply returns
                // Single.error of the original throwable.
                val id = token?.userId ?: throw NullPointerException("failed to get userID")
                val user = UserFetcher.fetchUser(session.userRepository, id)
                val withDevice = attachDevice(user, device, session.userRepository)
                val synced = ad.j(withDevice, DeviceRegistration(session, device, 1), 0)
                val saved = ad.h_2(synced, UserSessionHandler4(session, 1), 2)
                return ad.j(saved, ErrorPropagator(throwable, 1), 0)
            }
        }
    }
}
