/*
 * Error-recovery Function that ignores the Throwable and refetches playlist id, from trackApi when
 * internalTrigger is set and from playlistApi otherwise. The result then goes through
 * PlaylistFetchFunction key 1.
 */
package com.galraro.data.playlist

import com.galraro.data.playlist.model.Playlist

import io.reactivex.Single

class PlaylistErrorFallback(val internalTrigger: Boolean, val owner: PlaylistRepository?, val id: Int) : io.reactivex.functions.Function<Throwable, Any> {
    override fun apply(it: Throwable): Any {

        val playlist: Single<Playlist> = when {
            internalTrigger -> owner!!.trackApi.getPlaylist(id)
            else -> owner!!.playlistApi.getPlaylist(id)
        }
        return ad.j(playlist, PlaylistFetchFunction(owner, 1), 0)
    }
}
