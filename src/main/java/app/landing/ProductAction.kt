/*
 * Applies one of several library updates to a MyMusicView when a product sheet reports an action
 * on the item passed in. The actionType given at construction picks the branch. Codes 0, 1, 3, 4,
 * 6 and any code outside 0 to 6 all delete the product by id through owner.removeProduct. Code 5
 * swaps in a playlist, and code 2 edits the favourites and selected lists directly.
 */
package app.landing

import app.library.adapter.ProductListAdapter
import callbacks.ResultCallback
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product

class ProductAction(
    val owner: MyMusicView,
    val actionType: Int
) : ResultCallback {

    override fun invoke(arg: Any?): Any {
        when (actionType) {
            0 -> {
                // The argument must be a Product here and in every branch except 5, which needs a
                // Playlist; a wrong type throws ClassCastException.
                val product = arg as Product
                val productId = product.id
                owner.removeProduct(productId)
                return Unit
            }

            1 -> {
                val product = arg as Product
                val productId = product.id
                owner.removeProduct(productId)
                return Unit
            }

            2 -> {
                val product = arg as Product
                val targetId = product.id

                // Remove the product from both lists and update the empty states
                val favAdapter = owner.binding.favouritesRecycler.adapter as ProductListAdapter
                // The cast exposes the adapter's own list, so the removal below changes what the
                // adapter shows rather than a copy.
                val favList = favAdapter.items as MutableList<Product>
                // Only the first entry with a matching id is removed; a duplicate id further down
                // stays in the list.
                val favIndex = favList.indexOfFirst { it.id == targetId }
                if (favIndex != -1) {
                    // The entry is removed before notifyItemRemoved so the adapter's count already
                    // matches the change it reports; e.g. removing index 1 of three items leaves
                    // itemCount 2 and no empty state.
                    favList.removeAt(favIndex)
                    favAdapter.notifyItemRemoved(favIndex)
                    // The favourites list falls back to showEmptyState only when this removal
                    // empties it; a product missing from the list changes nothing.
                    if (favAdapter.itemCount == 0) {
                        owner.showEmptyState()
                    }
                }

                // The same product is also removed from the selected list, where an emptied list
                // switches the view to showSignInState instead.
                val selectedAdapter = owner.binding.selectedRecycler.adapter as ProductListAdapter
                val selectedList = selectedAdapter.items as MutableList<Product>
                val selectedIndex = selectedList.indexOfFirst { it.id == targetId }
                if (selectedIndex != -1) {
                    selectedList.removeAt(selectedIndex)
                    selectedAdapter.notifyItemRemoved(selectedIndex)
                    if (selectedAdapter.itemCount == 0) {
                        owner.showSignInState()
                    }
                }
                return Unit
            }

            3 -> {
                val product = arg as Product
                val productId = product.id
                owner.removeProduct(productId)
                return Unit
            }

            4 -> {
                val product = arg as Product
                val productId = product.id
                owner.removeProduct(productId)
                return Unit
            }

            5 -> {
                // Code 5 hands the whole Playlist to replacePlaylist rather than removing by id.
                val product = arg as Playlist
                owner.replacePlaylist(product)
                return Unit
            }

            6 -> {
                val product = arg as Product
                val productId = product.id
                owner.removeProduct(productId)
                return Unit
            }

            else -> {
                val product = arg as Product
                val productId = product.id
                owner.removeProduct(productId)
                return Unit
            }
        }
    }
}
