package app.navigation

import android.content.Intent

/**
 * Puts a search result's id into the intent of the screen that opens it, under the key that
 * screen reads; kind names the screen.
 */
class IdExtrasBuilder(private val id: Int, private val kind: Int) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        val key = when (kind) {
            10 -> "podcast_host_id"
            11 -> "station_id"
            12 -> "podcast_id"
            13 -> "album_id"
            14 -> "audiobook_author_id"
            15 -> "artist_id"
            16 -> "audiobook_id"
            17 -> "playlist_id"
            else -> "profile_id"
        }
        intent.putExtra(key, id)
    }
}
