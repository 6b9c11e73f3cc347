package menu

import app.bottomsheet.BottomSheetProductPicker
import app.model.ItemType
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product

/**
 * Sets up the product sheet for a playlist, from a playlist row (kind 0, the tag screen) or the
 * playlist screen's own menu (kind 16, [host] the screen): the user's own playlist gets the owner's
 * options, any other the listener's.
 */
class PlaylistMenuCallback(
    private val kind: Int,
    private val playlist: Product,
    private val host: Any?
) : (BottomSheetProductPicker) -> Any? {

    override fun invoke(sheet: BottomSheetProductPicker): Any? {
        sheet.itemType = if ((playlist as? Playlist)?.isOwner == true) ItemType.PLAYLIST_OWNER else ItemType.PLAYLIST
        sheet.product = playlist
        return Unit
    }
}
