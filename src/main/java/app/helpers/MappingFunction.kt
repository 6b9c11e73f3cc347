/*
 * Holds a captured list, and the mode decides how the incoming value combines with it. Mode 0
 * copies read-history progress onto the captured audiobooks. Mode 14 keeps products whose ids are
 * in the captured list and flattens their track product ids. Modes 15 and 16 pair an album with
 * the captured list, sorted only in 15. Modes 1 to 13 ignore the input, and mode 17 and above pass
 * a user to CommonHelpers.markOwnPlaylists before returning the list.
 */
package app.helpers

import app.functional.ThrowingFunction
import app.sync2.ProductComparator
import app.helpers.CommonHelpers
import com.galraro.data.album.model.Album
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.realm.model.roAudiobookReadHistory
import com.galraro.data.realm.model.roProduct
import com.galraro.data.user.model.User

class MappingFunction(@JvmField val mode: Int, @JvmField val items: List<*>?) : ThrowingFunction {


    @Throws(Throwable::class)
    override fun apply(obj: Any?): Any? {
        return when (mode) {
            0 -> {
                // For each audiobook, the first history row with the same id wins. The scan is
                // linear, so the cost grows with audiobooks times rows.
                val roListenHistory = obj as List<roAudiobookReadHistory>
                val list = items!!
                val arrayList = ArrayList<Audiobook>(list.size)
                for (next in list) {
                    val audiobook = next as Audiobook
                    var historyForId: roAudiobookReadHistory? = null
                    val iterator = roListenHistory.iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            break
                        }
                        val history = iterator.next()
                        if (history.audiobookId == audiobook.id) {
                            historyForId = history
                            break
                        }
                    }
                    var j = -1L
                    val roAudiobookReadHistory = historyForId
                    // An audiobook with no history gets -1 for both times and isFinished false.
                    audiobook.totalElapsedTime = if (roAudiobookReadHistory != null) roAudiobookReadHistory.totalElapsedTime else -1L
                    if (roAudiobookReadHistory != null) {
                        j = roAudiobookReadHistory.totalTime
                    }
                    audiobook.totalTime = j
                    audiobook.isFinished = roAudiobookReadHistory?.isFinished ?: false
                    arrayList.add(audiobook)
                }
                // Returns the captured list itself, whose audiobooks were updated in place.
                items
            }

            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> items
            14 -> {
                val iterable = obj as List<roProduct>
                val matchingProducts = ArrayList<roProduct>()
                val productIterator = iterable.iterator()
                while (productIterator.hasNext()) {
                    val product = productIterator.next()
                    // Here the captured list holds product ids, and contains compares with equals,
                    // so its elements must share the type of productId.
                    if (items!!.contains(product.productId)) {
                        matchingProducts.add(product)
                    }
                }
                val trackIdLists = ArrayList<Iterable<Any?>>(matchingProducts.size)
                val matchIterator = matchingProducts.iterator()
                while (matchIterator.hasNext()) {
                    trackIdLists.add(matchIterator.next().trackProductIds)
                }
                // Order follows the matched products, and duplicates survive. Example: matched
                // products with ids [1,2] and [2] give [1,2,2].
                trackIdLists.flatten()
            }

            15 -> {
                val album = obj as Album
                val albumItems = items!!
                // sortedWith returns a new list, so the captured list keeps its order.
                val sortedWith = albumItems.sortedWith(
                        ProductComparator(
                            7
                        )
                )
                Pair(album, sortedWith)
            }

            16 -> {
                val albums = obj as Album
                // The pair order is the reverse of mode 15, and the list is not sorted.
                Pair(items, albums)
            }

            17 -> {
                val user = obj as User
                // The captured list is passed in two argument positions. Modes 17 to 21 and the
                // fallback run the same code.
                CommonHelpers.markOwnPlaylists(items, user, items)
                items
            }

            18 -> {
                val user = obj as User
                CommonHelpers.markOwnPlaylists(items, user, items)
                items
            }

            19 -> {
                val user = obj as User
                CommonHelpers.markOwnPlaylists(items, user, items)
                items
            }

            20 -> {
                val user = obj as User
                CommonHelpers.markOwnPlaylists(items, user, items)
                items
            }

            21 -> {
                val user = obj as User
                CommonHelpers.markOwnPlaylists(items, user, items)
                items
            }

            else -> {
                val user = obj as User
                CommonHelpers.markOwnPlaylists(items, user, items)
                items
            }
        }
    }
}
