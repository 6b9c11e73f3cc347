/*
 * A playlist read by Gson and passed as a Parcel, which the app lists as a Product and plays as a
 * PlayerSource. Only the constructor properties are parceled and used by equals, hashCode and
 * copy. The signed-in user's flags and the player-source fields start from their initializers on
 * every new instance, so they must be set again after unparcelling or copying. The player-source
 * fields begin by describing this playlist itself, and resetPlayerSource returns them to that
 * state after they have been pointed elsewhere.
 */
package com.galraro.data.playlist.model

import android.content.Context
import android.os.Parcelable
import app.galsalin.AppConfig
import app.queue.PlayerSource
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.station.model.Station
import com.galraro.data.tag.model.TypedTag
import com.galraro.data.track.model.Track
import com.galraro.data.util.LocalisedString
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.helpers.localise
import java.util.Date

/**
 * A playlist; duration is in seconds. isOwner and isTierLocked are worked out on the device for
 * the signed-in user (PlaylistOwnerSetter, initIsTierLocked).
 */
@Parcelize
data class Playlist(
    @SerializedName("PlaylistId") override var id: Int,
    @SerializedName("Name") var name: List<LocalisedString>,
    @SerializedName("Description") var description: List<LocalisedString>,
    @SerializedName("CreatorId") var creatorId: Int,
    @SerializedName("CreatorName") var creatorName: String?,
    @SerializedName("CreatorImage") var creatorImage: String?,
    @SerializedName("TrackCount") var trackCount: Int,
    @SerializedName("PublicTrackCount") var publicTrackCount: Int?,
    @SerializedName("Duration") var duration: Int,
    @SerializedName("CreateDate") var createDate: Date?,
    @SerializedName("UpdateDate") var updateDate: Date?,
    @SerializedName("TrackIds") var trackIds: List<PlaylistTrack>,
    @SerializedName("CoverImage") var coverImage: List<LocalisedString>,
    @SerializedName("IsVideo") var isVideo: Boolean,
    @SerializedName("IsPublic") var isPublic: Boolean,
    @SerializedName("IsDynamic") var isDynamic: Boolean,
    @SerializedName("Tags") var typedTags: List<TypedTag>?,
    @SerializedName("ContentTier") var contentTier: Int?
) : Parcelable, Product, PlayerSource {

    /**
     * Decides which count playlistTrackCount reads and writes; it starts false on each new
     * instance.
     */
    @IgnoredOnParcel
    var isOwner: Boolean = false

    @IgnoredOnParcel
    var isTierLocked: Boolean = false

    /** Locked when the playlist's content tier is above the user's. */
    fun initIsTierLocked(userContentTier: Int?) {
        // A null tier on either side counts as 0. A tier-2 playlist is locked for a user with no
        // tier, and a playlist with no tier is never locked.
        isTierLocked = (contentTier ?: 0) > (userContentTier ?: 0)
    }

    /** The owner sees every track; anyone else only the public ones. */
    var playlistTrackCount: Int
        get() = if (isOwner) trackCount else publicTrackCount ?: trackCount
        set(value) {
            // Writes whichever field the getter would read. For example, a non-owner with
            // publicTrackCount 5 who sets 6 changes publicTrackCount and leaves trackCount alone.
            if (isOwner || publicTrackCount == null) trackCount = value else publicTrackCount = value
        }

    override fun isProductExplicit(): Boolean = false
    /**
     * The creator's name stands in as the description; appConfig is not used.
     */
    override fun getProductDescription(context: Context, appConfig: AppConfig): String? = creatorName
    override fun getProductImage(context: Context): String? = context.localise(coverImage)
    /**
     * A name that localises to nothing yields an empty title rather than null.
     */
    override fun getProductTitle(context: Context): String = context.localise(name) ?: ""
    override fun isBrowsableOnAndroidAuto(): Boolean = true

    /**
     * Copied from id when the instance is built, so a later change to id shows here only after
     * resetPlayerSource.
     */
    @IgnoredOnParcel
    override var sourceId: Int = id

    @IgnoredOnParcel
    override var sourceImage: List<LocalisedString> = coverImage

    /**
     * resetPlayerSource writes the same literal again, so the two must stay equal.
     */
    @IgnoredOnParcel
    override var sourceType: String = "PLAYLIST"

    @IgnoredOnParcel
    override var sourceAlbum: Album? = null

    @IgnoredOnParcel
    override var sourceArtist: Artist? = null

    @IgnoredOnParcel
    override var sourceStation: Station? = null

    /**
     * Self-reference: the playlist is its own playlist source.
     */
    @IgnoredOnParcel
    override var sourcePlaylist: Playlist? = this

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
     * Clears every other kind of source and points the playlist fields back at this object.
     * isOffline and fromSystem come from the caller rather than keeping their old values.
     */
    override fun resetPlayerSource(isOffline: Boolean, fromSystem: Boolean) {
        sourceId = id
        sourceType = "PLAYLIST"
        sourceImage = coverImage
        sourceTrack = null
        sourceEpisode = null
        sourceAudiobook = null
        sourceAudiobookChapter = null
        sourceAlbum = null
        sourceArtist = null
        sourcePlaylist = this
        sourcePodcast = null
        sourceStation = null
        this.isOffline = isOffline
        this.fromSystem = fromSystem
    }
}
