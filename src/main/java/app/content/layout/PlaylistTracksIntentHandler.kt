/*
 * Fills an Intent with a track list serialized to JSON through the view's Gson, a start index and
 * the source playlist.
 */
package app.content.layout

import android.content.Intent
import app.helpers.putExtras
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.track.model.Track
import com.galraro.presentation.contents.view.ContentView

class PlaylistTracksIntentHandler(
    val view: ContentView, val tracks: List<*>, val startIndex: Int, val playlist: Playlist, val kind: Int
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) = intent.run {
        putExtras(
            "tracks_string" to view.gson.toJson(tracks),
            "start_index" to startIndex,
            "playlist_source" to playlist
        )
        // Only kind 0 replaces the intent's flags with FLAG_ACTIVITY_REORDER_TO_FRONT, which
        // brings a running instance of the target activity forward instead of starting a new one.
        if (kind == 0) {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
    }
}
