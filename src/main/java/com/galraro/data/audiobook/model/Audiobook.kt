/*
 * Models an audiobook that Gson fills from JSON keys, and lets the same object serve as a playback
 * source and as a displayable product. Its author list, release date and progress fields feed the
 * formatted strings and the percentage progress used for display. Instances cross Android
 * component boundaries as Parcels. writeToParcel and Creator.createFromParcel must keep the same
 * field order, with authors nested as a count followed by each author's own parcel form. The
 * player-source fields start out pointing at the audiobook itself, and resetPlayerSource puts them
 * back to those values while setting the offline and system flags.
 */
package com.galraro.data.audiobook.model

import com.google.gson.annotations.SerializedName
import app.galsalin.AppConfig
import app.queue.PlayerSource
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galraro.R
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.util.LocalisedString
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Annotated properties are matched to the JSON keys named in SerializedName; isFinished,
 * totalElapsedTime and totalTime carry no annotation, so Gson matches them by property name.
 */
data class Audiobook(
    @SerializedName("AudiobookId") override val id: Int,
    @SerializedName("Title") val title: String,
    @SerializedName("Description") val description: String?,
    @SerializedName("OwnerId") val ownerId: Int,
    @SerializedName("Upc") val upc: String,
    @SerializedName("totalChapters") val totalChapters: Int,
    @SerializedName("ContentLanguage") val contentLanguage: String?,
    @SerializedName("ReleaseDate") val releaseDate: Date?,
    @SerializedName("IsExplicit") val isExplicit: Boolean,
    @SerializedName("Image") val image: String?,
    @SerializedName("Authors") val authors: List<AudiobookAuthor>,
    @SerializedName("Duration") val duration: Long,
    var isFinished: Boolean,
    var totalElapsedTime: Long,
    var totalTime: Long
) : Parcelable, PlayerSource, Product {

    /**
     * These defaults equal what resetPlayerSource assigns: the id, the image wrapped as a single
     * "en" LocalisedString, type "AUDIOBOOK", and sourceAudiobook set to this object, with every
     * other source null.
     */
    override var sourceId: Int = id
    override var sourceImage: List<LocalisedString> = listOf(LocalisedString("en", image))
    override var sourceType: String = "AUDIOBOOK"
    override var sourceAlbum: Album? = null
    override var sourceArtist: Artist? = null
    override var sourceStation: Station? = null
    override var sourcePlaylist: Playlist? = null
    override var sourcePodcast: Podcast? = null
    override var sourceTrack: Track? = null
    override var sourceAudiobook: Audiobook? = this
    override var sourceAudiobookChapter: AudiobookChapter? = null
    override var sourceEpisode: Episode? = null
    override var isOffline: Boolean = false
    override var fromSystem: Boolean = false

    /**
     * Uses joinToString's default ", " separator, so authors named "A" and "B" give "A, B", and an
     * empty list gives "".
     */
    fun getAuthorString(): String {
        return authors.joinToString { it.name }
    }

    /**
     * Replaces the empty string with the localised R.string.none text when there are no authors.
     */
    fun getAuthorString(context: Context): String {
        return if (authors.isNotEmpty()) {
            getAuthorString()
        } else {
            context.getString(R.string.none)
        }
    }

    fun getReleaseDateString(): String {
        val formatter: DateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        // Formatting in GMT keeps the shown day independent of the device time zone; in an English
        // locale the result looks like "07 Mar 2021".
        formatter.timeZone = TimeZone.getTimeZone("GMT")
        if (releaseDate == null) return ""
        return formatter.format(releaseDate)
    }

    // Progress in percent; an elapsed time of -1 counts as not started.
    fun getNumericProgress(): Int {
        // A finished flag returns 100 regardless of times. Otherwise elapsed is clamped to
        // 0..totalTime, so 300 of 1200 gives 25 and 1500 of 1200 gives 100. A totalTime of 0 gives
        // 0f/0, which is NaN, and toInt turns that into 0.
        return if (isFinished) {
            100
        } else {
            if (totalElapsedTime == -1L) {
                0
            } else {
                ((totalElapsedTime.coerceAtLeast(0L).coerceAtMost(totalTime).toFloat() / totalTime) * 100).toInt()
            }
        }
    }

    override fun getProductTitle(context: Context) = title
    /**
     * The product description is the author list, or the "none" text when there are no authors.
     */
    override fun getProductDescription(context: Context, config: AppConfig): String = getAuthorString(context)
    override fun getProductImage(context: Context) = image

    /**
     * Field order here must match the argument order in Creator.createFromParcel exactly, since a
     * Parcel is read back positionally.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(ownerId)
        dest.writeString(upc)
        dest.writeInt(totalChapters)
        dest.writeString(contentLanguage)
        // writeSerializable is used so that a null date round-trips as null.
        dest.writeSerializable(releaseDate)
        dest.writeInt(if (isExplicit) 1 else 0)
        dest.writeString(image)
        // The count is written first so that the reader knows how many nested authors follow.
        dest.writeInt(authors.size)
        for (author in authors) {
            author.writeToParcel(dest, flags)
        }
        dest.writeLong(duration)
        dest.writeInt(if (isFinished) 1 else 0)
        dest.writeLong(totalElapsedTime)
        dest.writeLong(totalTime)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "Audiobook(id=$id, title=$title, description=$description, ownerId=$ownerId, upc=$upc, totalChapters=$totalChapters, contentLanguage=$contentLanguage, releaseDate=$releaseDate, isExplicit=$isExplicit, image=$image, authors=$authors, duration=$duration, isFinished=$isFinished, totalElapsedTime=$totalElapsedTime, totalTime=$totalTime)"
    }

    override fun isProductExplicit() = isExplicit
    override fun isBrowsableOnAndroidAuto(): Boolean = false

    /**
     * Clears any album, track, chapter or other source set earlier, so the object again describes
     * a playback source of the whole audiobook.
     */
    override fun resetPlayerSource(forOffline: Boolean, fromSystem: Boolean) {
        sourceId = id
        sourceImage = listOf(LocalisedString("en", image))
        sourceType = "AUDIOBOOK"
        sourceAlbum = null
        sourceArtist = null
        sourceStation = null
        sourcePlaylist = null
        sourcePodcast = null
        sourceTrack = null
        sourceAudiobook = this
        sourceAudiobookChapter = null
        sourceEpisode = null
        isOffline = forOffline
        this.fromSystem = fromSystem
    }

    class Creator : Parcelable.Creator<Audiobook> {
        /**
         * Reads back in write order. Title and upc are read with !!, so a null in either position
         * throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Audiobook {
            return Audiobook(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0,
                parcel.readString(),
                List(parcel.readInt()) { AudiobookAuthor.CREATOR.createFromParcel(parcel) },
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Audiobook?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * JvmField exposes CREATOR as a static field, the form Android's Parcelable lookup expects.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Audiobook> = Creator()
    }
}
