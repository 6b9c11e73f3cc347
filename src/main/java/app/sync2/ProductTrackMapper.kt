/*
 * Records a product's contents in the local store, or loads a release's album, depending on kind.
 * Kinds 0 and 1 save the product id, its type value, the ids of the given tracks or chapters and
 * the current time, then map the stored result together with the original list. Any other kind
 * treats the product as a Release and loads its album, carrying the tracks along.
 */
package app.sync2

import app.library.queries.FixedListFunction
import app.library.queries.ListSourceFunction
import app.library.queries.RealmCache
import app.queue.ListCombiner
import com.galraro.data.album.model.Release
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track

class ProductTrackMapper(val owner: ProductTrackRepository, val product: Product, val kind: Int) : io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>> {
    @Suppress("UNCHECKED_CAST") override fun apply(o: Any) = step(o) as io.reactivex.SingleSource<Any>
    private fun step(o: Any): Any {
        when (kind) {
            0 -> {
                val tracks = o as List<Track>
                val productRepository = owner.productRepository
                val id = product.id
                val value = ProductType.PLAYLIST.value
                val trackIds = tracks.map { it.id }
                // The save is stamped with the time of this call, so saving the same playlist
                // again records a newer time.
                val currentTimeMillis = System.currentTimeMillis()
                // For example, tracks with ids [a, b, c] are stored under the product's id with
                // the playlist type value, and the original Track objects go to ListCombiner.
                return (productRepository as RealmCache).saveProduct(id, value, trackIds, currentTimeMillis).map(ListCombiner(12, tracks))
            }
            1 -> {
                val audiobookChapters = o as List<AudiobookChapter>
                val productRepository = owner.productRepository
                val id = product.id
                val value = ProductType.AUDIOBOOK.value
                val chapterIds = audiobookChapters.map { it.id }
                val currentTimeMillis = System.currentTimeMillis()
                return (productRepository as RealmCache).saveProduct(id, value, chapterIds, currentTimeMillis).map(FixedListFunction(11, audiobookChapters))
            }
            else -> {
                val tracks = o as List<Track>
                // A product that is not a Release throws here; the album is looked up by albumId,
                // not by the product's own id.
                return owner.albumRepository.getAlbum((product as Release).albumId).map(ListSourceFunction(13, tracks))
            }
        }
    }
}
