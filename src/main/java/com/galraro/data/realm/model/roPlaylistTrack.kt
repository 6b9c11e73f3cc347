/*
 * Stores a playlist entry's own id and the id of the track it refers to as a Realm object, copying
 * both values in from a PlaylistTrack and back out unchanged.
 */
package com.galraro.data.realm.model

import com.galraro.data.playlist.model.PlaylistTrack
import io.realm.RealmObject

open class roPlaylistTrack : RealmObject() {
    var playlistTrackId = -1
    var trackId = -1

    fun fromPlaylistTrack(playlistTrack: PlaylistTrack): roPlaylistTrack {
        playlistTrackId = playlistTrack.id
        trackId = playlistTrack.trackId
        return this
    }

    fun toPlaylistTrack(): PlaylistTrack {
        return PlaylistTrack(
            id = playlistTrackId,
            trackId = trackId
        )
    }
}
