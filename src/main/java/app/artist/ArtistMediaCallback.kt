/*
 * Keeps the artist screen's track list in step with the media session. Metadata changes scroll the
 * view to the playing product, and a track-loaded session event marks matching tracks as cached
 * and redraws their rows.
 */
package app.artist

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import com.galraro.data.track.model.Track
import utils.isAdvert
import utils.productId
import app.tracklist.TrackListAdapter2

class ArtistMediaCallback(val view: ArtistOverviewView) : MediaControllerCompat.Callback() {

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        // adverts leave the playing track unchanged
        if (metadata == null || !metadata.isAdvert()) {
            // Null metadata still reaches scrollToTrack, with a null product id.
            view.scrollToTrack(metadata?.productId())
        }
    }

    override fun onSessionEvent(event: String?, extras: Bundle?) {
        if (event == "track_product_loaded") {
            // Missing extras count as neither an episode nor a chapter, but the extras null check
            // below still skips the event.
            val isEpisode = extras?.getBoolean("extra_is_episode") ?: false
            val isAudiobookChapter = extras?.getBoolean("extra_is_audiobook_chapter") ?: false
            if (!isEpisode && !isAudiobookChapter && extras != null) {
                // getInt returns 0 when the key is absent, so the loop then looks for a track with
                // id 0.
                val trackId = extras.getInt("extra_track_product_id")
                // The list's adapter must be a TrackListAdapter2; the cast throws on any other
                // type or on null.
                val adapter = view.binding.tracksList.adapter as TrackListAdapter2
                // mark the loaded track as cached in the list
                adapter.items.forEachIndexed { index, item ->
                    if ((item as? Track)?.id == trackId) {
                        val track = item as? Track
                        // Only rows not yet cached are changed and redrawn, so a repeated event
                        // for the same track causes no further notifyItemChanged.
                        if (track != null && !track.isCached) {
                            (item as Track).isCached = true
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }
}
