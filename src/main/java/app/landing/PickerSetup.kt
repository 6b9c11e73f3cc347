/*
 * Configures a product bottom sheet for one kind of library item. PickerSetup is handed the sheet
 * as its callback argument, and its integer pickerType selects the item type to show. The sheet's
 * product and history flag are copied from the constructor arguments. The chosen branch also
 * installs a ProductAction, whose own code decides what happens in the owning MyMusicView when the
 * sheet's action fires.
 */
package app.landing

import app.bottomsheet.BottomSheetProductPicker
import app.model.ItemType
import callbacks.ResultCallback
import com.galraro.data.product.model.Product
import com.galraro.data.track.model.Track

class PickerSetup(
    private val product: Product,
    private val enabled: Boolean,
    private val owner: MyMusicView,
    private val pickerType: Int
) : ResultCallback {

    override fun invoke(receiver: Any?): Any {
        // The receiver must be a BottomSheetProductPicker; any other argument throws
        // ClassCastException here, before any sheet field is set.
        val picker = receiver as BottomSheetProductPicker

        // Codes map as 0 artist, 1 audiobook, 2 album, 3 track, 4 mix, and anything else (negative
        // or above 4) podcast; each branch passes its own ProductAction code, for example album
        // passes 1.
        when (pickerType) {
            0 -> {
                picker.itemType = ItemType.ARTIST
                picker.product = product
                picker.historyEnabled = enabled
                picker.onAction = ProductAction(owner, 4)
            }

            1 -> {
                picker.itemType = ItemType.AUDIOBOOK
                picker.product = product
                picker.historyEnabled = enabled
                // Only the audiobook branch wires favourite changes, through SheetAction's code 0,
                // which tells the sheet when the item is unfavourited.
                picker.onFavouriteChanged = SheetAction(picker, owner)
                picker.onAction = ProductAction(owner, 2)
            }

            2 -> {
                picker.itemType = ItemType.ALBUM
                picker.product = product
                picker.historyEnabled = enabled
                picker.onAction = ProductAction(owner, 1)
            }

            3 -> {
                // Code 3 requires the product to be a Track, or the cast throws; its isVideo flag
                // chooses between the VIDEO and SONG item types.
                val track = product as Track
                picker.itemType = if (track.isVideo) ItemType.VIDEO else ItemType.SONG
                picker.product = product
                picker.historyEnabled = enabled
                picker.onAction = ProductAction(owner, 3)
            }

            4 -> {
                picker.itemType = ItemType.MIX
                picker.product = product
                picker.historyEnabled = enabled
                picker.onAction = ProductAction(owner, 7)
            }

            else -> {
                picker.itemType = ItemType.PODCAST
                picker.product = product
                picker.historyEnabled = enabled
                picker.onAction = ProductAction(owner, 0)
            }
        }
        return Unit
    }
}
