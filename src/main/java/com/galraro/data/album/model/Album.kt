/*
 * Models an album that Gson parses from JSON and that is passed around as a Parcelable. Its
 * description, image and explicit flag come from the primary release. As a PlayerSource it carries
 * mutable playback-source fields that are left out of the parcel. These fields start out pointing
 * at the album itself, with sourceType ALBUM and the other sources null. resetPlayerSource
 * restores that state and records the offline and system flags it is given.
 */
package com.galraro.data.album.model

import android.content.Context
import android.os.Parcelable
import app.galsalin.AppConfig
import app.queue.PlayerSource
import com.galraro.data.artist.model.Artist
import com.galraro.data.artist.model.ArtistInfo
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.util.LocalisedString
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.helpers.localise

/** An album: its primary release stands for it (image, tracks, explicit flag). */
@Parcelize
data class Album(
    @SerializedName("AlbumId") override var id: Int,
    @SerializedName("Name") var name: String,
    @SerializedName("Artists") var artists: List<ArtistInfo>,
    @SerializedName("ArtistTranslations") var artistTranslations: List<ArtistInfo>?,
    @SerializedName("PrimaryRelease") var primaryRelease: Release,
    @SerializedName("ReleaseIds") var releaseIds: List<String>,
    @SerializedName("Translations") var translations: List<LocalisedString>?
) : Parcelable, Product, PlayerSource {

    /**
     * Uses whatever localise returns for translations, and falls back to name only when that is
     * null.
     */
    fun getDisplayName(context: Context): String = context.localise(translations) ?: name

    override fun isProductExplicit(): Boolean = primaryRelease.isExplicit
    /**
     * Comes from the primary release's artist line, which shows a placeholder string when the
     * release names no artist.
     */
    override fun getProductDescription(context: Context, appConfig: AppConfig): String = primaryRelease.getArtistString(context, appConfig)
    override fun getProductImage(context: Context): String = primaryRelease.image
    override fun getProductTitle(context: Context): String = getDisplayName(context)
    override fun isBrowsableOnAndroidAuto(): Boolean = true

    /**
     * These initialisers run whenever the constructor does, including when an album is rebuilt
     * from a Parcel. Values set later through the setters or resetPlayerSource therefore do not
     * survive parceling.
     */
    @IgnoredOnParcel
    override var sourceId: Int = id

    /**
     * Holds a single entry tagged "en" with the primary release's image. It is computed once, so a
     * later change to primaryRelease shows up here only after resetPlayerSource.
     */
    @IgnoredOnParcel
    override var sourceImage: List<LocalisedString> = listOf(LocalisedString("en", primaryRelease.image))

    @IgnoredOnParcel
    override var sourceType: String = "ALBUM"

    /**
     * This refers to the album itself. The data class equals, hashCode and toString use only
     * constructor properties, so this self-reference never recurses there.
     */
    @IgnoredOnParcel
    override var sourceAlbum: Album? = this

    @IgnoredOnParcel
    override var sourceArtist: Artist? = null

    @IgnoredOnParcel
    override var sourceStation: Station? = null

    @IgnoredOnParcel
    override var sourcePlaylist: Playlist? = null

    @IgnoredOnParcel
    override var sourcePodcast: Podcast? = null

    @IgnoredOnParcel
    override var sourceTrack: Track? = null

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

    /**
     * Runs on an existing album, so sourceId and sourceImage are read again from the current id
     * and primaryRelease, unlike the one-time initialisers.
     */
    override fun resetPlayerSource(isOffline: Boolean, fromSystem: Boolean) {
        sourceId = id
        sourceType = "ALBUM"
        sourceImage = listOf(LocalisedString("en", primaryRelease.image))
        sourceTrack = null
        sourceEpisode = null
        sourceAudiobook = null
        sourceAudiobookChapter = null
        sourceAlbum = this
        sourceArtist = null
        sourcePlaylist = null
        sourcePodcast = null
        sourceStation = null
        // The "this." prefix is required because the parameters share the property names.
        this.isOffline = isOffline
        this.fromSystem = fromSystem
    }
}
