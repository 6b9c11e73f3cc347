/*
 * Holds the current video, if any, and the last playback position.
 */
package app.videoplayer3

import com.galraro.data.track.model.Track

data class QueueInfo(
    val currentVideo: Track?,
    val lastPlaybackPosition: Long,
)
