/*
 * Models an artist read from JSON fields named by its SerializedName keys, and lets the same
 * object serve as a player source and as a product. Only the five constructor properties travel
 * through a Parcel. The player-source fields are marked to be skipped, so their initializers fill
 * them from id and image. After playback code changes those fields, resetPlayerSource puts them
 * back to the artist-shuffle state.
 */
package com.galraro.data.artist.model

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galraro.data.album.model.Album
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.page.model.Content
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.util.LocalisedString
import app.galsalin.AppConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.helpers.localise
import app.queue.PlayerSource

@Parcelize
data class Artist(
    @SerializedName("ArtistId")
    override var id: Int,

    @SerializedName("Name")
    var name: String,

    @SerializedName("Image")
    var image: String?,

    @SerializedName("Translations")
    var translations: List<LocalisedString>?,

    @SerializedName("Content")
    var content: Content?
) : Parcelable, PlayerSource, Product {
    /**
     * Uses whatever localise picks from translations for this context, and falls back to the raw
     * name only when that gives null.
     */
    fun getDisplayName(context: Context): String {
        return context.localise(translations) ?: name
    }

    override fun isProductExplicit(): Boolean = false

    override fun isBrowsableOnAndroidAuto(): Boolean = true

    @IgnoredOnParcel
    override var sourceId: Int = id

    @IgnoredOnParcel
    override var sourceImage: List<LocalisedString> = listOf(LocalisedString(language = "en", value = image))

    @IgnoredOnParcel
    override var sourceType: String = "ARTIST_SHUFFLE"

    @IgnoredOnParcel
    override var sourceAlbum: Album? = null

    /**
     * Refers back to this same object.
     */
    @IgnoredOnParcel
    override var sourceArtist: Artist? = this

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

    override fun getProductTitle(context: Context): String = getDisplayName(context)
    /**
     * The Nothing? return type means this can only ever return null.
     */
    override fun getProductDescription(context: Context, config: AppConfig): Nothing? = null
    override fun getProductImage(context: Context): String? = image

    // Points the player source back at this artist and clears every other source.
    override fun resetPlayerSource(isOffline: Boolean, fromSystem: Boolean) {
        // Rereads id and rebuilds sourceImage from the current image, so any changes to either
        // since construction take effect here.
        sourceId = id
        sourceType = "ARTIST_SHUFFLE"
        sourceImage = listOf(LocalisedString(language = "en", value = image))
        sourceTrack = null
        sourceEpisode = null
        sourceAudiobook = null
        sourceAudiobookChapter = null
        sourceAlbum = null
        sourceArtist = this
        sourcePlaylist = null
        sourcePodcast = null
        sourceStation = null
        this.isOffline = isOffline
        this.fromSystem = fromSystem
    }
}
