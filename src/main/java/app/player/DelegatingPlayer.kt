/*
 * Wraps the ExoPlayer returned by the abstract player property and forwards most Player calls to
 * it unchanged. Many of these are final, so subclasses cannot alter them. Video surface and volume
 * are not forwarded as setters: each renderer from the abstract renderers array gets its own
 * BitCodecs message through the delegate's sendMessages or sendMessagesAtPosition. Subclasses
 * supply the delegate, the renderers, asset preparation and the playing check.
 */
package app.player

import android.view.Surface
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.source.TrackGroupArray
import com.galraro.data.stream.model.MediaAsset

abstract class DelegatingPlayer : ExoPlayer {
    /**
     * Read on every forwarded call. Repeat mode, shuffle, position and the other forwarded state
     * live in this player, not here.
     */
    abstract val player: ExoPlayer
    final override fun setPlayWhenReady(newPlayWhenReady: Boolean) = player.setPlayWhenReady(newPlayWhenReady)
    final override fun getPlaybackState(): Int = player. playbackState
    final override fun getRepeatMode(): Int = player.repeatMode
    final override fun setRepeatMode(repeatMode: Int) { player.repeatMode = repeatMode }
    final override fun getShuffleModeEnabled(): Boolean = player.shuffleModeEnabled
    final override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) { player.shuffleModeEnabled = shuffleModeEnabled }
    final override fun stop(reset: Boolean) { player.stop(reset) }
    final override fun isLoading(): Boolean = player.isLoading
    final override fun isPlayingAd(): Boolean = player.isPlayingAd
    /**
     * These calls cast player to BasePlayer. A delegate that is not one throws ClassCastException
     * here, while the other forwarded calls still work.
     */
    final override fun isCurrentWindowSeekable(): Boolean = (player as BasePlayer).isCurrentWindowSeekable()
    final override fun isCurrentWindowDynamic(): Boolean = (player as BasePlayer).isCurrentWindowDynamic()
    final override fun getCurrentWindowIndex(): Int = player.currentWindowIndex
    final override fun getNextWindowIndex(): Int = (player as BasePlayer).getNextWindowIndex()
    final override fun getPreviousWindowIndex(): Int = (player as BasePlayer).getPreviousWindowIndex()
    final override fun hasNext(): Boolean = (player as BasePlayer).hasNext()
    final override fun hasPrevious(): Boolean = (player as BasePlayer).hasPrevious()
    final override fun getCurrentPosition(): Long = player.currentPosition
    final override fun getBufferedPosition(): Long = player.bufferedPosition
    final override fun getTotalBufferedDuration(): Long = player.totalBufferedDuration
    final override fun getDuration(): Long = player.duration
    final override fun getContentPosition(): Long = player.contentPosition
    final override fun seekTo(windowIndex: Int, positionMs: Long) { player.seekTo(windowIndex, positionMs) }
    /**
     * These are not overrides: they take a PlayerEventListener and pass it straight to the
     * delegate.
     */
    fun addListener(listener: PlayerEventListener) { player.addListener(listener) }
    fun removeListener(listener: PlayerEventListener) { player.removeListener(listener) }
    final override fun getCurrentTimeline(): Timeline = player.currentTimeline

    final override fun setPlaybackParameters(playbackParameters: PlaybackParameters) { player.playbackParameters = playbackParameters }

    /**
     * seekTo is only reached through BasePlayer, so `player` must be one for this call.
     */
    override fun seekTo(position: Long) { (player as BasePlayer).seekTo(position) }

    var lastIndex:Int? = null

    /**
     * Holds the last surface given to setVideoSurface, null included. It is compared with the next
     * surface to choose how messages are sent.
     */
    private var videoSurface: Surface? = null
    override fun setVideoSurface(surface: Surface?) {
        // renderers of track type 2 get the surface through message type 1
        val videoRenderers = renderers.filter {
            it.trackType == 2
        }
        val messages = videoRenderers.map {
            BitCodecs(it, 1, surface)
        }
        // Clearing the surface, or passing the same one again, uses sendMessages; only a new
        // non-null surface uses sendMessagesAtPosition. Example: setVideoSurface(s) first goes
        // through sendMessagesAtPosition. Repeating setVideoSurface(s) goes through sendMessages.
        // Then setVideoSurface(null) also goes through sendMessages and clears the stored surface.
        if (surface == null || surface == videoSurface) {
            player.sendMessages(*messages.toTypedArray())
        } else {
            player.sendMessagesAtPosition(*messages.toTypedArray())
        }
        // Stored only after sending, so the check above always compares against the previous
        // surface.
        videoSurface = surface
    }

    /**
     * Each renderer gets a separate sendMessages call with one message. An empty renderers array
     * sends nothing, and the volume is not stored.
     */
    override fun setVolume(volume: Float) {
        // every renderer gets the volume through message type 2
        renderers.forEach {
            player.sendMessages(BitCodecs(it, 2, volume))
        }
    }

    final override fun getRendererType(index: Int): Int = player.getRendererType(index)

    /**
     * Public pass-throughs to the delegate. The vararg array is spread again unchanged, null
     * entries included.
     */
    fun sendMessages(vararg messages: BitCodecs?) = player.sendMessages(*messages)

    fun sendMessagesAtPosition(vararg messages: BitCodecs?) = player.sendMessagesAtPosition(*messages)

    final override fun getCurrentManifest(): Any? = player.currentManifest

    final override fun getCurrentTrackSelections(): TrackSelectionArray = player.currentTrackSelections

    final override fun getCurrentTrackGroups(): TrackGroupArray = player.currentTrackGroups

    final override fun getPlaybackParameters() = player.playbackParameters

    final override fun getPlayerError() = player.playerError

    final override fun getApplicationLooper() = player.applicationLooper

    /**
     * Read again by setVideoSurface and setVolume on each call. Only entries with trackType 2
     * receive surfaces.
     */
    abstract val renderers: Array<Renderer>
    abstract fun prepareAsset(asset: MediaAsset, autoPlay: Boolean)
    abstract fun isPlayingMedia(): Boolean
}
