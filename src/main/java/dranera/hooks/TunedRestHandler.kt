/*
 * Answers the dranera SDK's REST callbacks by delegating to the music player facade: it refreshes
 * the auth token for the current device, looks up this install's device id among the current
 * user's devices, and reports the unique device identifier. Each callback first logs its action,
 * then logs what it got back.
 */
package dranera.hooks

import app.launcher.AppLog
import com.galraro.dranera.listeners.tuned.TunedRestHook
import com.galraro.dranera.model.tuned.TunedAuthenticationResponse
import com.galraro.service.music.MusicPlayerServiceImpl
import com.facebook.crypto.Crypto
import playback.MusicPlayerFacade
import app.helpers.ViewUtils.findDeviceId as findAssociatedDeviceId

class TunedRestHandler(
    private val musicPlayerFacade: MusicPlayerFacade,
    player: MusicPlayerServiceImpl,
    crypto: Crypto,
) : TunedRestHook {
    override suspend fun onTunedRestTokenExpired(
        tunedHost: String?,
        draneraHost: String?,
        key: String?,
        userAgent: String?,
        deviceName: String?,
        modelVersion: String?,
    ): TunedAuthenticationResponse? {
        AppLog.debug("Dranera --> REST ACTION: onTunedRestTokenExpired")

        // Any exception while fetching the device or refreshing it ends the method with null, so
        // the SDK gets no credentials.
        val token = try {
            val deviceEntity = musicPlayerFacade.getDevice()
            musicPlayerFacade.refresh(deviceEntity).asSDKAuthToken()
        } catch (e: Exception) {
            return null
        }!!
        val userName = musicPlayerFacade.getCurrentUser()!!.userId.toString()

        // The token's expiration is narrowed to an Int for expiresIn, and the token type is always
        // reported as bearer.
        return TunedAuthenticationResponse(
            accessToken = token.accessToken,
            tokenType = "bearer",
            expiresIn = token.expiration.toInt(),
            refreshToken = token.refreshToken,
            userName = userName
        ).also {
            AppLog.info("Dranera --> REST MSG: accessToken received")
            AppLog.info("Dranera --> REST MSG: refreshToken received")
        }
    }

    override suspend fun getAuthenticatedDeviceId(deviceName: String?): String? {
        // get the deviceId from the current user
        AppLog.debug("Dranera --> REST ACTION: getAuthenticatedDevice")
        // With no current user or no device list, deviceId stays null and null is returned.
        // Otherwise the unique identifier and the user's devices go to findAssociatedDeviceId, and
        // its result is returned as a string.
        val deviceId = musicPlayerFacade.getCurrentUser()?.devices?.let {
            findAssociatedDeviceId(musicPlayerFacade.getUniqueDeviceIdentifier(), it)
        }
        AppLog.info("Dranera --> REST MSG: deviceId $deviceId")
        return deviceId?.toString()
    }

    override fun getUniqueDeviceIdentifier(): String {
        AppLog.debug("Dranera --> REST ACTION: getUniqueDeviceIdentifier")
        return musicPlayerFacade.getUniqueDeviceIdentifier().also {
            AppLog.info("Dranera --> REST MSG: deviceUniqueId $it")
        }
    }

}
