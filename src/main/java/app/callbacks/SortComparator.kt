/*
 * Chooses one ordering from an integer kind fixed at construction, and casts both arguments to the
 * type that kind expects, so callers must pass elements of the matching type. Text kinds compare
 * lowercase strings in the default locale. Kinds 2 and 27 swap their arguments to sort in
 * descending order. An unknown kind throws only on the first comparison.
 */
package app.callbacks

import android.view.View
import com.galraro.data.album.model.Album
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import java.util.Comparator
import java.util.Locale

/**
 * Every kind casts to a non-null type, so a null element throws even though the signature accepts
 * Any?.
 */
class SortComparator(
    val kind: Int
) : Comparator<Any?> {


    /**
     * Pair values and kind 16 elements are cast unchecked, so values that cannot be compared with
     * each other fail only at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: Any?, o2: Any?): Int {
        // Kind 0 parses both strings as integers, so "9" sorts before "10", and a non-numeric
        // string throws NumberFormatException.
        return when (kind) {
/*k  0*/ 0  -> compareValues((o1 as String).toInt(), (o2 as String).toInt())
// (product, last played) pairs, the most recently played first
/*k  2*/ 2  -> compareValues((o2 as Pair<*, *>).second as Comparable<Any>?, (o1 as Pair<*, *>).second as Comparable<Any>?)
/*k  4*/ 4  -> (o1 as View).top - (o2 as View).top
/*k 16*/ 16 -> (o1 as Comparable<Any>).compareTo(o2 as Comparable<Any>)
/*k 19*/ 19 -> compareValues((o1 as Audiobook).title.lowercase(Locale.getDefault()), (o2 as Audiobook).title.lowercase(Locale.getDefault()))
/*k 20*/ 20 -> compareValues((o1 as Audiobook).getAuthorString().lowercase(Locale.getDefault()), (o2 as Audiobook).getAuthorString().lowercase(Locale.getDefault()))
/*k 21*/ 21 -> compareValues((o1 as Playlist).creatorName.toString().lowercase(Locale.getDefault()), (o2 as Playlist).creatorName.toString().lowercase(Locale.getDefault()))
/*k 22*/ 22 -> compareValues((o1 as Podcast).title.lowercase(Locale.getDefault()), (o2 as Podcast).title.lowercase(Locale.getDefault()))
/*k 23*/ 23 -> compareValues((o1 as Podcast).hostString.lowercase(Locale.getDefault()), (o2 as Podcast).hostString.lowercase(Locale.getDefault()))
// Sort by first element only
/*k 24*/ 24 -> (o1 as IntArray)[0] - (o2 as IntArray)[0]
/*k 26*/ 26 -> compareValues((o1 as Album).primaryRelease.originalReleaseDate, (o2 as Album).primaryRelease.originalReleaseDate)
/*k 27*/ 27 -> compareValues((o2 as Album).primaryRelease.originalReleaseDate, (o1 as Album).primaryRelease.originalReleaseDate)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

}
