package menu

import app.bottomsheet.BottomSheetProductPicker
import app.model.ItemType
import com.galraro.data.search.model.PlaylistSearchResult
import com.galraro.presentation.search.view.SearchActivity

/**
 * Sets up the options sheet of a playlist found in search: the playlist item type and the result's
 * id, from which the sheet loads the playlist (as ResultAction does for the other result kinds).
 */
class PlaylistProductPickerCallback(
    private val activity: SearchActivity,
    private val result: PlaylistSearchResult
) : (BottomSheetProductPicker) -> Any? {

    override fun invoke(sheet: BottomSheetProductPicker): Any? {
        sheet.itemType = ItemType.PLAYLIST
        sheet.id = result.id
        return Unit
    }
}
