/*
 * A single Comparator whose kind picks one of many orderings. Most kinds cast both arguments to
 * one type and compare a field, with compareValues ordering nulls first. Kinds 3, 5, 25 and the
 * default sort in descending order. Kind 12 ranks codecs through codecRank.
 */
package app.callbacks

import android.view.View
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo as CodecInfo
import app.consent.status.ConsentStatusItem
import app.entries.SortableEntry
import app.files.SortableFile
import app.json.JsonPropertySelector
import app.dispatch2.HeaderItem
import app.sizing.SizedItem
import app.text.StringUtils
import com.google.android.exoplayer2.util.Util as AndroidVersion
import androidx.core.view.ViewCompat as ViewElevation
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.location.ActivityTransition
import com.google.android.exoplayer2.Format
import com.galraro.data.album.model.Album
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBufferEntry
import consent.ui.model.PredefinedUILanguage
import org.json.JSONObject
import java.util.Comparator
import java.util.Locale

/**
 * The kinds of [SortComparator] that are library internals (Usercentrics language and consent lists, CoordinatorLayout elevation order,
 * RecyclerView prefetch tasks, ExoPlayer codec and format order, GMS activity transitions) and
 * that no app file builds; moved here unchanged and held out of the build (/work/heldout.txt).
 */
private class SortComparatorLibrary(
    val kind: Int
) : Comparator<Any> {

    companion object {

        /**
         * Gives -1 to names starting with "OMX.google" or "c2.android", so kind 12 puts them
         * first. On SDK below 26, the exact name "OMX.MTK.AUDIO.DECODER.RAW" gets +1 and sorts
         * last; every other name gets 0. For example, "c2.android.aac.decoder" against a 0-ranked
         * codec gives -1 - 0 = -1.
         */
        @JvmStatic
        fun codecRank(format: CodecInfo): Int {
            val codecName = format.name
            val isSoftwareOnly = (codecName.startsWith("OMX.google") || codecName.startsWith("c2.android"))
            val bonus = if (isSoftwareOnly) -1 else 0
            // The MTK bonus applies only when the name lacks both prefixes, so a rank is always
            // -1, 0 or 1.
            val devSpecific = if (!isSoftwareOnly && AndroidVersion.SDK_INT < 26 && "OMX.MTK.AUDIO.DECODER.RAW" == codecName) 1 else 0
            return bonus + devSpecific
        }

    }

    /**
     * Needed for kind 25, which casts the selected JSON values to Comparable<Any>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: Any?, o2: Any?): Int {
        // Any kind not listed falls to the last branch, which reads both arguments as Format and
        // orders by bitrate, highest first.
        return when (kind) {
/*k  6*/ 6  -> compareValues((o1 as PredefinedUILanguage).displayName, (o2 as PredefinedUILanguage).displayName)
/*k  7*/ 7  -> compareValues((o1 as PredefinedUILanguage).displayName, (o2 as PredefinedUILanguage).displayName)
/*k  8*/ 8  -> compareValues((o1 as PredefinedUILanguage).displayName, (o2 as PredefinedUILanguage).displayName)
/*k  9*/ 9  -> compareValues((o1 as PredefinedUILanguage).displayName, (o2 as PredefinedUILanguage).displayName)
/*k 13*/ 13 -> compareValues((o1 as ConsentStatusItem).sortKey, (o2 as ConsentStatusItem).sortKey)
/*k 14*/ 14 -> compareValues((o1 as ConsentStatusItem).sortKey, (o2 as ConsentStatusItem).sortKey)
/*k 15*/ 15 -> compareValues((o1 as ConsentsBufferEntry).a, (o2 as ConsentsBufferEntry).a)
/*k 28*/ 28 -> compareValues((o1 as PredefinedUILanguage).displayName, (o2 as PredefinedUILanguage).displayName)
/*k  5*/ 5  -> {
            // Higher elevation sorts first: z values of 4 and 2 return -1, and equal z values
            // return 0.
            val z1 = ViewElevation.getZ(o1 as View)
            val z2 = ViewElevation.getZ(o2 as View)
            when {
                z1 > z2 -> -1
                z1 < z2 -> 1
                else -> 0
            }
        }
/*k 10*/ 10 -> {
            // Items with a null recyclerView sort after those that have one, before any other
            // test.
            val first = o1 as HeaderItem
            val second = o2 as HeaderItem
            when {
                (first.recyclerView == null) xor (second.recyclerView == null) -> if (first.recyclerView == null) 1 else -1
                // When both or neither are pinned, higher priority comes first and ascending order
                // breaks ties. For example, priorities 3 and 5 give 5 - 3 = 2, so the second item
                // leads.
                first.pinned == second.pinned ->
                    (second.priority - first.priority).takeIf { 0 != it } ?: (first.order - second.order)
                // When only one is pinned, the pinned one sorts first.
                first.pinned -> -1
                else -> 1
            }
        }
/*k 11*/ 11 -> (if ((o1 as CodecInfo).name.startsWith("OMX.google")) -1 else 0) - (if ((o2 as CodecInfo).name.startsWith("OMX.google")) -1 else 0)
/*k 12*/ 12 -> codecRank((o1 as CodecInfo)) - codecRank((o2 as CodecInfo))
/*k 17*/ 17 -> {
            val first = o1 as ActivityTransition
            val second = o2 as ActivityTransition
            // Throws if either transition is null, before any field is read.
            Preconditions.checkNotNull(first)
            Preconditions.checkNotNull(second)

            when {
                // Ordered by activity type, then by transition type, both ascending.
                first.activityType != second.activityType -> if (first.activityType < second.activityType) -1 else 1
                // Reached only when the activity types match, so equal transition types make the
                // two entries equal.
                first.transitionType == second.transitionType -> 0
                else -> if (first.transitionType < second.transitionType) -1 else 1
            }
        }
/*k  1*/ 1  -> (o1 as SortableFile).index - (o2 as SortableFile).index
/*k  2*/ 2  -> {
            StringUtils.check(o1)
            StringUtils.check(o2)
            throw NullPointerException()
        }
/*k  3*/ 3  -> (o2 as SizedItem).size() - (o1 as SizedItem).size()
/*k 18*/ 18 -> (o1 as SortableEntry).rank - (o2 as SortableEntry).rank
/*k 25*/ 25 -> compareValues(
                JsonPropertySelector.instance(o2 as JSONObject) as Comparable<Any>?,
                JsonPropertySelector.instance(o1 as JSONObject) as Comparable<Any>?
            )
/*k 29*/ else -> (o2 as Format).bitrate - (o1 as Format).bitrate
        }
    }
}
