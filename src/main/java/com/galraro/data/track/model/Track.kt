/*
 * Models a track as Gson reads it and as it crosses Android parcels, and lets the same object
 * stand as its own player source. The constructor properties are the parcelled and compared state.
 * Every property declared in the body is skipped when parcelling and is ignored by equals,
 * hashCode and copy. The source fields start out describing the track itself, other code may point
 * them at an album, station or other container, and resetPlayerSource puts them back. The
 * TrackProduct overrides take their title, description, image and explicit flag from these same
 * fields.
 */
package com.galraro.data.track.model

import android.content.Context
import android.os.Parcelable
import app.galsalin.AppConfig
import app.queue.PlayerSource
import com.galraro.R
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.artist.model.ArtistInfo
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.station.model.Rating
import com.galraro.data.station.model.Station
import com.galraro.data.util.LocalisedString
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A song or a video. isCached, score and isDownloaded are local state (cache, search score,
 * download), not part of the API's track. As a player source a track plays itself.
 */
@Parcelize
data class Track(
    @SerializedName("TrackId") override var id: Int,
    @SerializedName("PlaylistTrackId") var playlistTrackId: Int,
    @SerializedName("SongId") var songId: Int,
    @SerializedName("Isrc") var isrc: String?,
    @SerializedName("ReleaseId") var releaseId: Int,
    @SerializedName("Artists") var artists: List<ArtistInfo>,
    @SerializedName("ArtistTranslations") var artistTranslations: List<ArtistInfo>?,
    @SerializedName("Name") override var name: String,
    @SerializedName("OriginalCredit") var originalCredit: String?,
    @SerializedName("IsExplicit") override var isExplicit: Boolean,
    @SerializedName("TrackNumber") var trackNumber: Int,
    @SerializedName("TrackNumberInVolume") var trackNumberInVolume: Int,
    @SerializedName("VolumeNumber") var volumeNumber: Int,
    @SerializedName("ReleaseArtists") var releaseArtists: List<ArtistInfo>,
    @SerializedName("Sample") var sample: String,
    @SerializedName("IsOnCompilation") var isOnCompilation: Boolean,
    @SerializedName("ReleaseName") var releaseName: String,
    @SerializedName("AllowDownload") var allowDownload: Boolean,
    @SerializedName("AllowStream") var allowStream: Boolean,
    @SerializedName("Duration") override var duration: Long,
    @SerializedName("Image") override var image: String?,
    @SerializedName("HasLyrics") var hasLyrics: Boolean,
    @SerializedName("HasChordChart") var hasChordChart: Boolean,
    @SerializedName("Video") var video: Track?,
    @SerializedName("IsVideo") var isVideo: Boolean,
    @SerializedName("IsKaraoke") var isKaraoke: Boolean,
    @SerializedName("PluginMetadata") var pluginMetadata: List<PluginMetadata>,
    @SerializedName("Translations") var translations: List<LocalisedString>?,
    @SerializedName("Descriptions") var descriptions: List<LocalisedString>?,
    @SerializedName("Position") var position: Int,
    @SerializedName("CuePoints") var cuePoints: String?,
    @SerializedName("IsBlockchain") var isBlockchain: Boolean,
    @SerializedName("HasClosedCaptions") var hasClosedCaptions: Boolean,
    @SerializedName("LyricFindId") var lyricFindId: String?,
    @SerializedName("ClosedCaptionLanguages") var closedCaptionLanguages: List<LocalisedString>?,
    @SerializedName("Vote") var vote: Rating?,
    var isCached: Boolean,
    var score: Float,
    var isDownloaded: Boolean
) : Parcelable, TrackProduct, PlayerSource {

    // Declared outside the constructor, so copy() drops it, equals ignores it, and a track read
    // back from a parcel holds false again.
    @IgnoredOnParcel
    @SerializedName("IsSpotlight")
    var isSpotlight: Boolean = false

    // Like isSpotlight, it survives neither copy() nor parcelling; it is null when the API sends
    // none.
    @IgnoredOnParcel
    @SerializedName("BlockchainExplorerUrl")
    var blockchainExplorerUrl: String? = null

    /** Where the track is played from; null until the track is queued. */
    @IgnoredOnParcel
    override var playerSource: PlayerSource? = null

    /** Falls back to the config's placeholder text when the track names no artist. */
    fun getArtistString(context: Context, config: AppConfig): String {
        // Joins with joinToString's default ", " separator, so artists A and B give "A, B". An
        // empty list becomes null through takeIf, and the elvis then picks the placeholder
        // resource according to showAlternateArtistPlaceholder.
        return artists.takeIf { it.isNotEmpty() }
            ?.joinToString { getArtistDisplayName(context, it) }
            ?: context.getString(
                if (config.showAlternateArtistPlaceholder) R.string.shows_by_detail_empty_with_cms else R.string.shows_by_detail_empty_default
            )
    }

    // The title comes from getDisplayName and the description from getArtistString, so a track
    // without artists shows the placeholder text as its description.
    override fun getProductTitle(context: Context): String = getDisplayName(context)
    override fun getProductDescription(context: Context, appConfig: AppConfig): String = getArtistString(context, appConfig)
    override fun getProductImage(context: Context): String? = image
    override fun isProductExplicit(): Boolean = isExplicit
    override fun isBrowsableOnAndroidAuto(): Boolean = false

    // Initialisers like this run in the constructor, so they read id, isVideo and image as
    // constructed, also when a parcel is read back. Later changes to those properties reach the
    // source fields only through resetPlayerSource.
    @IgnoredOnParcel
    override var sourceId: Int = id

    // A single English-keyed entry holding image, which may be null.
    @IgnoredOnParcel
    override var sourceImage: List<LocalisedString> = listOf(LocalisedString("en", image))

    /** The queue reads "VIDEO" or "SONGS" back as a track source. */
    @IgnoredOnParcel
    override var sourceType: String = if (isVideo) "VIDEO" else "SONGS"

    @IgnoredOnParcel
    override var sourceAlbum: Album? = null

    @IgnoredOnParcel
    override var sourceArtist: Artist? = null

    @IgnoredOnParcel
    override var sourceStation: Station? = null

    @IgnoredOnParcel
    override var sourcePlaylist: Playlist? = null

    @IgnoredOnParcel
    override var sourcePodcast: Podcast? = null

    // The self-reference does not recurse in equals, hashCode or toString, because a data class
    // builds those from constructor properties only.
    @IgnoredOnParcel
    override var sourceTrack: Track? = this

    @IgnoredOnParcel
    override var sourceEpisode: Episode? = null

    @IgnoredOnParcel
    override var sourceAudiobook: Audiobook? = null

    @IgnoredOnParcel
    override var sourceAudiobookChapter: AudiobookChapter? = null

    @IgnoredOnParcel
    override var isOffline: Boolean = false

    @IgnoredOnParcel
    override var fromSystem: Boolean = false

    // Restores exactly the state the initialisers set, re-reading id, isVideo and image. For
    // example, a non-video track whose sourceAlbum was set ends with sourceType "SONGS",
    // sourceTrack pointing to itself and sourceAlbum null. The two flags are the only state taken
    // from the caller.
    override fun resetPlayerSource(isOffline: Boolean, fromSystem: Boolean) {
        sourceId = id
        sourceType = if (isVideo) "VIDEO" else "SONGS"
        sourceImage = listOf(LocalisedString("en", image))
        sourceTrack = this
        sourceEpisode = null
        sourceAudiobook = null
        sourceAudiobookChapter = null
        sourceAlbum = null
        sourceArtist = null
        sourcePlaylist = null
        sourcePodcast = null
        sourceStation = null
        this.isOffline = isOffline
        this.fromSystem = fromSystem
    }

    companion object {
        @JvmStatic
        fun getArtistDisplayName(context: Context, artist: ArtistInfo): String = artist.getDisplayName(context)
    }
}
