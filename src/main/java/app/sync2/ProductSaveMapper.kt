/*
 * Saves a playlist or an audiobook to the local store and then maps the saved result together with
 * the track or chapter list it was given. Kind 0 saves the product as a playlist; every other kind
 * saves it as an audiobook.
 */
package app.sync2

import app.library.queries.ListSourceFunction
import app.library.queries.RealmCache
import app.helpers.MappingFunction
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product

class ProductSaveMapper(val owner: ProductTrackRepository, val product: Product?, val kind: Int) : io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>> {
    @Suppress("UNCHECKED_CAST") override fun apply(o: Any) = step(o) as io.reactivex.SingleSource<Any>
    private fun step(o: Any): Any {
        when (kind) {
            0 -> {
                val tracks = o as List<*>
                val productRepository = owner.productRepository
                // The product must be a non-null Playlist for kind 0; a null product or another
                // type throws here.
                val playlist = product as Playlist
                return (productRepository as RealmCache).savePlaylist(playlist).map(ListSourceFunction(11, tracks))
            }
            else -> {
                val audiobookChapters = o as List<*>
                val productRepository = owner.productRepository
                val audiobook = product as Audiobook
                // The audiobook is saved as a one-element list, and the chapter list is passed
                // through to the mapping step.
                return (productRepository as RealmCache).saveAudiobooks(listOf(audiobook)).map(MappingFunction(9, audiobookChapters))
            }
        }
    }
}
