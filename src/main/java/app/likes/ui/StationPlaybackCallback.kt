/*
 * Forwards media controller changes to the station presenter, passing the track id read from the
 * controller's metadata and the controller's current playback state. Metadata changes forward
 * whenever a controller exists. State changes forward only when the new state differs from the
 * value remembered on the view.
 */
package app.likes.ui

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.helpers.ViewUtils

class StationPlaybackCallback(val view: StationOverviewView) : MediaControllerCompat.Callback() {

    /**
     * The metadata argument is not used; both values are read back from the controller.
     */
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        val controller = view.mediaSession.controller
        if (controller != null) {
            val presenter = view.presenter
            val currentProductId = controller.getMetadata()?.let { ViewUtils.getTrackId(it) }
            presenter.onPlaybackChanged(currentProductId, controller.getPlaybackState()?.state)
        }
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        val productId = state?.state
        // Only refresh the presenter when the playback state actually changed
        if (productId != view.lastProductId) {
            val controller = view.mediaSession.controller
            if (controller != null) {
                val presenter = view.presenter
                val currentProductId = controller.getMetadata()?.let { ViewUtils.getTrackId(it) }
                presenter.onPlaybackChanged(currentProductId, controller.getPlaybackState()?.state)
            }
        }
        // The state is stored even when nothing was forwarded, so the next comparison uses the
        // latest value; a null state is stored as null.
        view.lastProductId = state?.state
    }
}
