/*
 * Holds many small stateless conversions for reactive chains in one Function class, where
 * caseIndex picks the branch that every apply call runs. Callers use the shared companion
 * instances. Each branch casts its input to the type it expects, so a wrong input type fails with
 * ClassCastException. Some branches return plain values and others return a Single.
 */
package app.sync2

import io.reactivex.Single
import io.reactivex.functions.Function
import app.helpers.ViewUtils
import com.galraro.data.artist.model.Artist
import com.galraro.data.live.LiveShowEmptyException
import com.galraro.data.page.model.Content
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.roProduct
import com.galraro.data.tag.model.Tag
import com.galraro.data.track.model.Track

class CatalogMapper(@JvmField val caseIndex: Int) : Function<Any, Any> {
    // caseIndex selects which mapping this instance applies
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any {
        return when (caseIndex) {
            // The clock is read on each call, so the same list can yield different items over
            // time.
            29 -> ViewUtils.upcomingItems(input as List<*>, System.currentTimeMillis())
            // An empty list becomes a failed Single carrying LiveShowEmptyException; a non-empty
            // one is wrapped unchanged.
            28 -> (input as List<*>)
                    .let { if (it.isNotEmpty()) Single.just(it) else Single.error(LiveShowEmptyException()) }
            27 -> ViewUtils.activeItems(input as List<*>, System.currentTimeMillis())
            // Cases 3, 7, 8 and 19 to 26 ignore the input and return a new Any.
            26 -> Any()
            25 -> Any()
            24 -> Any()
            23 -> Any()
            22 -> Any()
            21 -> Any()
            20 -> Any()
            19 -> Any()
            // Returns a sorted copy and leaves the input list as it is. Case 2 does the same with
            // OrderComparator(0).
            18 -> (input as List<Any?>).sortedWith(OrderComparator(1))
            17 -> (input as Product)
            // Cases 12 to 16 are identical. The first value is true when lastSyncDate is zero or
            // more, so -1 gives false.
            16 -> (input as roProduct).run { Pair(lastSyncDate >= 0, isFullyDownloaded) }
            15 -> (input as roProduct).run { Pair(lastSyncDate >= 0, isFullyDownloaded) }
            14 -> (input as roProduct).run { Pair(lastSyncDate >= 0, isFullyDownloaded) }
            13 -> (input as roProduct).run { Pair(lastSyncDate >= 0, isFullyDownloaded) }
            12 -> (input as roProduct).run { Pair(lastSyncDate >= 0, isFullyDownloaded) }
            // Input is ignored; this always succeeds with Unit.
            11 -> Single.just(Unit)
            10 -> (input as List<*>)
                    .let { if (it.isNotEmpty()) Single.just(it) else Single.error(Exception("Failed to get any album track")) }
            // Keeps only the array elements that are lists, then only their Track elements: [[t1,
            // "x"], "y", [t2]] yields [t1, t2].
            9 -> (input as Array<*>).asList().filterIsInstance<List<*>>().flatten().filterIsInstance<Track>()
            8 -> Any()
            7 -> Any()
            6 -> (input as roProduct).trackProductIds
            // Sets the flag on the same Content and returns it. Case 4 does this on an artist's
            // content and skips a null one.
            5 -> (input as Content).apply { embedded = true }
            4 -> (input as Artist).apply { content?.embedded = true }
            3 -> Any()
            2 -> (input as List<Any?>).sortedWith(OrderComparator(0))
            // Keeps tags whose name contains the marker anywhere, then drops everything up to its
            // first occurrence: "a#@GR#System_Foo" becomes "Foo".
            1 -> (input as List<Tag>).filter { it.name.contains("#@GR#System_") }.map { it.name.substringAfter("#@GR#System_", it.name) }
            // A blank string gives an empty list. Otherwise "a, b,,c" gives [a, b, , c], keeping
            // the empty piece.
            0 -> (input as String).let { if (!it.isBlank()) it.split(",").map { it.trim().toString() }.toMutableList() else mutableListOf<String>() }
            else -> ViewUtils.upcomingItems(input as List<*>, System.currentTimeMillis())
        }
    }

    /**
     * One shared instance per case index. Instances hold only caseIndex, so one instance can serve
     * any number of chains.
     */
    companion object {
        @JvmField val splitCsv = CatalogMapper(0)
        @JvmField val tagNames = CatalogMapper(1)
        @JvmField val sortedByOrderA = CatalogMapper(2)
        @JvmField val emptyFromSyncMarker = CatalogMapper(3)
        @JvmField val artistContentEmbedded = CatalogMapper(4)
        @JvmField val contentEmbedded = CatalogMapper(5)
        @JvmField val productTrackIds = CatalogMapper(6)
        @JvmField val emptyFromSyncPair = CatalogMapper(7)
        @JvmField val emptyFromPlaylist = CatalogMapper(8)
        @JvmField val flattenedTracks = CatalogMapper(9)
        @JvmField val albumTracksOrError = CatalogMapper(10)
        @JvmField val errorFromThrowable = CatalogMapper(11)
        @JvmField val productSyncState = CatalogMapper(12)
        @JvmField val productSyncStateAlt = CatalogMapper(13)
        @JvmField val productSyncStateB = CatalogMapper(14)
        @JvmField val productSyncStateC = CatalogMapper(15)
        @JvmField val productSyncStateD = CatalogMapper(16)
        @JvmField val productAsIs = CatalogMapper(17)
        @JvmField val sortedByOrderB = CatalogMapper(18)
        @JvmField val emptyFromSyncB = CatalogMapper(19)
        @JvmField val emptyFromSyncC = CatalogMapper(20)
        @JvmField val emptyFromSyncD = CatalogMapper(21)
        @JvmField val emptyFromSyncE = CatalogMapper(22)
        @JvmField val emptyFromSyncF = CatalogMapper(23)
        @JvmField val emptyListFromList = CatalogMapper(24)
        @JvmField val emptyFromObject = CatalogMapper(25)
        @JvmField val emptyFromObjectAlt = CatalogMapper(26)
        @JvmField val activeItemsAtNow = CatalogMapper(27)
        @JvmField val liveShowsOrEmpty = CatalogMapper(28)
        @JvmField val upcomingItemsAtNow = CatalogMapper(29)
    }
}
