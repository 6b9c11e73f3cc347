package app.core2

import app.sync2.HistoryDependencies
import app.sync2.LoginDependencies
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.user.UserRepository

/**
 * The profile switch's last step, on its error: kind 10 over the account screen's interactor
 * (LoginDependencies), kind 11 over the profile editor's facade (HistoryDependencies). The
 * account's [token] is put back, and [profile] stops being the one the device signs in as when
 * the switch had already stored it; the error goes on to the caller.
 */
class SessionStep(
    @JvmField val owner: Any,
    @JvmField val token: AuthenticationToken,
    @JvmField val profile: FenriRix,
    @JvmField val device: Device,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Any> {

    override fun apply(o: Any): Any {
        val (authentication, users) = when (kind) {
            10 -> (owner as LoginDependencies).let { Pair(it.authRepository, it.userRepository) }
            11 -> (owner as HistoryDependencies).let { Pair(it.authRepository, it.userRepository) }
            else -> throw IllegalArgumentException(kind.toString())
        }
        authentication.saveToken(token)
        val userRepository = users as UserRepository
        if (userRepository.activeProfileId() == profile.id) {
            userRepository.preferences.removeKey("active_profile_id")
        }
        return io.reactivex.Single.error<Any>(o as Throwable)
    }
}
