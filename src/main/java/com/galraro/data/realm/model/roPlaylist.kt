/*
 * Mirrors a Playlist as a Realm object. Localised texts and track entries are held in RealmLists
 * of roLocalisedString and roPlaylistTrack, each converted element by element. fromPlaylist fills
 * this instance from a Playlist and returns it. toPlaylist rebuilds a new Playlist from the stored
 * fields.
 */
package com.galraro.data.realm.model

import com.galraro.data.playlist.model.Playlist
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class roPlaylist : RealmObject() {
    var playlistId = -1
    var name: RealmList<roLocalisedString> = RealmList()
    var description: RealmList<roLocalisedString> = RealmList()
    var creatorId = -1
    var creatorName: String? = null
    var creatorImage: String? = null
    var trackCount = -1
    var publicTrackCount = -1
    var duration = -1
    /**
     * Defaults to the time the object is constructed, which fromPlaylist keeps when the source
     * date is null.
     */
    var createDate: Date = Date()
    var updateDate: Date = Date()
    var trackIds: RealmList<roPlaylistTrack> = RealmList()
    var coverImage: RealmList<roLocalisedString> = RealmList()
    var isVideo = false
    var isPublic = false
    var isDynamic = false
    var contentTier = -1

    /**
     * The lists are filled with addAll, which appends. On a new object they match the source, but
     * calling this again on the same object adds a second copy of every entry.
     */
    fun fromPlaylist(playlist: Playlist): roPlaylist {
        playlistId = playlist.id
        name.addAll(playlist.name.map { roLocalisedString().fromLocalisedString(it) })
        description.addAll(playlist.description.map { roLocalisedString().fromLocalisedString(it) })
        creatorId = playlist.creatorId
        creatorName = playlist.creatorName
        creatorImage = playlist.creatorImage
        trackCount = playlist.trackCount
        // A null publicTrackCount from the source is stored as 0, so toPlaylist returns 0 rather
        // than null.
        this.publicTrackCount = playlist.publicTrackCount ?: 0
        duration = playlist.duration
        createDate = playlist.createDate ?: createDate
        updateDate = playlist.updateDate ?: updateDate
        trackIds.addAll(playlist.trackIds.map { roPlaylistTrack().fromPlaylistTrack(it) })
        coverImage.addAll(playlist.coverImage.map { roLocalisedString().fromLocalisedString(it) })
        isVideo = playlist.isVideo
        isPublic = playlist.isPublic
        isDynamic = playlist.isDynamic
        // A null contentTier is likewise stored as 0.
        contentTier = playlist.contentTier ?: 0
        return this
    }

    /**
     * The positional null fills the constructor parameter that follows isDynamic. No stored field
     * backs that parameter, so a round trip always yields null for it.
     */
    fun toPlaylist(): Playlist {
        return Playlist(
            id = playlistId,
            name = name.map { it.toLocalisedString() },
            description = description.map { it.toLocalisedString() },
            creatorId = creatorId,
            creatorName = creatorName,
            creatorImage = creatorImage,
            trackCount = trackCount,
            publicTrackCount = publicTrackCount,
            duration = duration,
            createDate = createDate,
            updateDate = updateDate,
            trackIds = trackIds.map { it.toPlaylistTrack() },
            coverImage = coverImage.map { it.toLocalisedString() },
            isVideo = isVideo,
            isPublic = isPublic,
            isDynamic = isDynamic,
            null,
            contentTier = contentTier
        )
    }
}
