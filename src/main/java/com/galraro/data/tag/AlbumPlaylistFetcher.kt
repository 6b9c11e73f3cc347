/*
 * Caches a fetched list through the repository's scheduler, cast to RealmCache, and maps the cache
 * result with a MappingFunction holding that same list. An id of 0 selects albums, and any other
 * id selects playlists.
 */
package com.galraro.data.tag

import io.reactivex.functions.Function
import app.helpers.MappingFunction
import app.library.queries.RealmCache
import com.galraro.data.album.model.Album
import com.galraro.data.playlist.model.Playlist

class AlbumPlaylistFetcher(val repository: TagRepository, val id: Int): Function<Any, Any> {
    override fun apply(items: Any): Any {
        // Both branches throw ClassCastException unless this scheduler is a RealmCache.
        val scheduler = repository.scheduler
        return when (id) {
            0 -> {
                val albums = items as List<Album>
                (scheduler as RealmCache).cacheAlbums(albums).map(
                    MappingFunction(4, albums))
            }
            else -> {
                val playlists = items as List<Playlist>
                (scheduler as RealmCache).cachePlaylists(playlists).map(
                    MappingFunction(5, playlists))
            }
        }
    }
}
