package app.ui.callbacks2

import androidx.core.content.ContextCompat
import app.bottomsheet.BottomSheetProductPicker
import app.tracklist.TrackRowHolder
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.presentation.player.view.CollapsedPlayerContentView
import com.galraro.presentation.player.view.binding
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
            // The download icon of an episode row is tinted by whether the episode is downloaded,
            // as the chapter rows tint theirs.
            0 -> {
                val binding = (second as EpisodeViewHolder).binding
                val colorRes = if ((first as Episode).isDownloaded) 2131100901 else 2131100900
                binding.downloadIcon.setColorFilter(ContextCompat.getColor(binding.root.context, colorRes))
            }
            // The tempo badge of a track row shows the beats per minute.
            5 -> (first as TrackRowHolder).binding.tv_tempo.text = (second as Int?).toString()
            // The collapsed player's artist line shows the artist names once it is shown, as the
            // title line beside it shows the title.
            11 -> (first as CollapsedPlayerContentView).binding!!.artistText.text = second as String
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
