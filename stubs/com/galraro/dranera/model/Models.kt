// Stand-in for the Dranera mixing SDK's model classes (com.galraro.dranera.model, see DraneraSDK.kt).
package com.galraro.dranera.model

enum class DraneraSDKError {
    REORDER_MISSING_TRACK,
    SEEK_NO_TRACK_AVAILABLE,
    STOP_LOOPING_NO_LOOPING_TRACK
}

enum class DraneraSDKPlaybackEventType {
    TRACK_PLAY_SKIPPED,
    TRACK_PLAY_START_MIXING_INTO_NEXT,
    TRACK_PLAY_FINISHED,
    TRACK_PLAY_START,
    TRACK_PLAY_PLAYED_5_SECS,
    TRACK_PLAY_HEARTBEAT_30_SECS,
    MIX_PLAYBACK_ENDED
}

enum class DraneraSDKStatusVariable {
    PLAYING,
    PLAYING_TRACK_IDENTIFIER,
    PLAYING_TRACK_INDEX,
    PLAYING_TRACK_CURRENT_TIME,
    PLAYING_TRACK_TOTAL_TIME,
    PLAYING_TRACK_STREAMING_PROGRESS
}

/** The engine's state when it reported; times in seconds, progress as a fraction. */
class DraneraSDKStatus(
    val playing: Boolean = false,
    val playingTrackIdentifier: String? = null,
    val playingTrackIndex: Int = -1,
    val playingTrackOriginalSessionId: String? = null,
    val playingTrackCurrentTime: Float = 0f,
    val playingTrackTotalTime: Float = 0f,
    val playingTrackStreamingProgress: Float = 0f,
    val transitionStartTimeSeconds: Float? = null
) {
    fun getValue(variable: DraneraSDKStatusVariable): Any? = when (variable) {
        DraneraSDKStatusVariable.PLAYING -> playing
        DraneraSDKStatusVariable.PLAYING_TRACK_IDENTIFIER -> playingTrackIdentifier
        DraneraSDKStatusVariable.PLAYING_TRACK_INDEX -> playingTrackIndex
        DraneraSDKStatusVariable.PLAYING_TRACK_CURRENT_TIME -> playingTrackCurrentTime
        DraneraSDKStatusVariable.PLAYING_TRACK_TOTAL_TIME -> playingTrackTotalTime
        DraneraSDKStatusVariable.PLAYING_TRACK_STREAMING_PROGRESS -> playingTrackStreamingProgress
    }
}

/** A track's waveform: amplitudes over its length and where the transitions into and out of it lie. */
class DraneraSDKWaveformData(
    val yAxis: List<Float>?,
    val trackDurationSeconds: Float,
    val rightTransitionStartTime: Float,
    val nextTrack0SecondsAnchorTime: Float,
    val placeholder: Boolean
)

/** A track as the engine's catalogue describes it. */
class DraneraSDKTrackModel(val identifier: String? = null)
