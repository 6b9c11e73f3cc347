/*
 * Fills one target with the playlist it holds, chosen by the mode fixed at construction. Modes 8
 * and 9 expect a BottomSheetProductPicker and differ only in the item type they set. Every other
 * mode, including unlisted ones, expects an Intent and writes the playlist under the "playlist"
 * extra.
 */
package app.intent

import android.content.Intent
import app.bottomsheet.BottomSheetProductPicker
import app.helpers.ViewUtils
import app.lazy.UnitSingleton
import app.model.ItemType
import callbacks.ResultCallback
import com.galraro.data.playlist.model.Playlist

// Depending on mode, either sets up a product picker or puts the playlist into an intent's extras.
class PlaylistAction(val playlist: Playlist, val mode: Int) : ResultCallback {

    override operator fun invoke(obj: Any?): Any {
        when (mode) {
            0 -> ViewUtils.putExtras(obj as Intent, Pair("playlist", playlist))
            1 -> ViewUtils.putExtras(obj as Intent, Pair("playlist", playlist))
            2 -> ViewUtils.putExtras(obj as Intent, Pair("playlist", playlist))
            3 -> ViewUtils.putExtras(obj as Intent, Pair("playlist", playlist))
            4 -> ViewUtils.putExtras(obj as Intent, Pair("playlist", playlist))
            5 -> ViewUtils.putExtras(obj as Intent, Pair("playlist", playlist))
            6 -> ViewUtils.putExtras(obj as Intent, Pair("playlist", playlist))
            7 -> ViewUtils.putExtras(obj as Intent, Pair("playlist", playlist))
            // For example, mode 8 marks the picker PLAYLIST_PUBLIC and mode 9 marks it PLAYLIST.
            // Passing a picker with mode 10 instead fails the Intent cast.
            8 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.PLAYLIST_PUBLIC
                it.product = playlist
            }
            9 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.PLAYLIST
                it.product = playlist
            }
            10 -> ViewUtils.putExtras(obj as Intent, Pair("playlist", playlist))
            else -> ViewUtils.putExtras(obj as Intent, Pair("playlist", playlist))
        }
        return UnitSingleton.INSTANCE
    }

    /**
     * KEY_DATA equals the literal "playlist" written in each Intent branch and in ProductAction
     * mode 9, so readers of that extra can rely on this constant.
     */
    companion object {
        /** The extra the playlist screen reads its playlist from. */
        const val KEY_DATA = "playlist"
    }
}
