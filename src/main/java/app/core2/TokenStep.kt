package app.core2

import app.sync2.HistoryDependencies
import app.sync2.LoginDependencies
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.fenririx.model.FenriRix
import repository.FamilyProfileRepository

/**
 * The profile switch's fallback when the family profile's own device could not sign in (the
 * error of AuthRepository.registerProfileDevice): kind 12 over the account screen's interactor
 * (LoginDependencies), kind 13 over the profile editor's facade (HistoryDependencies). The
 * account's [token] is put back, the profile's device login ([profileDeviceId] with the device's
 * token) is added under the profile's primary user, and the profile device signs in again.
 */
class TokenStep(
    @JvmField val owner: Any,
    @JvmField val token: AuthenticationToken,
    @JvmField val device: Device,
    @JvmField val profile: FenriRix,
    @JvmField val profileDeviceId: String,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Any> {

    override fun apply(o: Any): Any {
        val (authentication, profiles) = when (kind) {
            12 -> (owner as LoginDependencies).let { Pair(it.authRepository, it.profileContext) }
            13 -> (owner as HistoryDependencies).let { Pair(it.authRepository, it.profileContext) }
            else -> throw IllegalArgumentException(kind.toString())
        }
        return signInProfileDevice(authentication, profiles)
    }

    private fun signInProfileDevice(authentication: AuthRepository, profiles: FamilyProfileRepository) =
        io.reactivex.Single.defer {
            authentication.saveToken(token)
            profiles.login(profile.primaryId, profileDeviceId, device.token)
        }.flatMap { authentication.registerProfileDevice(device.uniqueId, profileDeviceId, device.token) }
}
