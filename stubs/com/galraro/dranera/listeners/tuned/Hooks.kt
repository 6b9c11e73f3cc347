// Stand-in for the Dranera mixing SDK's hooks into the app's backend and track cache (see
// com/galraro/dranera/DraneraSDK.kt).
package com.galraro.dranera.listeners.tuned

import com.galraro.dranera.model.DraneraSDKTrackModel
import com.galraro.dranera.model.tuned.TunedAuthenticationResponse

/**
 * Callbacks renewing the backend token and supplying device ids, and serving and recording cached
 * track data.
 */
interface TunedRestHook {
    suspend fun onTunedRestTokenExpired(
        tunedHost: String?,
        draneraHost: String?,
        key: String?,
        userAgent: String?,
        deviceName: String?,
        modelVersion: String?
    ): TunedAuthenticationResponse?

    suspend fun getAuthenticatedDeviceId(deviceName: String?): String?

    fun getUniqueDeviceIdentifier(): String
}

interface TunedMusicCacheHook {
    fun onTrackDownloadProgressChanged(trackId: String, percentComplete: Float)

    fun onTrackDownloadCompeleted(trackId: String, data: ByteArray)

    fun getCachedTrack(trackId: String): ByteArray?

    fun getTrackMetadata(internalId: String?): DraneraSDKTrackModel?
}
