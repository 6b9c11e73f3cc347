/*
 * Mirrors a Track as a Realm-persisted object and converts it in both directions. fromTrack copies
 * a Track's values into this instance, builds child Realm objects for artists, plugin metadata and
 * localised strings, and returns the same instance. toTrack reads the stored fields back into a
 * new Track. Where a Track value may be null but the field here is not, it is kept as an empty
 * string or an empty list, so a round trip can turn null into an empty value. A video is stored as
 * a nested roTrack and converted recursively both ways.
 */
package com.galraro.data.realm.model

import com.galraro.data.station.model.Rating
import com.galraro.data.track.model.Track
import io.realm.RealmList
import io.realm.RealmObject

open class roTrack : RealmObject() {
    var cuePoints: String? = null
    /**
     * -1 marks an unset number, here and in the other Int fields, until fromTrack fills them in.
     */
    var duration: Long = -1L
    var hasChordChart: Boolean = false
    var hasLyrics: Boolean = false
    /**
     * This field is never null: fromTrack stores a missing image as an empty string, and toTrack
     * turns a blank one back into null.
     */
    var image: String = ""
    var isBlockchain: Boolean = false
    var isExplicit: Boolean = false
    var isKaraoke: Boolean = false
    var isOnCompilation: Boolean = false
    var isVideo: Boolean = false
    var isrc: String? = null
    var lyricFindId: String? = null
    var name: String = ""
    var originalCredit: String? = null
    var playlistTrackId: Int = -1
    var position: Int = -1
    var releaseId: Int = -1
    var releaseName: String = ""
    var sample: String = ""
    var songId: Int = -1
    var trackId: Int = -1
    var trackNumber: Int = -1
    var trackNumberInVolume: Int = -1
    var video: roTrack? = null
    /**
     * Null means no rating, true means the rating type was "Liked", and false means any other
     * rating type.
     */
    var vote: Boolean? = null
    var volumeNumber: Int = -1

    /**
     * fromTrack only appends to these child lists, so any entries already in a list stay ahead of
     * the copied ones.
     */
    var artists: RealmList<roArtistInfo> = RealmList()
    var artistTranslations: RealmList<roArtistInfo> = RealmList()
    var pluginMetadata: RealmList<roPluginMetadata> = RealmList()
    var translations: RealmList<roLocalisedString> = RealmList()
    var descriptions: RealmList<roLocalisedString> = RealmList()
    var releaseArtists: RealmList<roArtistInfo> = RealmList()
    var allowDownload: Boolean = false
    var allowStream: Boolean = false
    var hasClosedCaptions: Boolean = false
    var closedCaptionsLanguages: RealmList<roLocalisedString> = RealmList()

    /**
     * Changes and returns this same object, so it can be chained straight after construction as
     * roTrack().fromTrack(track).
     */
    fun fromTrack(track: Track): roTrack {
        trackId = track.id
        playlistTrackId = track.playlistTrackId
        songId = track.songId
        isrc = track.isrc
        releaseId = track.releaseId
        artists.addAll(track.artists.map { roArtistInfo().fromArtistInfo(it) })
        // A null list leaves artistTranslations empty, and toTrack then returns an empty list
        // rather than null; translations, descriptions and closedCaptionsLanguages behave the same
        // way.
        track.artistTranslations?.let { artistTranslationsList ->
            artistTranslations.addAll(artistTranslationsList.map { roArtistInfo().fromArtistInfo(it) })
        }
        name = track.name
        originalCredit = track.originalCredit
        isExplicit = track.isExplicit
        trackNumber = track.trackNumber
        trackNumberInVolume = track.trackNumberInVolume
        volumeNumber = track.volumeNumber
        releaseArtists.addAll(track.releaseArtists.map { roArtistInfo().fromArtistInfo(it) })
        sample = track.sample
        isOnCompilation = track.isOnCompilation
        releaseName = track.releaseName
        allowDownload = track.allowDownload
        allowStream = track.allowStream
        duration = track.duration
        image = track.image ?: ""
        hasLyrics = track.hasLyrics
        lyricFindId = track.lyricFindId
        hasChordChart = track.hasChordChart
        // Recurses once for each nesting level, and a video with no video of its own ends the
        // chain with null.
        video = track.video?.let { roTrack().fromTrack(it) }
        isVideo = track.isVideo
        isKaraoke = track.isKaraoke
        // The stored vote is only changed when the track carries a rating
        track.vote?.let { vote = it.type == "Liked" }
        pluginMetadata.addAll(track.pluginMetadata.map { roPluginMetadata().fromPluginMetadata(it) })
        track.translations?.let { translationsList ->
            translations.addAll(translationsList.map { roLocalisedString().fromLocalisedString(it) })
        }
        track.descriptions?.let { descriptionsList ->
            descriptions.addAll(descriptionsList.map { roLocalisedString().fromLocalisedString(it) })
        }
        position = track.position
        cuePoints = track.cuePoints
        isBlockchain = track.isBlockchain
        hasClosedCaptions = track.hasClosedCaptions
        track.closedCaptionLanguages?.let { closedCaptionsList ->
            closedCaptionsLanguages.addAll(closedCaptionsList.map { roLocalisedString().fromLocalisedString(it) })
        }
        return this
    }

    /**
     * Builds a fresh Track on each call, mapping every child list into a new list rather than
     * passing the Realm lists on. The three trailing positional arguments are fixed constants and
     * are not read from any stored field.
     */
    fun toTrack(): Track {
        return Track(
            id = trackId,
            playlistTrackId = playlistTrackId,
            songId = songId,
            isrc = isrc,
            releaseId = releaseId,
            artists = artists.map { it.toArtistInfo() },
            artistTranslations = artistTranslations.map { it.toArtistInfo() },
            name = name,
            originalCredit = originalCredit,
            isExplicit = isExplicit,
            trackNumber = trackNumber,
            trackNumberInVolume = trackNumberInVolume,
            volumeNumber = volumeNumber,
            releaseArtists = releaseArtists.map { it.toArtistInfo() },
            sample = sample,
            isOnCompilation = isOnCompilation,
            releaseName = releaseName,
            allowDownload = allowDownload,
            allowStream = allowStream,
            duration = duration,
            image = image.takeUnless { it.isBlank() },
            hasLyrics = hasLyrics,
            hasChordChart = hasChordChart,
            video = video?.toTrack(),
            isVideo = isVideo,
            isKaraoke = isKaraoke,
            pluginMetadata = pluginMetadata.map { it.toPluginMetadata() },
            translations = translations.map { it.toLocalisedString() },
            descriptions = descriptions.map { it.toLocalisedString() },
            position = position,
            cuePoints = cuePoints,
            isBlockchain = isBlockchain,
            hasClosedCaptions = hasClosedCaptions,
            lyricFindId = lyricFindId,
            closedCaptionLanguages = closedCaptionsLanguages.map { it.toLocalisedString() },
            vote = vote?.let {
                // For example, a rating whose type is "Disliked" was stored as false and comes
                // back as Rating.DISLIKED, while a track stored without a rating keeps a null
                // vote.
                if (it) Rating.LIKED else Rating.DISLIKED
            },
            false,
            -1.0f,
            false
        )
    }
}
