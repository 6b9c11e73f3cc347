package helpers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import app.dranera.MediaContentType
import com.galraro.service.music.MusicPlayerServiceImpl

/** Metadata key of the [MediaContentType] name of what plays. */
const val METADATA_KEY_CONTENT_TYPE = "content_type"

fun MediaMetadataCompat?.isMetadataEmpty(): Boolean =
    this == null || getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).isNullOrEmpty()

fun MediaMetadataCompat?.getTitle(): String? = this?.getString(MediaMetadataCompat.METADATA_KEY_TITLE)

fun MediaMetadataCompat?.getArtist(): String? = this?.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)

/** The user's like of what plays; null when unrated or not rateable. */
fun MediaMetadataCompat?.getRating(): RatingCompat? = this?.getRating(MediaMetadataCompat.METADATA_KEY_USER_RATING)

fun getContentType(metadata: MediaMetadataCompat): MediaContentType? =
    metadata.getString(METADATA_KEY_CONTENT_TYPE)?.let { name -> MediaContentType.values().firstOrNull { it.name == name } }

/** Rateable content carries a user rating, unrated until liked or disliked. */
fun isRateable(metadata: MediaMetadataCompat): Boolean = metadata.containsKey(MediaMetadataCompat.METADATA_KEY_USER_RATING)

/** A live stream has no end, so no duration. */
fun isLiveStream(metadata: MediaMetadataCompat): Boolean = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) <= 0L

/** Sends [action] to the music player service. */
fun actionPendingIntent(context: Context, action: String): PendingIntent = PendingIntent.getService(
    context, action.hashCode(), Intent(context, MusicPlayerServiceImpl::class.java).setAction(action),
    PendingIntent.FLAG_IMMUTABLE
)

/** Opens the app where the user left it. */
fun contentPendingIntent(context: Context): PendingIntent? =
    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
        PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE)
    }

/**
 * Whether what plays is an automix (dranera) track: the player sheet picks its content view by
 * it, and re-slides when a new track's flag differs from the one it holds.
 */
fun metadataFlag(metadata: MediaMetadataCompat): Boolean = metadata.getLong(utils.METADATA_KEY_AUTOMIX) == 1L
