// Stand-in for the Dranera mixing SDK's status callbacks (see com/galraro/dranera/DraneraSDK.kt).
package com.galraro.dranera.listeners

import com.galraro.dranera.model.DraneraSDKPlaybackEventType
import com.galraro.dranera.model.DraneraSDKStatus
import com.galraro.dranera.model.DraneraSDKStatusVariable

/**
 * Callbacks for playback events, status-variable changes and waveforms becoming ready.
 */
interface DraneraSDKStatusListener {
    fun onPlaybackEvent(
        type: DraneraSDKPlaybackEventType,
        sourceTrackIdentifier: String?,
        destinationTrackIdentifier: String?,
        status: DraneraSDKStatus
    )

    fun onStatusChanged(variables: List<DraneraSDKStatusVariable>, status: DraneraSDKStatus)

    fun onWaveformDataAvailable(identifier: String)
}
