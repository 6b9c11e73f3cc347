/*
 * Holds one podcast channel as read from JSON under the serialized names, passes between Android
 * components as a Parcelable, and serves both as a displayable Product and as a playback source.
 * Every source field starts out describing the podcast itself, with sourcePodcast pointing back at
 * this object and all other source references null. resetPlayerSource puts that same state back
 * and sets the offline and system flags from its arguments.
 */
package com.galraro.data.podcast.model


import android.content.Context
import android.os.Parcelable
import com.galraro.R
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.util.LocalisedString
import app.galsalin.AppConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.queue.PlayerSource

@Parcelize
data class Podcast(
    @com.google.gson.annotations.SerializedName("PodcastChannelId") override val id: Int,
    @com.google.gson.annotations.SerializedName("Title") val title: String,
    @com.google.gson.annotations.SerializedName("Description") val description: String,
    @com.google.gson.annotations.SerializedName("Language") val language: String,
    @com.google.gson.annotations.SerializedName("Image") val image: String?,
    @com.google.gson.annotations.SerializedName("IsExplicit") val isExplicit: Boolean,
    @com.google.gson.annotations.SerializedName("Priority") val priority: Boolean,
    @com.google.gson.annotations.SerializedName("SeriesCount") val seriesCount: Int,
    @com.google.gson.annotations.SerializedName("EpisodesCount") val episodeCount: Int,
    @com.google.gson.annotations.SerializedName("TotalDuration") val duration: Long,
    @com.google.gson.annotations.SerializedName("Authors") val hosts: List<PodcastHostInfo>,
    @com.google.gson.annotations.SerializedName("Episodes") val episodes: List<Episode>?
) : Parcelable, Product, PlayerSource {

    // Playback source state; kept out of the parcel, equals and hashCode
    @IgnoredOnParcel
    override var fromSystem: Boolean = false
    @IgnoredOnParcel
    override var isOffline: Boolean = false
    @IgnoredOnParcel
    override var sourceAlbum: Album? = null
    @IgnoredOnParcel
    override var sourceArtist: Artist? = null
    @IgnoredOnParcel
    override var sourceAudiobook: Audiobook? = null
    @IgnoredOnParcel
    override var sourceAudiobookChapter: AudiobookChapter? = null
    @IgnoredOnParcel
    override var sourceEpisode: Episode? = null
    @IgnoredOnParcel
    override var sourcePlaylist: Playlist? = null
    @IgnoredOnParcel
    override var sourceStation: Station? = null
    @IgnoredOnParcel
    override var sourceTrack: Track? = null

    /**
     * Joins host names with the default ", " separator, so hosts named A and B give "A, B" and an
     * empty list gives an empty string.
     */
    val hostString: String
        get() = hosts.joinToString { it.name }

    /**
     * Taken from id when the object is built; changes made later are not written to a parcel.
     */
    @IgnoredOnParcel
    override var sourceId: Int = id
    /**
     * Wraps the image, which may be null, as a single entry tagged "en".
     */
    @IgnoredOnParcel
    override var sourceImage: List<LocalisedString> = listOf(LocalisedString("en", image))
    @IgnoredOnParcel
    override var sourceType: String = "PODCAST"
    /**
     * Points at the podcast itself, so a fresh podcast is its own source.
     */
    @IgnoredOnParcel
    override var sourcePodcast: Podcast? = this

    override fun getProductTitle(context: Context): String = title

    override fun getProductImage(context: Context): String? = image

    /**
     * Builds an optional series part and the episode count joined by a bullet.
     */
    override fun getProductDescription(context: Context, config: AppConfig): String {
        return StringBuilder().apply {
            // The series part is left out for zero or one series. For example, seriesCount 3 and
            // episodeCount 12 give the series string, then " • ", then the plural text for 12,
            // while seriesCount 1 gives only the episode text.
            if (seriesCount > 1) {
                append(context.getString(R.string.podcast_product_description, seriesCount))
                append(" \u2022 ")
            }
            // episodeCount both picks the plural form and fills in the number.
            append(context.resources.getQuantityString(R.plurals.episode_count, episodeCount, episodeCount))
        }.toString()
    }

    override fun isProductExplicit(): Boolean = isExplicit

    override fun isBrowsableOnAndroidAuto(): Boolean = false

    /**
     * Falls back to the no-host string because hostString would be empty when there are no hosts.
     */
    fun getHostString(context: Context): String {
        return if (hosts.isNotEmpty()) hostString else context.getString(R.string.product_no_host)
    }

    /**
     * Rebuilds the image from the current image and clears every other source reference. The
     * result matches the initial field values apart from the two flags, which are set from the
     * arguments.
     */
    override fun resetPlayerSource(offline: Boolean, fromSystem: Boolean) {
        sourceId = id
        sourceImage = listOf(LocalisedString("en", image))
        sourceType = "PODCAST"
        sourceAlbum = null
        sourceArtist = null
        sourceStation = null
        sourcePlaylist = null
        sourcePodcast = this
        sourceTrack = null
        sourceAudiobook = null
        sourceAudiobookChapter = null
        sourceEpisode = null
        isOffline = offline
        this.fromSystem = fromSystem
    }
}
