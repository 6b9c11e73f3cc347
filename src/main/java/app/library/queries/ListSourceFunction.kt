/*
 * Maps an upstream value onto a held list by kind, and also acts as a list source whose answers
 * depend on kind. For kind 27, indexOf is always -1, any position maps to id 0, and every id gets
 * the items. Every other kind maps a negative track to index 0, accepts only position 0, and
 * returns the items only for ids of 0 or above. The list constructor fixes kind 28 and a read-only
 * view; apply handles that in the else branch, which never writes to the list.
 */
package app.library.queries

import com.galraro.data.album.model.Album
import com.galraro.data.realm.model.roTrackProductHistory
import com.galraro.data.station.model.Station
import com.galraro.data.user.model.User
import com.google.android.exoplayer2.util.Assertions
import app.functional.ThrowingFunction
import app.media.ItemListSource
import app.sync2.ProductComparator
import java.util.Collections

class ListSourceFunction : ThrowingFunction, ItemListSource {

    val kind: Int
    val items: MutableList<Any?>

    constructor(list: ArrayList<Any?>) {
        this.kind = 28
        // The view is backed by the given ArrayList, so later changes to that ArrayList show here,
        // while adds made through items throw.
        this.items = Collections.unmodifiableList(list)
    }

    @Suppress("UNCHECKED_CAST")
    constructor(kind: Int, items: List<*>) {
        this.kind = kind
        // The unchecked cast keeps the caller's list; kind 0 appends to it, so the list must be
        // mutable for that kind.
        this.items = items as MutableList<Any?>
    }

    override fun indexOf(track: Long): Int {
        return when (kind) {
            // A track of -1 gives 0 and a track of 5 gives -1; the default branch below answers
            // the same way.
            26 -> if (track < 0L) 0 else -1
            27 -> -1
            else -> if (track < 0L) 0 else -1
        }
    }

    override fun apply(from: Any?): Any? {
        when (this.kind) {
            0 -> {
                return this.items
                        .apply { addAll(from as List<Any?>) }
            }
            1, 2, 3, 4, 5, 6, 7 -> {
                return this.items
            }
            8 -> {
                val list = this.items
                app.helpers.CommonHelpers.markOwnPlaylists(list, from as User, list)
                return list
            }
            9, 10, 11, 12 -> {
                return this.items
            }
            13 -> {
                return Pair(
                        from as Album,
                        this.items
                )
            }
            14 -> {
                return this.items
            }
            15 -> {
                return Pair(from as List<Any?>, this.items)
            }
            16 -> {
                // History track ids go first, so they lead the merged list.
                val trackIds = (from as List<roTrackProductHistory>).map { history -> history.trackProductId }
                val merged: MutableList<Any?> = trackIds.toMutableList()
                merged.addAll(this.items)
                // The set keeps first-seen order, which removes later duplicates: history ids [4,
                // 2] and items [2, 9] give [4, 2, 9].
                return merged.toSet().toList()
            }
            17 -> {
                return this.items
            }
            18 -> {
                return Pair(
                        from as Album,
                        this.items.sortedWith(ProductComparator(11) as Comparator<Any?>)
                )
            }
            19, 20, 21, 22, 23, 24 -> {
                val list = this.items
                app.helpers.CommonHelpers.markOwnPlaylists(list, from as User, list)
                return list
            }
            else -> {
                // Reached by kind 25 and above, including kind 28 from the list constructor, and
                // by negative kinds; the input must be a Station.
                return Pair(this.items, from as Station)
            }
        }
    }

    override fun getSpanCount(): Int {
        return when (kind) {
            // Every kind gives a span count of 1.
            26 -> 1
            27 -> 1
            else -> 1
        }
    }

    override fun getItemId(position: Int): Long {
        return when (kind) {
            26 -> {
                // Only position 0 passes the argument check; kind 27 accepts any position, and all
                // kinds give id 0.
                Assertions.checkArgument(position == 0)
                0L
            }
            27 -> 0L
            else -> {
                Assertions.checkArgument(position == 0)
                0L
            }
        }
    }

    override fun getItems(itemId: Long): List<Any?>? {
        return when (kind) {
            // An itemId of -1 gives an empty list and 0 gives the whole held list.
            26 -> if (itemId >= 0L) items else emptyList()
            27 -> items
            else -> if (itemId >= 0L) items else emptyList()
        }
    }

}
