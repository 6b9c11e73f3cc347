/*
 * Configures a BottomSheetProductPicker for one product: kind 0 marks it an artist, kind 1 an
 * album, and any other kind a song or video according to the track's isVideo flag. Each kind also
 * stores the product, copies selectable into historyEnabled and installs an onAction that removes
 * the product from the fragment's artist and playlist lists by id.
 */
package app.landing

import app.bottomsheet.BottomSheetProductPicker
import app.model.ItemType
import com.galraro.data.product.model.Product
import com.galraro.data.track.model.Track

class ProductPickerSetup(private val product: Product, private val selectable: Boolean, private val fragment: ProductListView, private val kind: Int) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        return when (kind) {
        0 -> {
            val screen = input as BottomSheetProductPicker
            with(screen) {
                itemType = ItemType.ARTIST
                this.product = this@ProductPickerSetup.product
                historyEnabled = this@ProductPickerSetup.selectable
                // Kind 28 has no branch of its own in ProductListActions2, so it falls to that
                // class's else branch.
                onAction = ProductListActions2(
                    this@ProductPickerSetup.fragment,
                    28
                )
            }
            Unit
        }
        1 -> {
            val screen = input as BottomSheetProductPicker
            with(screen) {
                itemType = ItemType.ALBUM
                this.product = this@ProductPickerSetup.product
                historyEnabled = this@ProductPickerSetup.selectable
                onAction = ProductListActions2(
                    this@ProductPickerSetup.fragment,
                    26
                )
            }
            Unit
        }
            else -> {
            val screen = input as BottomSheetProductPicker
            with(screen) {
                // Here the product must be a Track, or the cast throws ClassCastException.
                itemType = if ((this@ProductPickerSetup.product as Track).isVideo) {
                    ItemType.VIDEO
                } else {
                    ItemType.SONG
                }
                this.product = this@ProductPickerSetup.product
                historyEnabled = this@ProductPickerSetup.selectable
                onAction = ProductRefreshHandler(
                    this@ProductPickerSetup.fragment,
                    0
                )
            }
            Unit
        }
        }
    }
}
