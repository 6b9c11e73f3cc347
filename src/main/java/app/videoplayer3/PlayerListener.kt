package app.videoplayer3

import android.os.Bundle
import com.galraro.data.track.model.Track

/**
 * What the basic video player's screens hear from its queue: the video changed, a player event (a
 * code and its extras), shuffle (0 off, 1 on) and repeat changes. Each screen handles what it shows.
 */
interface PlayerListener {
    fun onTrackChanged(track: Track) {}

    fun onPlayerEvent(event: Int, args: Bundle?) {}

    fun onPlayerStateChanged(state: Int) {}

    fun onShuffleModeChanged(mode: Int) {}

    /** A queue's shuffle flag, as the mode above (1 on, 0 off). */
    fun onShuffleModeChanged(enabled: Boolean) = onShuffleModeChanged(if (enabled) 1 else 0)

    fun onRepeatModeChanged(mode: Int) {}

    // The forms the queue controller and the presenter call them in.
    fun onEvent(event: Int, args: Bundle?) = onPlayerEvent(event, args)

    fun onStateChanged(event: Int, args: Bundle?) = onPlayerEvent(event, args)

    fun onShuffleChanged(enabled: Boolean) {
        val mode = if (enabled) 1 else 0
        onShuffleModeChanged(mode)
        onPlayerStateChanged(mode)
    }

    fun onRepeatChanged(mode: Int) = onRepeatModeChanged(mode)

    /** The queue's rewind button: the screen holding the player seeks back by [stepMs], not before the start. */
    fun onSeekBack(stepMs: Long) {}

    /** The queue's play/pause button: the screen holding the player plays or pauses it. */
    fun onTogglePlayPause() {}
}
