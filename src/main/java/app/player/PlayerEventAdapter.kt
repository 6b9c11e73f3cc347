/*
 * Adapts ExoPlayer's Player.Listener callbacks onto a PlayerEventListener, one adapter per added
 * listener. addListener wraps the listener and keeps the wrapper in a map keyed by the listener,
 * so removeListener can find that same wrapper to unregister from the player; removing a listener
 * that was never added does nothing.
 */
package app.player

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import java.util.WeakHashMap

/**
 * Hands an ExoPlayer's events to a [PlayerEventListener]: the playback state together with the
 * play-when-ready flag, loading, timeline, tracks, errors, position jumps, modes and first frames.
 */
class PlayerEventAdapter(private val player: Player, private val listener: PlayerEventListener) : Player.Listener {
    /**
     * The listener always gets the state and flag as a pair: a state change reads the current
     * play-when-ready flag, and a flag change reads the current playback state.
     */
    override fun onPlaybackStateChanged(state: Int) = listener.onPlayerStateChanged(state, player.playWhenReady)

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) =
        listener.onPlayerStateChanged(player.playbackState, playWhenReady)

    override fun onIsLoadingChanged(isLoading: Boolean) = listener.onIsLoadingChanged()

    override fun onTimelineChanged(timeline: Timeline, reason: Int) = listener.onTimelineChanged(timeline)

    /**
     * The track groups and selections are dropped; the listener is only told that tracks changed.
     */
    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) = listener.onTracksChanged()

    override fun onPlayerError(error: ExoPlaybackException) = listener.onPlayerError(error)

    @Deprecated("ExoPlayer's older form, still called")
    override fun onPositionDiscontinuity(reason: Int) = listener.onPositionDiscontinuity()

    override fun onRepeatModeChanged(repeatMode: Int) = listener.onRepeatModeChanged()

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = listener.onShuffleModeChanged()

    override fun onRenderedFirstFrame() = listener.onRenderedFirstFrame()

    @Deprecated("ExoPlayer's older form, still called")
    override fun onSeekProcessed() = listener.onSeekProcessed()
}

/**
 * Keyed by the app's listener, holding the wrapper the player actually has registered, so removal
 * can unregister it.
 */
private val adapters = WeakHashMap<PlayerEventListener, PlayerEventAdapter>()

/** Lets [listener] hear this player's events, as the app's player code registers its listeners. */
fun Player.addListener(listener: PlayerEventListener) {
    val adapter = PlayerEventAdapter(this, listener)
    adapters[listener] = adapter
    addListener(adapter as Player.Listener)
}

fun Player.removeListener(listener: PlayerEventListener) {
    adapters.remove(listener)?.let { removeListener(it as Player.Listener) }
}
