/*
 * Rx Function that ignores its input and always returns the playlist it was constructed with.
 */
package com.galraro.data.playlist

import com.galraro.data.playlist.model.Playlist

class PlaylistConstant(private val playlist: Playlist, key: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(it: Any) = playlist
}
