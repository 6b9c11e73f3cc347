package utils

import android.animation.ValueAnimator
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.view.View
import androidx.core.animation.doOnEnd
import app.helpers.hide
import app.helpers.show
import app.dranera.MediaContentType
import helpers.getContentType
import helpers.isMetadataEmpty

// Flags the player service may set on what plays (1 for yes); a missing flag means no.
const val METADATA_KEY_ADVERT = "is_advert"
const val METADATA_KEY_STATION_TRACK = "is_station_track"
const val METADATA_KEY_PREVIEW_CLIP = "is_preview_clip"
const val METADATA_KEY_UNPLAYABLE = "is_unplayable"
const val METADATA_KEY_AUTOMIX = "is_automix"
const val METADATA_KEY_STAGED = "is_staged"
const val METADATA_KEY_BUNDLE = "is_bundle"
/** The name of the list or station the track is played from. */
const val METADATA_KEY_TRACK_SOURCE = "track_source"

/** The metadata when it names something playing, else null. */
fun MediaMetadataCompat?.takeIfValid(): MediaMetadataCompat? = takeUnless { it.isMetadataEmpty() }

fun MediaMetadataCompat.mediaIdValue(): String? = getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)

/** The id of the product playing; -1 when the media id is not one. */
fun MediaMetadataCompat.productId(): Int = mediaIdValue()?.toIntOrNull() ?: -1

fun MediaMetadataCompat.contentType(): MediaContentType? = getContentType(this)

fun MediaMetadataCompat.isLocalFile(): Boolean =
    getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)?.startsWith("file://") == true

fun MediaMetadataCompat.isAdvert(): Boolean = getLong(METADATA_KEY_ADVERT) == 1L

fun MediaMetadataCompat.isStationTrack(): Boolean = getLong(METADATA_KEY_STATION_TRACK) == 1L

fun MediaMetadataCompat.isPreviewClip(): Boolean = getLong(METADATA_KEY_PREVIEW_CLIP) == 1L

fun MediaMetadataCompat.isUnplayable(): Boolean = getLong(METADATA_KEY_UNPLAYABLE) == 1L

fun MediaMetadataCompat.isAutomixTrack(): Boolean = getLong(METADATA_KEY_AUTOMIX) == 1L

/** Staged content: the media notification labels its queue as from browse when it names no source. */
fun MediaMetadataCompat.isStaged(): Boolean = getLong(METADATA_KEY_STAGED) == 1L

/** Bundle content: labelled as from browse like staged content. */
fun MediaMetadataCompat.isBundle(): Boolean = getLong(METADATA_KEY_BUNDLE) == 1L

fun MediaMetadataCompat.artworkUrl(): String? =
    getString(MediaMetadataCompat.METADATA_KEY_ART_URI) ?: getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)

fun MediaMetadataCompat.hasArtwork(): Boolean = !artworkUrl().isNullOrEmpty()

fun MediaMetadataCompat.artistName(): String? = getString(MediaMetadataCompat.METADATA_KEY_ARTIST)

fun MediaMetadataCompat.trackTitle(): String? = getString(MediaMetadataCompat.METADATA_KEY_TITLE)

fun MediaMetadataCompat.trackSource(): String? = getString(METADATA_KEY_TRACK_SOURCE)

fun MediaMetadataCompat.userRating(): RatingCompat? = getRating(MediaMetadataCompat.METADATA_KEY_USER_RATING)

/** Animates the view's height to [targetHeight] pixels over [duration] ms; [onEnd] runs when it gets there. */
fun View.animateHeight(duration: Long = 300L, targetHeight: Int, onEnd: (() -> Any?)? = null) {
    val animator = ValueAnimator.ofInt(height, targetHeight).setDuration(duration)
    animator.addUpdateListener {
        layoutParams = layoutParams.apply { height = it.animatedValue as Int }
    }
    animator.doOnEnd { onEnd?.invoke() }
    animator.start()
}

/** Shows the view and runs [onShown], or hides it and runs [onHidden]. */
fun View.setVisibleWithActions(visible: Boolean, onHidden: (() -> Any?)?, onShown: (() -> Any?)?) {
    if (visible) show(onShown) else hide(onHidden)
}
