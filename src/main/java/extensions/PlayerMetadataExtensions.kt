package extensions

import android.app.Activity
import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import app.dranera.MediaContentType
import app.helpers.findActivity
import utils.takeIfValid
import utils.artworkUrl as metadataArtworkUrl
import utils.contentType as metadataContentType

// What the collapsed player reads of what plays. Flags the service sets on the metadata (1 for
// yes); a missing flag means no.
const val METADATA_KEY_LOCKED = "is_locked"
const val METADATA_KEY_PLAYLIST_STREAMABLE = "is_playlist_streamable"
const val METADATA_KEY_PLACEHOLDER = "is_placeholder"

/** The metadata when it names something playing, else null. */
fun MediaMetadataCompat?.ensureMetadata(): MediaMetadataCompat? = takeIfValid()

val MediaMetadataCompat.contentType: MediaContentType? get() = metadataContentType()

val MediaMetadataCompat.artworkUrl: String? get() = metadataArtworkUrl()

/** Locked content may not play for this user (a tier or region lock). */
val MediaMetadataCompat.isLocked: Boolean get() = getLong(METADATA_KEY_LOCKED) == 1L

/** Whether the list it plays from may be streamed as a whole. */
val MediaMetadataCompat.isPlaylistStreamable: Boolean get() = getLong(METADATA_KEY_PLAYLIST_STREAMABLE) == 1L

/** A stand-in track shown while the real one loads or after it failed. */
fun MediaMetadataCompat.isPlaceholderTrack(): Boolean = getLong(METADATA_KEY_PLACEHOLDER) == 1L

/** The activity this context belongs to, if any. */
val Context.activity: Activity? get() = findActivity()

// What the home player (HP) reads of what plays.

/** The metadata to read, empty when the session has none. */
fun MediaMetadataCompat?.toMetadataCompat(): MediaMetadataCompat = this ?: MediaMetadataCompat.Builder().build()

val MediaMetadataCompat.mediaId: String? get() = getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)

val MediaMetadataCompat.artUrl: String? get() = metadataArtworkUrl()

val MediaMetadataCompat.artistName: String? get() = getString(MediaMetadataCompat.METADATA_KEY_ARTIST)

val MediaMetadataCompat.subtitle: String? get() = getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE)

/** The user has used up the skips this station allows. */
val MediaMetadataCompat.isSkipRestricted: Boolean get() = getLong("skip_limit_reached") == 1L
