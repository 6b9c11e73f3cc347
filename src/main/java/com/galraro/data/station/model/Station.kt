/*
 * A station read by Gson and passed as a Parcel, listed as a Product and played as a PlayerSource
 * in the same way as a playlist. Its source type is not a fixed string but its StationType's
 * value, which fromString turns back into the type. Only the constructor properties are parceled
 * and used by equals, hashCode and copy. isTierLocked and the player-source fields start from
 * their initializers on each new instance, and resetPlayerSource restores them to describe this
 * station.
 */
package com.galraro.data.station.model

import android.content.Context
import android.os.Parcelable
import app.galsalin.AppConfig
import app.queue.PlayerSource
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.track.model.Track
import com.galraro.data.util.LocalisedString
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.helpers.localise

/** A radio-like station; its type decides where its tracks come from. */
@Parcelize
data class Station(
    @SerializedName("StationId") override var id: Int,
    @SerializedName("StationType") var type: StationType,
    @SerializedName("Name") var name: List<LocalisedString>,
    @SerializedName("Description") var description: List<LocalisedString>,
    @SerializedName("CoverImage") var coverImage: List<LocalisedString>,
    @SerializedName("BannerImage") var bannerImage: List<LocalisedString>,
    @SerializedName("AlternateImage") var alternateImage: List<LocalisedString>?,
    @SerializedName("BannerURL") var bannerURL: String?,
    @SerializedName("IsActive") var isActive: Boolean,
    @SerializedName("PlayURL") var playURL: String?,
    @SerializedName("ContentTier") var contentTier: Int?
) : Parcelable, Product, PlayerSource {

    /** value is the station type as the API and the saved queue name it. */
    enum class StationType(val value: String) {
        /**
         * Each constant repeats one string three times. Gson matches JSON by the annotation and
         * fromString matches by value, so a new type needs the same string in both.
         */
        @SerializedName("USER") USER("USER"),
        @SerializedName("SINGLE_ARTIST") SINGLE_ARTIST("SINGLE_ARTIST"),
        @SerializedName("PRESET") PRESET("PRESET"),
        @SerializedName("ARTIST") ARTIST("ARTIST"),
        @SerializedName("TAG") TAG("TAG"),
        @SerializedName("EXTERNAL") EXTERNAL("EXTERNAL"),
        @SerializedName("LEGACY") LEGACY("LEGACY"),
        @SerializedName("SERIES") SERIES("SERIES"),
        @SerializedName("BOOK") BOOK("BOOK"),
        @SerializedName("RADIO") RADIO("RADIO"),
        @SerializedName("LIVE_RADIO") LIVE_RADIO("LIVE_RADIO"),
        @SerializedName("LIVE") LIVE("LIVE");

        /**
         * fromString uses first, so a value that matches no constant, such as "PODCAST", throws
         * NoSuchElementException instead of returning null.
         */
        companion object {
            /** The type with this value, as saved by roStation. */
            @JvmStatic
            fun fromString(value: String): StationType = values().first { it.value == value }
        }
    }

    /**
     * Not parceled and starts false, so it must be set again through initIsTierLocked after
     * unparcelling or copying.
     */
    @IgnoredOnParcel
    var isTierLocked: Boolean = false

    /** Locked when the station's content tier is above the user's. */
    fun initIsTierLocked(userContentTier: Int?) {
        // A null tier counts as 0 on both sides, so a tier-1 station is locked for a user with no
        // tier.
        isTierLocked = (contentTier ?: 0) > (userContentTier ?: 0)
    }

    override fun isProductExplicit(): Boolean = false
    /**
     * May be null, since localise's result is passed on as it is; appConfig is not used.
     */
    override fun getProductDescription(context: Context, appConfig: AppConfig): String? = context.localise(description)
    override fun getProductImage(context: Context): String? = context.localise(coverImage)
    override fun getProductTitle(context: Context): String = context.localise(name) ?: ""
    /**
     * Stations are kept out of Android Auto browsing, unlike playlists.
     */
    override fun isBrowsableOnAndroidAuto(): Boolean = false

    @IgnoredOnParcel
    override var sourceId: Int = id

    @IgnoredOnParcel
    override var sourceImage: List<LocalisedString> = coverImage

    /** The queue reads a station source back by its type's value. */
    @IgnoredOnParcel
    override var sourceType: String = type.value

    @IgnoredOnParcel
    override var sourceAlbum: Album? = null

    @IgnoredOnParcel
    override var sourceArtist: Artist? = null

    /**
     * Self-reference: the station is its own station source.
     */
    @IgnoredOnParcel
    override var sourceStation: Station? = this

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
     * Clears every other kind of source and points the station fields back at this object, with
     * isOffline and fromSystem taken from the caller.
     */
    override fun resetPlayerSource(isOffline: Boolean, fromSystem: Boolean) {
        sourceId = id
        // Recomputed from type, so a type changed since construction is picked up here.
        sourceType = type.value
        sourceImage = coverImage
        sourceTrack = null
        sourceEpisode = null
        sourceAudiobook = null
        sourceAudiobookChapter = null
        sourceAlbum = null
        sourceArtist = null
        sourcePlaylist = null
        sourcePodcast = null
        sourceStation = this
        this.isOffline = isOffline
        this.fromSystem = fromSystem
    }
}
