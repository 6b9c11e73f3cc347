/*
 * Fills one target with a generic product, according to the mode fixed at construction. Picker
 * modes set a BottomSheetProductPicker's item type and product. Modes 6 to 11 store the product in
 * an Intent under the keys the type-specific actions use, and mode 5 prepares an Intent for a live
 * show. The mode alone decides which item type or key applies; the product's own type is checked
 * only by the LiveShow cast.
 */
package app.intent

import android.content.Intent
import app.bottomsheet.BottomSheetProductPicker
import app.helpers.ViewUtils
import app.lazy.UnitSingleton
import app.model.ItemType
import callbacks.ResultCallback
import com.galraro.data.live.model.LiveShow
import com.galraro.data.product.model.Product

// Depending on mode, either sets up a product picker or puts the product into an intent's extras.
class ProductAction(val product: Product, val mode: Int) : ResultCallback {

    override operator fun invoke(obj: Any?): Any {
        when (mode) {
            // Picker modes map as follows: 0 is AUDIOBOOK; 1, 13 and any unlisted mode are MIX; 2,
            // 12, 15 and 16 are ALBUM; 3, 17 and 19 are ARTIST; 4 is PODCAST; 14 is VIDEO; 18 is
            // EPISODE_DESCRIPTION. For example, mode 20 falls to the else branch and yields MIX.
            0 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.AUDIOBOOK
                it.product = product
            }
            1 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.MIX
                it.product = product
            }
            2 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.ALBUM
                it.product = product
            }
            3 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.ARTIST
                it.product = product
            }
            4 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.PODCAST
                it.product = product
            }
            // FLAG_ACTIVITY_CLEAR_TOP makes Android close the activities above an existing
            // instance of the target in its task. The product must be a LiveShow, or the cast
            // throws before the extra is set.
            5 -> (obj as Intent).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("live_show_key", product as LiveShow)
            }
            // These keys match those of AlbumAction, ArtistAction, StationAction, PlaylistAction
            // and PodcastAction, so a screen reading those extras gets the product whichever
            // action filled the Intent.
            6 -> ViewUtils.putExtras(obj as Intent, Pair("album_key", product))
            7 -> ViewUtils.putExtras(obj as Intent, Pair("artist", product))
            8 -> ViewUtils.putExtras(obj as Intent, Pair("station", product))
            9 -> ViewUtils.putExtras(obj as Intent, Pair("playlist", product))
            10 -> ViewUtils.putExtras(obj as Intent, Pair("podcast", product))
            11 -> ViewUtils.putExtras(obj as Intent, Pair("audiobook", product))
            12 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.ALBUM
                it.product = product
            }
            13 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.MIX
                it.product = product
            }
            14 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.VIDEO
                it.product = product
            }
            15 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.ALBUM
                it.product = product
            }
            16 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.ALBUM
                it.product = product
            }
            17 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.ARTIST
                it.product = product
            }
            18 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.EPISODE_DESCRIPTION
                it.product = product
            }
            19 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.ARTIST
                it.product = product
            }
            else -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.MIX
                it.product = product
            }
        }
        return UnitSingleton.INSTANCE
    }
}
