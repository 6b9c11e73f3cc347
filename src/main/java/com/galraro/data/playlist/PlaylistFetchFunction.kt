/*
 * Rx Function with two kinds of branch. Keys 0 and 1 cache a single Playlist and map the result
 * back to it through PlaylistPassThrough. Any other key caches a playlist list and maps it through
 * MappingFunction with code 2.
 */
package com.galraro.data.playlist

import com.galraro.data.playlist.model.Playlist

import app.helpers.MappingFunction

class PlaylistFetchFunction(val owner: PlaylistRepository?, val key: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(it: Any): Any {

        // owner is dereferenced with !! in every branch, so it must be non-null.
        return when (key) {
            0 -> {
                var playlist =  it as Playlist
                owner!!.storage.cachePlaylist(playlist)
                    .map(PlaylistPassThrough(playlist, 0))
            }
            1 -> {
                var playlist =  it as Playlist
                owner!!.storage.cachePlaylist(playlist)
                    .map(PlaylistPassThrough(playlist, 1))
            }
            else ->  {
                val playlistList = it as List<Playlist>
                owner!!.storage.cachePlaylists(playlistList)
                    .map(MappingFunction(2, playlistList))
            }
        }
    }
}
