/*
 * Handles a skip request. It binds the music service with an action chosen by mode (0 gives 16,
 * any other mode gives 17) and tells the presenter the skip was clicked. It then reports the skip
 * to analytics from the controller's current metadata, as either a station skip or a plain track
 * skip.
 */
package app.player.callbacks

import player.actions.PlayerActionHandler as IndexedAction
import app.helpers.ViewUtils
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.service.music.MusicPlayerServiceImpl
import player.MediaControllerWrapper

class PlaybackAnalyticsCoroutine(
    private val playerView: ExpandedPlayerContentView,
    private val source: MediaControllerWrapper,
    private val mode: Int
) {
    suspend operator fun invoke() {
        val pv = playerView
        val serviceAction = if (mode == 0) IndexedAction(16) else IndexedAction(17)
        ViewUtils.bindService(pv.context, MusicPlayerServiceImpl::class, serviceAction)
        pv.presenter.onSkipClicked()
        // If the metadata cannot be converted, the method returns here. The service binding and
        // presenter notification above have already run, but nothing is tracked.
        val meta = ViewUtils.toMetadataCompat(source.metadata) ?: return
        if (ViewUtils.isStationTrack(meta)) {
            pv.analytics.trackStationSkipWithSession(
                ViewUtils.getTrackId(meta),
                ViewUtils.getSessionId(meta) ?: "",
                ViewUtils.getSourceName(meta)
            )
        } else {
            pv.analytics.trackSkipTrack(
                ViewUtils.getTrackId(meta),
                ViewUtils.getSessionId(meta) ?: "",
                ViewUtils.getSourceName(meta)
            )
        }
    }
}
