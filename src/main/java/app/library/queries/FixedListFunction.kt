/*
 * Builds a result around a held list for an upstream value, and the kind given at construction
 * picks the branch in apply. It also answers the list-source queries with a fixed layout of one
 * span and one item. Most branches return or pair the same list object rather than a copy. Any
 * change made to that list by kind 0 or 13, or by markOwnPlaylists in the else branch, therefore
 * shows in later calls and in anything a caller kept from earlier ones.
 */
package app.library.queries

import com.galraro.data.playlist.model.Playlist
import com.galraro.data.realm.model.roProduct
import com.galraro.data.station.model.Station
import com.galraro.data.user.model.User
import app.functional.ThrowingFunction
import app.media.ItemListSource
import io.reactivex.Single
import retrofit2.HttpException

class FixedListFunction : ThrowingFunction, ItemListSource {

    val kind: Int

    val items: MutableList<Any?>

    @Suppress("UNCHECKED_CAST")
    constructor(kind: Int, items: List<*>) {
        this.kind = kind
        // The cast is unchecked and keeps the caller's own list object; kinds 0 and 13 add to it,
        // so for those kinds it must be mutable or the add throws.
        this.items = items as MutableList<Any?>
    }

    override fun getSpanCount(): Int = 1


    override fun indexOf(track: Long): Int = -1

    override fun apply(from: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Appends in place and returns the same list: items [1, 2] with input [3] give [1,
                // 2, 3], and a second call with [3] gives [1, 2, 3, 3].
                return this.items.apply { addAll(from as List<Any?>) }
            }
            1, 2, 3 -> {
                return this.items
            }
            4 -> {
                val error = from as Throwable
                // a 404 falls back to the items already at hand, if there are any
                if (error is HttpException && error.code() == 404) {
                    val list = this.items
                    if (list.isNotEmpty()) {
                        return Single.just(list)
                    }
                }
                return Single.error<Any>(error)
            }
            5, 6, 7, 8, 9, 10, 11, 12 -> {
                return this.items
            }
            13 -> {
                // Inserts the station at index 0, so every existing item moves one place later.
                return this.items.apply { add(0, from as Station) }
            }
            14, 15 -> {
                return this.items
            }
            16 -> {
                // The held list comes first and the input second here, while kind 20 reverses the
                // order, so callers must unpack the pair by kind.
                return Pair(this.items, from as List<Any?>)
            }
            17 -> {
                return this.items
            }
            18 -> {
                return Pair(this.items, from as roProduct)
            }
            19 -> {
                return Pair(this.items, from as Playlist)
            }
            20 -> {
                return Pair(from as List<Any?>, this.items)
            }
            else -> {
                val user = from as User
                val list = this.items
                app.helpers.CommonHelpers.markOwnPlaylists(list, user, list)
                return list
            }
        }
    }

    override fun getItemId(position: Int): Long = 0L

    /**
     * The id is ignored, so every id gets the whole held list.
     */
    override fun getItems(itemId: Long): List<Any?>? = this.items
}
