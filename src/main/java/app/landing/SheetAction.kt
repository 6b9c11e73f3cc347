/*
 * Reacts to two-argument callbacks from a BottomSheetProductPicker, with the branch fixed by
 * actionType. Code 0 handles favourite toggles, code 1 forwards a track toggle to a hosting
 * ProductListActivity, and every other code renames a playlist. The second constructor ignores its
 * owner argument and always selects code 0.
 */
package app.landing

import com.galraro.R
import app.bottomsheet.BottomSheetProductPicker
import app.helpers.ViewUtils
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import com.galraro.data.track.model.Track
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.presentation.productlist.view.ProductListActivity

class SheetAction(
    val sheet: BottomSheetProductPicker,
    val actionType: Int
) : (Any?, Any?) -> Any {

    constructor(sheet: BottomSheetProductPicker, @Suppress("UNUSED_PARAMETER") owner: MyMusicView) : this(sheet, 0)

    override fun invoke(arg1: Any?, arg2: Any?): Any {
        when (actionType) {
            0 -> {
                val isFav = arg1 as Boolean
                val product = arg2 as Product
                // Only a change to not-favourited reaches the sheet; a new favourite is ignored.
                if (!isFav) {
                    sheet.onUnfavourited()
                }
                return Unit
            }

            1 -> {
                val naked = arg1 as Boolean
                val track = arg2 as Product

                val isPrimaryPanelOpen = ExpandedPlayerContentView.primaryPanelOpenStatic
                // The toggle is forwarded only when the sheet lives in a ProductListActivity; in
                // any other context nothing happens. The product must then be a Track.
                if (sheet.context is ProductListActivity) {
                    val context = sheet.context
                    val prodList = context as ProductListActivity
                    prodList.onTrackToggled(track as Track, naked)
                }
                return Unit
            }

            else -> {
                val index = arg1 as Int
                val name = arg2 as String

                // Rename the English entry of the playlist name
                val currentName = (sheet.product as Playlist).name
                // The playlist name is a list of language entries, and only the first "en" entry
                // is changed. If none exists, the name stays as it was, but onSelect and the toast
                // below still run.
                val englishName = currentName.find { it.language == "en" }
                englishName?.value = name

                val callback = sheet.onSelect
                // The updated playlist is passed to onSelect, if one is set, after the English
                // name has been changed.
                callback?.invoke(sheet.product as Playlist)

                ViewUtils.showToast(R.string.playlist_renamed, sheet.context, 0)
                return Unit
            }
        }
    }
}
