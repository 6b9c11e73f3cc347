package playback

import app.device.info.DeviceInfo
import app.storage2.MediaFileCache
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

/**
 * What the mixing engine's hooks (dranera.hooks) ask of the app: this device, the signed-in user, a
 * renewed session for the device, and the media files the songs are cached in.
 */
class MusicPlayerFacade(
    val deviceInfo: DeviceInfo,
    val authRepository: AuthRepository,
    val userRepository: UserRepository,
    val trackUrlBuilder: MediaFileCache
) {
    fun getDevice(): Device = deviceInfo.getDevice()

    /** The session renewed for [device] (with the stored refresh token, or the device signed in again), waited for. */
    fun refresh(device: Device): AuthenticationToken =
        authRepository.refreshToken(device.uniqueId, device.token, getCurrentUser()?.logins).blockingGet()

    fun getCurrentUser(): User? = userRepository.currentUser

    fun getUniqueDeviceIdentifier(): String = deviceInfo.uniqueId
}
