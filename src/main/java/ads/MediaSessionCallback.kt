package ads

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import extensions.queueId

/**
 * The music session as the ad dialog follows it while it shows: the position and playing state are
 * kept for IMA and handed to its callbacks, the countdown shows the seconds left, and when the
 * session moves to another item the ad has ended and the dialog closes.
 */
class MediaSessionCallback(private val host: CompanionAdDialog) : MediaControllerCompat.Callback() {

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        state ?: return
        host.positionMs = state.position
        host.playbackActive = state.state == PlaybackStateCompat.STATE_PLAYING
        if (host.durationMs > 0L) {
            host.binding.countdown.text = ((host.durationMs - state.position).coerceAtLeast(0L) / 1000).toString()
        }
        val info = host.adMediaInfo ?: return
        host.pendingCallbacks.forEach { callback ->
            when (state.state) {
                PlaybackStateCompat.STATE_PLAYING -> callback.onPlay(info)
                PlaybackStateCompat.STATE_PAUSED -> callback.onPause(info)
                PlaybackStateCompat.STATE_BUFFERING -> callback.onBuffering(info)
                PlaybackStateCompat.STATE_ERROR -> callback.onError(info)
            }
            if (host.durationMs > 0L) callback.onAdProgress(info, VideoProgressUpdate(state.position, host.durationMs))
        }
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        if (metadata == null || metadata.queueId == host.trackIndex) return
        host.adMediaInfo?.let { info -> host.pendingCallbacks.forEach { it.onEnded(info) } }
        host.playbackActive = false
        host.dismiss()
    }
}
