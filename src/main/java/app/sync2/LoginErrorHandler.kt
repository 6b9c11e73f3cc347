/*
 * Handles a failed login and the follow-up provider login, with the step chosen by mode. Mode 0
 * takes a Throwable. On an HTTP 404 it calls onUserNotFound, registers the current device and
 * threads the result through ad.j and ad.h_2 with device tasks, a mode-1 copy of this class,
 * callback and mapping steps and user handlers. Any other error calls onLoginFailed and re-emits
 * the error. Other modes take an AuthenticationToken and call loginWithProvider with the FACEBOOK
 * type and the captured email and password.
 */
package app.sync2

import app.wrapper.ArtistTrackMapper
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.model.LoginType
import retrofit2.HttpException

class LoginErrorHandler(
    private val owner: UserSessionHolder,
    private val email: String,
    private val password: String,
    private val mode: Int
) : io.reactivex.functions.Function<Any, Any> {

    override fun apply(o: Any): Any {
        when (mode) {
            0 -> {
                val e = o as Throwable
                val b: io.reactivex.Single<*>
                // Only a 404 HttpException takes the registration path; other status codes and
                // non-HTTP errors go to the else branch.
                if (e is HttpException && e.code() == 404) {
                    // On 404, register the device before the Facebook login
                    owner.userStore.onUserNotFound()
                    val device = owner.store.currentDevice()

                    val registration = owner.gateway.registerDevice(device)
                    // The device read once above is shared by DispatchingTask here and
                    // TaskDispatcher further down.
                    val afterRegistration = ad.j(registration, DispatchingTask(12, owner, device), 0)
                    // A mode-1 copy carrying the same email and password supplies the
                    // provider-login step.
                    val afterLogin = ad.j(
                        afterRegistration,
                        LoginErrorHandler(
                            owner,
                            email,
                            password,
                            1
                        ),
                        0
                    )
                    val afterCallback = ad.j(afterLogin, CallbackDispatcher(owner, 13), 0)
                    val afterMapping = ad.h_2(
                        afterCallback,
                        ArtistTrackMapper(
                            owner,
                            29
                        ),
                        2
                    )
                    val afterTask = ad.j(afterMapping, TaskDispatcher(12, owner, device), 0)
                    val acknowledged = ad.h_2(afterTask, UserSessionHandler6(owner), 2)
                        .map(ProductHistoryMapper.userAcknowledgedAlt)
                    b = ad.h_2(acknowledged, UserUpdateHandler(owner, 1), 0)
                } else {
                    owner.userStore.onLoginFailed()
                    // The original Throwable is passed on unchanged, so subscribers see the same
                    // error.
                    b = io.reactivex.Single.error<Any>(e)
                }
                return b
            }

            else -> {
                val token = o as AuthenticationToken
                return owner.gateway
                    .loginWithProvider(LoginType.FACEBOOK.value, email, password)
            }
        }
    }
}
