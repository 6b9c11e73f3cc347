package app.ui.callbacks2

import app.bottomsheet.BottomSheetProductPicker
import app.tracklist.TrackRowHolder
import com.galraro.data.playlist.model.Playlist
import com.galraro.presentation.playlist.view.PlaylistActivity
import menu.PlaylistMenuCallback

/**
 * The no-argument view updates of several screens, run once their view is shown or their step
 * is done; [kind] selects the body, [first] and [second] hold what it works on.
 */
class UiUpdateAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The tempo badge of a track row shows the beats per minute.
            5 -> (first as TrackRowHolder).binding.tempoView.text = (second as Int?).toString()
            // After the sub-profile passcode the playlist menu opens, as it does at once for
            // other users.
            17 -> {
                val view = first as PlaylistActivity
                val dialog = BottomSheetProductPicker(view, PlaylistMenuCallback(16, second as Playlist, view))
                view.productDialog = dialog
                dialog.show()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
