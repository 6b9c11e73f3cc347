/*
 * Runs the queue sheet's suspendable click actions, chosen by caseIndex: showing the alert that
 * QueueCallbacks case 3 fills in, saving the queue to a playlist, closing, cycling repeat, or
 * toggling shuffle. The playlist and shuffle actions check access first. When access is lacking,
 * they call showDialogOrUpsell instead, with true and false respectively.
 */
package app.bottomsheet

import android.view.View
import com.galraro.data.user.UserRepository
import app.helpers.ViewUtils
import app.videoplayer3.QueueController
import app.tracklist.TrackListAdapter
import kotlinx.coroutines.CoroutineScope

/**
 * Click handlers of [VideoQueueDialog]; [caseIndex] selects which one runs.
 */
class VideoQueueSuspend(val dialog: VideoQueueDialog, val caseIndex: Int) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (caseIndex) {
            0 -> {
                val queueView = dialog.presenter.view
                ViewUtils.alert(queueView.context, QueueCallbacks(queueView, 3))
            }
            1 -> {
                val presenter = dialog.presenter
                var restricted = false
                if (presenter.config.restrictFreeUsers) {
                    val user = (presenter.facade.userRepository as UserRepository).user
                    // A null user counts as tier 0. So when restrictFreeUsers is set, a missing
                    // user or a tier of 0 or 1 is restricted, and tier 2 and above pass.
                    if ((user?.contentTier ?: 0) < 2) {
                        restricted = true
                    }
                }
                if (restricted) {
                    presenter.view.showDialogOrUpsell(true)
                } else {
                    val queueView = presenter.view
                    val adapter = queueView.binding.list.adapter as TrackListAdapter
                    val context = queueView.context
                    // Passes every track the adapter shows, in display order, not only a
                    // selection.
                    val trackIds = adapter.tracks.map { it.id }
                    AddToPlaylistSheet(context, trackIds, true, true).show()
                }
            }
            2 -> dialog.dismiss()
            3 -> QueueController.updateRepeatMode(dialog.presenter.view.playerController)
            else -> {
                val presenter = dialog.presenter
                val facade = presenter.facade
                // with ads enabled, users without the sequential playback right get the upsell instead
                if (facade.adSource.isEnabled()) {
                    val token = facade.authSource.getToken()
                    // A null token counts the same as a missing right, so it also leads to the
                    // upgrade dialog.
                    if (token?.hasSequentialPlaybackRight != true) {
                        presenter.view.showDialogOrUpsell(false)
                        return
                    }
                }
                QueueController.updateShuffle(presenter.view.playerController)
            }
        }
    }
}
