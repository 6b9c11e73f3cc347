package helpers

import android.support.v4.media.MediaMetadataCompat

/** Metadata key of the VAST document of the ad that plays (the companion ad dialog plays it through IMA). */
const val METADATA_KEY_AD_VAST_XML = "ad_vast_xml"

/** Metadata flag (1 for yes) of an AdMob native ad, which the companion ad dialog loads itself. */
const val METADATA_KEY_ADMOB_AD = "is_admob_ad"

/**
 * Whether what plays is an ad that the companion ad dialog shows (a VAST ad or an AdMob native
 * ad): the player sheet hides for it while no queue is known, and the dialog is shown again when
 * the player comes back on screen.
 */
fun MediaMetadataCompat?.needsNotification(): Boolean =
    this != null && (getString(METADATA_KEY_AD_VAST_XML) != null || getLong(METADATA_KEY_ADMOB_AD) == 1L)
