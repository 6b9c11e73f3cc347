package com.galraro.service.music.dranera.model

import com.galraro.dranera.model.DraneraSDKWaveformData

/**
 * The waveforms the expanded player draws: the current track's (plain and with its enter transition),
 * the next track's, and where in the current track the next one's second 0 falls (-1 when unknown).
 */
class DraneraWaveformDataAndTransition(
    val nextTrack0SecondAnchorTime: Float,
    val waveformForCurrentTrack: DraneraSDKWaveformData,
    val waveformForCurrentTrackWithEnterTransition: DraneraSDKWaveformData,
    val waveformForNextTrack: DraneraSDKWaveformData?
)
