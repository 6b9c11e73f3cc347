/*
 * Prepares a product picker bottom sheet for one product. The index picks the item type and
 * attaches a ProductActionHandler whose index ties that type to a product-change callback. Every
 * branch sets the product and enables history; only the playlist branch also wires cancel and
 * select callbacks.
 */
package app.landing

import com.galraro.data.product.model.Product
import com.galraro.data.track.model.Track
import app.bottomsheet.BottomSheetProductPicker
import app.fenririx.callbacks.ViewBindingFunction as ViewCallback
import app.model.ItemType

class ProductPickerInitializer(private val product: Product, private val presenterHolder: PlaylistProductView, private val index: Int) : (BottomSheetProductPicker) -> Unit {

    override fun invoke(bottomSheet: BottomSheetProductPicker) {
        // Index 0 gives artist with handler 10, 1 album with 9, 2 playlist with 8, 3 song or video
        // with 3, 4 mix with 2, 5 podcast with 4, and any other index audiobook with 5.
        when (index) {
            0 -> {
                bottomSheet.itemType = ItemType.ARTIST
                bottomSheet.product = product
                bottomSheet.historyEnabled = true
                bottomSheet.onAction = ProductActionHandler(presenterHolder, 10)
            }
            1 -> {
                bottomSheet.itemType = ItemType.ALBUM
                bottomSheet.product = product
                bottomSheet.historyEnabled = true
                bottomSheet.onAction = ProductActionHandler(presenterHolder, 9)
            }
            2 -> {
                bottomSheet.itemType = ItemType.PLAYLIST
                bottomSheet.product = product
                bottomSheet.historyEnabled = true
                bottomSheet.onAction = ProductActionHandler(presenterHolder, 8)
                // Only the playlist picker gets a cancel callback and an item selection; a
                // selection reloads the presenter's data through handler 6.
                bottomSheet.onCancel = ViewCallback(presenterHolder, 15)
                bottomSheet.onSelect = ProductActionHandler(presenterHolder, 6)
            }
            3 -> {
                // Index 3 requires a Track; any other product makes this cast throw.
                bottomSheet.itemType = if ((product as Track).isVideo) ItemType.VIDEO else ItemType.SONG
                bottomSheet.product = product
                bottomSheet.historyEnabled = true
                bottomSheet.onAction = ProductActionHandler(presenterHolder, 3)
            }
            4 -> {
                bottomSheet.itemType = ItemType.MIX
                bottomSheet.product = product
                bottomSheet.historyEnabled = true
                bottomSheet.onAction = ProductActionHandler(presenterHolder, 2)
            }
            5 -> {
                bottomSheet.itemType = ItemType.PODCAST
                bottomSheet.product = product
                bottomSheet.historyEnabled = true
                bottomSheet.onAction = ProductActionHandler(presenterHolder, 4)
            }
            else -> {
                bottomSheet.itemType = ItemType.AUDIOBOOK
                bottomSheet.product = product
                bottomSheet.historyEnabled = true
                bottomSheet.onAction = ProductActionHandler(presenterHolder, 5)
            }
        }
    }

}
