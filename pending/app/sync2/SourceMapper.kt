/*
 * Serves as one RxJava Function for a single playlist, whose id is fixed at construction.
 * Depending on id, it joins incoming tracks to the playlist's stored entries, loads the playlist's
 * tracks, or changes its collection membership. In that last branch, a true input adds the
 * playlist and a false input removes it. Each request is combined through ad.h_2 with a
 * PlaylistCountUpdater.
 */
package app.sync2

import app.database.LocalStore
import app.database.StoredEntryMapper
import app.playlists.PlaylistSource
import io.reactivex.Single as AsyncSource
import com.galraro.data.playlist.PlaylistCountUpdater
import com.galraro.data.track.model.Track

class SourceMapper(val cacher: TrackCacher, val playlistId: Int, val id: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(input1: Any): Any {
        return when (id) {
            0 -> {
                val tracks = input1 as List<Track>
                val catalog = cacher.catalog
                (catalog as LocalStore).findByPlaylist(playlistId).map(StoredEntryMapper(19, tracks))
            }
            // The input is ignored; only playlistId chooses what is loaded.
            1 -> PlaylistSource.loadTracks(cacher.playlists, playlistId, true, 4)
            else -> {
                val isNew = input1 as Boolean
                val source: ad.h_2<*>
                if (isNew) {
                    val playlists = cacher.playlists
                    val request: AsyncSource<Any> = playlists.playlistApi.addToCollection(playlistId)
                    val update = PlaylistCountUpdater(playlists, 3)
                    source = ad.h_2(request, update, 2)
                } else {
                    val playlists = cacher.playlists
                    val request: AsyncSource<Any> = playlists.playlistApi.removeFromCollection(playlistId)
                    val update = PlaylistCountUpdater(playlists, 0)
                    val removal = ad.h_2(request, update, 2)
                    // Only a removal is followed by CachedPlaylistUpdate, which is chained after
                    // the request and its count update.
                    source = ad.h_2(removal, CachedPlaylistUpdate(cacher), 2)
                }
                source
            }
        }
    }
}
