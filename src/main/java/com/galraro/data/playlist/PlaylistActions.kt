/*
 * Rx Function whose key picks a branch. Keys 0, 1 and any other value cache a single Playlist
 * through owner.storage and map that result back to the same playlist via PlaylistConstant. Keys 2
 * and 3 cache a playlist list and map it through ListSourceFunction with codes 3 and 4
 * respectively.
 */
package com.galraro.data.playlist

import com.galraro.data.playlist.model.Playlist

import app.library.queries.ListSourceFunction

class PlaylistActions(val owner: PlaylistRepository?, val key: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(it: Any): Any {

        // Every branch dereferences owner with !!, so a null owner throws here. Input of the wrong
        // shape fails the cast with a ClassCastException.
        return when (key) {
            0 -> {
                var playlist =  it as Playlist
                owner!!.storage.cachePlaylist(playlist)
                    .map(PlaylistConstant(playlist, 0))
            }
            1 -> {
                var playlist =  it as Playlist
                owner!!.storage.cachePlaylist(playlist)
                    .map(PlaylistConstant(playlist, 1))
            }
            2 -> {
                val playlistList = it as List<Playlist>
                owner!!.storage.cachePlaylists(playlistList)
                    .map(ListSourceFunction(3, playlistList as MutableList<Any?>))
            }
            3 -> {
                val playlistList = it as List<Playlist>
                owner!!.storage.cachePlaylists(playlistList)
                    .map(ListSourceFunction(4, playlistList as MutableList<Any?>))
            }
            else ->  {
                var playlist =  it as Playlist
                owner!!.storage.cachePlaylist(playlist)
                    .map(PlaylistConstant(playlist, 2))
            }
        }
    }
}
