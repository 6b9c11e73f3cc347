/*
 * Maps an upstream value onto a held list named slave, and the kind picks the branch in apply.
 * Kind 0 grows slave in place, kinds 8 and else pass it to markOwnPlaylists, and several kinds
 * just return it. Kinds 16 to 19 work on a filtered, copied or sorted list and leave slave as it
 * was. Kind 4 returns a Single, not a list, so its caller gets a source rather than a value.
 */
package app.library.queries

import com.galraro.data.album.model.Album
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.realm.model.roProductHistory
import com.galraro.data.user.model.User
import app.functional.ThrowingFunction
import io.reactivex.Single
import app.sync2.ProductComparator
import retrofit2.HttpException

class ListMergeFunction(
        val kind: Int,
        slave: List<*>
) : ThrowingFunction {
    @Suppress("UNCHECKED_CAST")
    val slave = slave as MutableList<Any?>

    override fun apply(from: Any?): Any? {
        return when (kind) {
            0 -> {
                // Returns slave itself grown by the input; PlaylistTracksLoader relies on this to
                // add playlist track ids to the list it was given.
                this.slave.apply { addAll(from as List<Any?>) }
            }
            1, 2, 3 -> {
                this.slave
            }
            4 -> {
                val error = from as Throwable
                // a 404 falls back to the items already at hand, if there are any
                if (error is HttpException && error.code() == 404 && this.slave.isNotEmpty()) {
                    Single.just(this.slave)
                } else {
                    Single.error(error)
                }
            }
            5, 6, 7 -> {
                this.slave
            }
            8 -> {
                val slave = this.slave
                app.helpers.CommonHelpers.markOwnPlaylists(slave, from as User, slave)
                slave
            }
            9 -> {
                this.slave
            }
            10 -> {
                // The input is paired without a cast, so a value of any type passes through.
                Pair(this.slave, from)
            }
            11 -> {
                val history = from as roProductHistory
                // Only the history entry's productId is kept; the rest of the entry is dropped.
                Pair(history.productId, this.slave)
            }
            12 -> {
                Pair(from as List<Any?>, this.slave)
            }
            13 -> {
                Pair(this.slave, from as List<Any?>)
            }
            14, 15 -> {
                this.slave
            }
            16 -> { // otherOwnedPlaylists
                // Each element of slave must be a Number, since it is cast and cut to Int before
                // the lookup. For example, slave [5, 7, 9] and one input playlist with id 7 give
                // [5, 9].
                val userPlaylistIds = (from as List<Playlist>).map { playlist -> playlist.id }
                // keep only the ids that are not among the user's playlists
                this.slave
                        .filter {
                            !userPlaylistIds.contains((it as Number).toInt())
                        }
            }
            17 -> {
                // Works on a copy so slave stays unchanged: slave [3, 4] and input [1, 2] give [1,
                // 2, 3, 4]. This kind returns it as a read-only List, while kind 19 returns the
                // MutableList copy.
                val slave = this.slave.toMutableList()
                slave.addAll(0, from as List<Any?>)
                slave.toList()
            }
            18 -> {
                val slave = this.slave
                Pair(from as Album,
                        slave.sortedWith(ProductComparator(12) as Comparator<Any?>)
                )
            }
            19 -> {
                val slave = this.slave.toMutableList()
                slave.addAll(0, from as List<Any?>)
                slave
            }
            else -> {
                // Reached by kind 20 and above and by negative kinds; it behaves the same as kind
                // 8.
                val slave = this.slave
                app.helpers.CommonHelpers.markOwnPlaylists(slave, from as User, slave)
                slave
            }
        }
    }

}
