/*
 * Shows a bottom sheet of track options for the given metadata, choosing one of three actions from
 * the two flags. firstFlag takes precedence over secondFlag. Only when both flags are false does
 * the sheet get an action built from the track title and the presenter's view.
 */
package app.player.callbacks

import android.support.v4.media.MediaMetadataCompat
import app.bottomsheet.BottomSheetProductPicker
import app.helpers.ViewUtils
import app.actions.SplashAction as TrackMenuAction
import app.mydownloads2.ActionLambda as TrackOptionAction
import com.galraro.presentation.player.view.ExpandedPlayerContentView

class ShowOptionsDialogCoroutine(
    private val playerView: ExpandedPlayerContentView,
    private val metadata: MediaMetadataCompat,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean
) {
    suspend operator fun invoke() {
        val trackId = ViewUtils.getTrackId(metadata)
        val trackTitle = ViewUtils.getTrackTitle(metadata)
        val view = playerView.presenter.view
        if (firstFlag) {
            BottomSheetProductPicker(view.context, TrackMenuAction(trackId, 25)).show()
        } else if (secondFlag) {
            BottomSheetProductPicker(view.context, TrackMenuAction(trackId, 26)).show()
        } else {
            BottomSheetProductPicker(view.context, TrackOptionAction(trackId, trackTitle, view, 1)).show()
        }
    }
}
