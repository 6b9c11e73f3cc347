package app.landing

import app.helpers.ViewUtils
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import app.library.adapter.ShelfItemAdapter as ProductListShelfAdapter

/**
 * Kind 0 removes a product from the artist and playlist lists by id. Any other kind inserts a new
 * playlist at the top of the list and opens it.
 */
class ProductRefreshHandler(private val fragment: ProductListView, private val kind: Int) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        return when (kind) {
        0 -> {
            val product = input as Product
            with(fragment) {
                removeArtistById(product.id)
                removePlaylistById(product.id)
            }
            Unit
        }
            else -> {
            val playlist = input as Playlist
            with(fragment) {
                // The presenter's list and the adapter's items are separate lists, so both get the
                // playlist at index 0 to stay aligned, and allPage rises by one (as removeItem lowers it).
                presenter.playlistsShelf.add(0, playlist)
                presenter.allPage++
                val adapter = binding.recyclerSix.adapter
                val productAdapter = adapter as ProductListShelfAdapter
                (productAdapter.items as MutableList<Product>).add(0, playlist)
                productAdapter.notifyDataSetChanged()
                // Hides the empty state and makes the list clickable, since it now holds at least
                // one playlist.
                ViewUtils.hide(binding.frameEight, null)
                binding.recyclerSix.isClickable = true
                openPlaylist(playlist)
            }
            Unit
        }
        }
    }
}
