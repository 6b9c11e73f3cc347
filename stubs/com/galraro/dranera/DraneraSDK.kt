// Stand-in for the Dranera mixing SDK (com.galraro.dranera, an outside SDK that no served package provides):
// the engine is never started here, so getInstance() answers null and callers take their engine-off paths.
// Holds only the classes and members the app calls.
package com.galraro.dranera

import com.galraro.dranera.model.DraneraSDKWaveformData

class DraneraSDK private constructor() {
    /** Whether the mixing engine is running. */
    fun on(): Boolean = false

    /** The waveform the engine computed for [trackIdentifier], or null while it has none. */
    fun waveformDataForTrack(trackIdentifier: String, withEnterTransition: Boolean, normalised: Boolean): DraneraSDKWaveformData? = null

    /** A flat waveform for [trackIdentifier] to show until the real one is ready. */
    fun placeholderWaveformDataForTrack(trackIdentifier: String): DraneraSDKWaveformData? = null

    companion object {
        /** The running engine; null until it is started, which never happens here. */
        @JvmStatic
        fun getInstance(): DraneraSDK? = null
    }
}
