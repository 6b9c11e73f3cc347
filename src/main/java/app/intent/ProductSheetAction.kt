package app.intent

import app.bottomsheet.BottomSheetProductPicker
import app.model.ItemType
import com.galraro.data.product.model.Product

/**
 * Sets up the product sheet the tag screen opens from a list row: the product and, by [kind], its
 * item type (0 audiobook, 1 station, 2 album, 3 artist, any other podcast).
 */
class ProductSheetAction(private val product: Product, private val kind: Int) : (BottomSheetProductPicker) -> Any? {
    override fun invoke(sheet: BottomSheetProductPicker): Any? {
        sheet.itemType = when (kind) {
            0 -> ItemType.AUDIOBOOK
            1 -> ItemType.MIX
            2 -> ItemType.ALBUM
            3 -> ItemType.ARTIST
            else -> ItemType.PODCAST
        }
        sheet.product = product
        return Unit
    }
}
