package productlist

import app.bottomsheet.BottomSheetProductPicker
import app.model.ItemType
import com.galraro.data.product.model.Product
import com.galraro.presentation.productlist.view.ProductListActivity

/**
 * Sets up the options sheet of one product of a product list; [kind] is the product's kind in
 * the order the list tells them apart (artist, album, playlist, song, video, station, profile,
 * podcast, episode, audiobook). An action taken on a product of a personal list removes it there.
 */
class ProductOptionsHandler(private val kind: Int, private val product: Product, private val activity: ProductListActivity) :
    (Any?) -> Any {

    override fun invoke(input: Any?): Any {
        val sheet = input as BottomSheetProductPicker
        sheet.itemType = when (kind) {
            0 -> ItemType.ARTIST
            1 -> ItemType.ALBUM
            2 -> ItemType.PLAYLIST
            3 -> ItemType.SONG
            4 -> ItemType.VIDEO
            5 -> ItemType.MIX
            6 -> ItemType.PROFILE
            7 -> ItemType.PODCAST
            8 -> ItemType.EPISODE
            else -> ItemType.AUDIOBOOK
        }
        sheet.product = product
        sheet.historyEnabled = activity.isPersonalList()
        sheet.onAction = {
            if (activity.isPersonalList() || activity.isDownloadList()) activity.removeProductById(product.id)
        }
        return Unit
    }
}
