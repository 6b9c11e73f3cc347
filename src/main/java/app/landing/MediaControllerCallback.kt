/*
 * Forwards media controller changes to the home view as a track id and a playback state, both read
 * fresh from the session's controller rather than from the callback arguments.
 */
package app.landing

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.galraro.presentation.main.view.HomeView
import app.helpers.ViewUtils

class MediaControllerCallback(private val view: HomeView) : MediaControllerCompat.Callback() {

  override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
    view.apply {
      // The incoming metadata is ignored; nothing is forwarded when the session has no controller.
      mediaSession.controller?.let { controller ->
        onPlaybackStateChanged(
            controller.metadata?.let { metadataCompat ->
              ViewUtils.getTrackId(
                  metadataCompat
              )
            },
            controller.playbackState?.state
        )
      }
    }
  }

  override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
    // Repeats of the same state, including null after null, are dropped.
    if (state?.state != view.lastPlaybackState) {
      view.mediaSession.controller?.let { controller ->
        view.onPlaybackStateChanged(
            controller.metadata?.let { metadataCompat ->
              ViewUtils.getTrackId(
                  metadataCompat
              )
            },
            controller.playbackState?.state
        )
      }
    }
    // Recorded even when nothing was forwarded, so the next comparison always uses the latest
    // state.
    view.lastPlaybackState = state?.state
  }

}
