/*
 * Uses an optional owner id according to kind. Kind 0 adds the input list's size to the id, kind 1
 * flags the input playlists created by that owner, and any other kind returns the id, possibly
 * null.
 */
package app.library.queries

import com.galraro.data.playlist.model.Playlist
import app.functional.ThrowingFunction

class PlaylistOwnerMarker : ThrowingFunction {

    val kind: Int
    val ownerId: Int?

    override fun apply(from: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val size = (from as List<Any?>).size
                // The ownerId must not be null here: an id of 10 with a 3-element list gives 13.
                this.ownerId!! + size
            }
            1 -> {
                val playlists = from as List<Playlist>
                playlists.map { playlist ->
                    val ownerId = this.ownerId
                    // Only sets the flag to true and never clears it; with a null ownerId, every
                    // playlist is left unchanged.
                    if (ownerId != null && playlist.creatorId == ownerId) {
                        playlist.isOwner = true
                    }
                    Unit
                }
                playlists
            }
            else -> {
                this.ownerId
            }
        }
    }

    constructor(i: Int, ownerId: Int?) {
        this.kind = i
        this.ownerId = ownerId
    }
}
