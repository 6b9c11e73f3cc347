/*
 * Fills one target with the album it holds, chosen by the mode fixed at construction. Mode 6
 * expects a BottomSheetProductPicker and marks it as an ALBUM item. Every other mode expects an
 * Intent and stores the album under "album_key", the same key ProductAction uses in mode 6.
 */
package app.intent

import android.content.Intent
import app.bottomsheet.BottomSheetProductPicker
import app.helpers.ViewUtils
import app.lazy.UnitSingleton
import app.model.ItemType
import callbacks.ResultCallback
import com.galraro.data.album.model.Album

// Depending on mode, either sets up a product picker or puts the album into an intent's extras.
class AlbumAction(val album: Album, val mode: Int) : ResultCallback {

    override operator fun invoke(obj: Any?): Any {
        when (mode) {
            // The cast throws if obj is null or not an Intent, so the caller must pass a target
            // that matches the mode.
            0 -> ViewUtils.putExtras(obj as Intent, Pair("album_key", album))
            1 -> ViewUtils.putExtras(obj as Intent, Pair("album_key", album))
            2 -> ViewUtils.putExtras(obj as Intent, Pair("album_key", album))
            3 -> ViewUtils.putExtras(obj as Intent, Pair("album_key", album))
            4 -> ViewUtils.putExtras(obj as Intent, Pair("album_key", album))
            5 -> ViewUtils.putExtras(obj as Intent, Pair("album_key", album))
            6 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.ALBUM
                it.product = album
            }
            else -> ViewUtils.putExtras(obj as Intent, Pair("album_key", album))
        }
        return UnitSingleton.INSTANCE
    }
}
