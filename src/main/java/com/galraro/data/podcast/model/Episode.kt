/*
 * Episode is a Gson-mapped, parcelable podcast episode that serves both as a displayable product
 * and as its own player source. Constructor properties come from the JSON keys named in the
 * annotations and are the only values written to a parcel. The source fields in the body describe
 * where playback started and begin pointing at this episode; resetPlayerSource returns them to
 * that state and sets the offline and system flags. The display helpers format the release date as
 * "dd MMM yy" in GMT and build a styled status line for a TextView.
 */
package com.galraro.data.podcast.model

import com.google.gson.annotations.SerializedName
import com.galraro.R
import androidx.core.content.ContextCompat
import app.galsalin.AppConfig
import app.helpers.ViewUtils
import app.queue.PlayerSource
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.track.model.Track
import com.galraro.data.util.LocalisedString
import android.content.Context
import android.graphics.Rect
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Parcelize
data class Episode(
        @SerializedName("PodcastEpisodeId") override var id: Int,
        @SerializedName("PodcastChannelId") var podcastId: Int,
        @SerializedName("Title") override var name: String,
        @SerializedName("Description") var description: String,
        @SerializedName("Duration") override var duration: Long,
        @SerializedName("Series") var series: Int,
        @SerializedName("EpisodeNumber") var episideNumber: Int,
        @SerializedName("IsExplicit") override var isExplicit: Boolean,
        @SerializedName("ReleaseDate") val releaseDate: Date?,
        @SerializedName("Image") override var image: String?,
        @SerializedName("Authors") var hosts: List<PodcastHostInfo>,
        var isDownloaded: Boolean,
        var isCached: Boolean,
        var isPlayed: Boolean,
        var elapsedTime: Long,
        var allowStream: Boolean?
) : Parcelable, TrackProduct, PlayerSource {

    /**
     * Fields marked IgnoredOnParcel are not written to the parcel, so an unparceled copy gets
     * these initial values again.
     */
    @IgnoredOnParcel
    override var fromSystem: Boolean = false

    @IgnoredOnParcel
    override var isOffline: Boolean = false

    @IgnoredOnParcel
    override var playerSource: PlayerSource? = null

    @IgnoredOnParcel
    override var sourceAlbum: com.galraro.data.album.model.Album? = null

    @IgnoredOnParcel
    override var sourceArtist: com.galraro.data.artist.model.Artist? = null

    @IgnoredOnParcel
    override var sourceAudiobook: com.galraro.data.audiobook.model.Audiobook? = null

    @IgnoredOnParcel
    override var sourceAudiobookChapter: com.galraro.data.audiobook.model.AudiobookChapter? = null

    @IgnoredOnParcel
    override var sourcePlaylist: com.galraro.data.playlist.model.Playlist? = null

    @IgnoredOnParcel
    override var sourcePodcast: Podcast? = null

    @IgnoredOnParcel
    override var sourceStation: com.galraro.data.station.model.Station? = null

    @IgnoredOnParcel
    override var sourceTrack: Track? = null

    /**
     * The value is read from id when the object is built, so a later change to id only reaches
     * sourceId through resetPlayerSource.
     */
    @IgnoredOnParcel
    override var sourceId: Int = id

    /**
     * The image is tagged "en" even when it is null, giving a one-element list.
     */
    @IgnoredOnParcel
    override var sourceImage: List<LocalisedString> = listOf(LocalisedString("en", image))

    @IgnoredOnParcel
    override var sourceType: String = "EPISODE"

    /**
     * This points back at the episode itself, so an episode is always its own episode source until
     * something reassigns it.
     */
    @IgnoredOnParcel
    override var sourceEpisode: Episode? = this

    override fun isBrowsableOnAndroidAuto(): Boolean = false

    override fun isProductExplicit(): Boolean = isExplicit

    override fun getProductTitle(context: Context): String = getDisplayName(context)

    override fun getProductImage(context: Context): String? = image

    /**
     * Returns null when there is no release date. Formatting in GMT keeps the shown day the same
     * whatever the device time zone is.
     */
    override fun getProductDescription(context: Context, config: AppConfig): String? =
            releaseDate?.let {
                SimpleDateFormat("dd MMM yy", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("GMT")
                }.format(releaseDate)
            }

    /**
     * An empty host list gives the localized placeholder string instead of an empty string.
     */
    fun getHostString(context: Context): String {

        return if (hosts.isNotEmpty()) {
            getHostString()
        } else {
            context.getString(R.string.host_nocast)
        }
    }

    fun getHostString(): String {

        // joinToString uses its default ", " separator, so hosts named A and B give "A, B".
        return hosts.joinToString(transform = { it.name })
    }

    fun getEpisodeInfoText(context: Context, textView: TextView): Spanned {
        val sb = SpannableStringBuilder()
        val dateFormatter = SimpleDateFormat("dd MMM yy", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }

        releaseDate?.let {
            sb.append(dateFormatter.format(releaseDate))
        }

        // When the episode is played, the completed label wins even if elapsedTime is also set. A
        // negative elapsedTime on an unplayed episode leaves only the date.
        if (isPlayed || elapsedTime >= 0) {
            if (sb.isNotEmpty()) {
                sb.append(" • ")
            }

            if (isPlayed) {
                // Two spaces go in front of the label. The ImageSpan later covers only the first
                // one, at start..start+1, so the second space separates the icon from the text.
                val start = sb.length
                sb.append("  ")
                val text = context.getString(R.string.mytuned_lastplayed_completed).uppercase(Locale.getDefault())
                sb.append(text)
                val pr = Rect()
                textView.paint.getTextBounds(text, 0, text.length, pr)
                // The icon is sized to the height of the uppercased label as drawn by the
                // TextView's paint, so it scales with the font size.
                val bounds = pr.height()

                // If the drawable cannot be loaded, the line keeps the spaces and the label but
                // shows no icon.
                ContextCompat.getDrawable(context, R.drawable.ic_check)?.let { drawable ->
                    drawable.setBounds(0, 0, bounds, bounds)
                    drawable.setTint(textView.currentTextColor)
                    val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
                    sb.setSpan(imageSpan, start, start + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            } else {
                // Remaining time is duration minus elapsedTime; for example, a duration of 3600
                // with 600 elapsed formats 3000.
                val elapsed = context.getString(R.string.player_time_remaining,
                        ViewUtils.formatDuration(duration - elapsedTime, context, true, false, false, 28))
                        .uppercase(Locale.getDefault())
                sb.append(elapsed)
            }
        }

        return sb
    }

    /**
     * This restores the same state the field initializers give: the episode is its own source, and
     * every other source is cleared.
     */
    override fun resetPlayerSource(offline: Boolean, fromSystem: Boolean) {
        sourceId = id
        sourceImage = listOf(LocalisedString("en", image))
        sourceType = "EPISODE"
        sourceAlbum = null
        sourceArtist = null
        sourceStation = null
        sourcePlaylist = null
        sourcePodcast = null
        sourceTrack = null
        sourceEpisode = this
        sourceAudiobook = null
        sourceAudiobookChapter = null
        isOffline = offline
        this.fromSystem = fromSystem
    }
}
