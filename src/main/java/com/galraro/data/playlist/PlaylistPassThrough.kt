/*
 * Rx Function that discards its input and returns the captured playlist; both key branches return
 * that same value.
 */
package com.galraro.data.playlist

import com.galraro.data.playlist.model.Playlist

class PlaylistPassThrough(private val playlist: Playlist, private val key: Int) : io.reactivex.functions.Function<Any, Any> {

    override fun apply(it: Any): Any {

        return when (key) {
            0 -> {
                playlist
            }
            else ->  {
                playlist
            }
        }
    }
}
