/*
 * Models one audiobook chapter as a Gson-mapped, parcelable object that can also serve as a
 * playable queue source. Fields with SerializedName keys come from the server, while playback and
 * storage state are plain constructor values. The body's source fields describe the chapter to the
 * player and are refilled by resetPlayerSource. They are not parcelled, so a chapter rebuilt by
 * Creator starts with their initial values.
 */
package com.galraro.data.audiobook.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.util.LocalisedString
import app.galsalin.AppConfig
import java.util.Date
import app.queue.PlayerSource

data class AudiobookChapter(
    @SerializedName("AudiobookChapterId")
    override val id: Int,
    @SerializedName("AudiobookId")
    val audiobookId: Int,
    @SerializedName("Title")
    override var name: String,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("OwnerId")
    val ownerId: Int,
    @SerializedName("Isrc")
    val isrc: String,
    @SerializedName("ChapterNumber")
    val chapterNumber: Int,
    @SerializedName("DurationSecs")
    override var duration: Long,
    @SerializedName("ReleaseDate")
    val releaseDate: Date?,
    @SerializedName("IsExplicit")
    override var isExplicit: Boolean,
    @SerializedName("Image")
    override var image: String?,
    @SerializedName("Authors")
    val authors: List<AudiobookAuthor>,
    var isPlayed: Boolean,
    var elapsedTime: Long,
    var isCached: Boolean,
    var isDownloaded: Boolean,
    var audiobookTitle: String?,
    var audiobookThumbnail: String?,
    var allowStream: Boolean?
) : Parcelable, TrackProduct, PlayerSource {
    /**
     * Body properties sit outside the data class constructor, so equals, hashCode, copy and
     * toString ignore them.
     */
    override var sourceId: Int = id
    /**
     * Captured from image at construction; if image is reassigned later, this keeps the old value
     * until resetPlayerSource runs.
     */
    override var sourceImage: List<LocalisedString> = listOf(LocalisedString("en", image))
    override var sourceType: String = "AUDIOBOOK_CHAPTER"
    override var sourceAlbum: Album? = null
    override var sourceTrack: Track? = null
    override var sourceEpisode: Episode? = null
    override var sourceArtist: Artist? = null
    override var sourceStation: Station? = null
    override var sourcePlaylist: Playlist? = null
    override var sourcePodcast: Podcast? = null
    override var sourceAudiobook: Audiobook? = null
    /**
     * The chapter names itself as the source chapter, while every other typed source stays null.
     */
    override var sourceAudiobookChapter: AudiobookChapter? = this
    override var isOffline: Boolean = false
    override var fromSystem: Boolean = false
    override var playerSource: PlayerSource? = null

    override fun getProductTitle(context: Context): String {
        return name
    }

    override fun getProductImage(context: Context): String? {
        return image
    }

    override fun getProductDescription(context: Context, config: AppConfig): String? {
        return description
    }

    override fun isProductExplicit(): Boolean {
        return isExplicit
    }

    fun getAuthorString(context: Context): String {
        // With no authors, falls back to a string resource instead of returning an empty string.
        return if (authors.isNotEmpty()) getAuthorString() else context.getString(2131953245)
    }

    /**
     * joinToString's default separator is ", ", so authors A and B give "A, B", and an empty list
     * gives "".
     */
    fun getAuthorString(): String {
        return authors.joinToString { it.name }
    }

    /**
     * Gives a percentage from 0 to 100. A played chapter is 100 and an elapsedTime of -1 is 0.
     * Otherwise elapsed is clamped to 0..duration and scaled, so 150 of 600 seconds gives 25 and
     * 900 of 600 gives 100. A zero duration makes 0/0 = NaN, which toInt turns into 0.
     */
    val numericProgress: Int
        get() = if (isPlayed) 100 else if (elapsedTime == -1L) 0 else (elapsedTime.coerceAtLeast(0L)
            .coerceAtMost(duration).toFloat() / duration * 100).toInt()

    /**
     * Returns every source field to its initial value and stores the offline and fromSystem flags
     * given by the caller.
     */
    override fun resetPlayerSource(offline: Boolean, fromSystem: Boolean) {
        sourceId = id
        sourceImage = listOf(LocalisedString("en", image))
        sourceType = "AUDIOBOOK_CHAPTER"
        sourceAlbum = null
        sourceTrack = null
        sourceArtist = null
        sourceStation = null
        sourcePlaylist = null
        sourcePodcast = null
        sourceEpisode = null
        sourceAudiobook = null
        sourceAudiobookChapter = this
        isOffline = offline
        this.fromSystem = fromSystem
    }

    override fun isBrowsableOnAndroidAuto(): Boolean {
        return false
    }

    /**
     * The write order is the parcel format. createFromParcel reads by position, so any added,
     * removed or reordered write must be matched there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(audiobookId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(ownerId)
        parcel.writeString(isrc)
        parcel.writeInt(chapterNumber)
        parcel.writeLong(duration)
        parcel.writeSerializable(releaseDate)
        parcel.writeInt(if (isExplicit) 1 else 0)
        parcel.writeString(image)
        // Author count followed by each author's own parcel data
        parcel.writeInt(authors.size)
        for (author in authors) {
            author.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isPlayed) 1 else 0)
        parcel.writeLong(elapsedTime)
        parcel.writeInt(if (isCached) 1 else 0)
        parcel.writeInt(if (isDownloaded) 1 else 0)
        parcel.writeString(audiobookTitle)
        parcel.writeString(audiobookThumbnail)
        // A presence int (0 for null, 1 otherwise) is followed by the value only when present, so
        // null, false and true stay distinct.
        parcel.run {
            when (allowStream) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (allowStream!!) 1 else 0)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AudiobookChapter> {
        override fun createFromParcel(parcel: Parcel): AudiobookChapter {
            // Arguments follow constructor and write order. name and isrc are forced non-null
            // because the constructor requires them.
            return AudiobookChapter(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().let { count ->
                    ArrayList<AudiobookAuthor>(count).apply {
                        // Each author is read by AudiobookAuthor's own creator, matching the
                        // per-author writes.
                        repeat(count) { add(AudiobookAuthor.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.run {
                    // Reads the second int only when the presence flag is non-zero, mirroring
                    // writeToParcel.
                    when (readInt()) {
                        0 -> null
                        else -> readInt() != 0
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AudiobookChapter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AudiobookChapter> = Creator()
    }
}
