/*
 * Fills the Intent that starts playback of a song list. The songs are serialized to JSON with the
 * activity's Gson as tracks_string, a null start index is written as -1, and the shuffle,
 * sequential and playlist-source values are copied unchanged. Only id 0 adds auto_play, which is
 * true when the config default is on or shuffle is forced. For example, autoPlayDefault false with
 * forceShuffle true gives true.
 */
package app.playlist2

import app.helpers.putExtras
import com.galraro.data.playlist.model.Playlist
import com.galraro.presentation.playlist.view.PlaylistActivity
import android.content.Intent

class PlaylistStartIntentLambda(val `this$0`: PlaylistActivity, val `$songs`: ArrayList<*>, val `$startIndex`: Int?, val `$forceShuffle`: Boolean, val `$forceSequential`: Boolean, val `$playlist`: Playlist?, val `$id`: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val intent = p1 as Intent
        val tracksJson = `this$0`.gson.toJson(`$songs`)
        val startIndex = `$startIndex` ?: -1
        when (`$id`) {
            0 -> intent.putExtras(
                    "tracks_string" to tracksJson,
                    "start_index" to startIndex,
                    "force_shuffle" to `$forceShuffle`,
                    "force_sequential" to `$forceSequential`,
                    "playlist_source" to `$playlist`,
                    "auto_play" to (`this$0`.config.autoPlayDefault || `$forceShuffle`)
            )
            else -> intent.putExtras(
                    "tracks_string" to tracksJson,
                    "start_index" to startIndex,
                    "force_shuffle" to `$forceShuffle`,
                    "force_sequential" to `$forceSequential`,
                    "playlist_source" to `$playlist`
            )
        }
    }
}
