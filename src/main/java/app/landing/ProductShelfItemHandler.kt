/*
 * Handles a click on a shelf item that may be an album or a playlist: it checks the product's
 * runtime type, opens it through the fragment's presenter only if the adapter's config allows that
 * type, and throws IllegalArgumentException for any other type. Kind 0 and every other kind follow
 * the same steps; ProductListActions2 builds kind 1 and kind 0.
 */
package app.landing

import com.galraro.data.album.model.Album
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import app.library.adapter.ProductListAdapter

class ProductShelfItemHandler(private val adapter: ProductListAdapter, private val fragment: ProductListView, private val kind: Int) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        return when (kind) {
        0 -> {
            val product = input as Product
            when (product) {
                is Album -> {
                    // When canOpenAlbums is false the click is ignored and Unit is still returned.
                    if (adapter.config.canOpenAlbums) {
                        fragment.presenter.openAlbum(product)
                    }
                }
                is Playlist -> {
                    if (adapter.config.canOpenPlaylists) {
                        val presenter = fragment.presenter
                        (presenter.view as ProductListView).openPlaylist(product)
                    }
                }
                else -> {
                    // Any product that is neither an Album nor a Playlist ends here.
                    throw IllegalArgumentException("invalid type")
                }
            }
            Unit
        }
            else -> {
            val product = input as Product
            when (product) {
                is Album -> {
                    if (adapter.config.canOpenAlbums) {
                        fragment.presenter.openAlbum(product)
                    }
                }
                is Playlist -> {
                    if (adapter.config.canOpenPlaylists) {
                        val presenter = fragment.presenter
                        (presenter.view as ProductListView).openPlaylist(product)
                    }
                }
                else -> {
                    throw IllegalArgumentException("invalid type")
                }
            }
            Unit
        }
        }
    }
}
