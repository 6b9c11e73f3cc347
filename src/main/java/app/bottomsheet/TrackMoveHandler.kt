/*
 * Adapts two callbacks of the player controls dialog to a two-argument function. Kind 0 opens a
 * product picker for a track at a position. Any other kind moves a queue item, first in the
 * service's playback queue and then in the on-screen adapter, so both lists keep the same order.
 */
package app.bottomsheet

import app.dranera.PlaybackController
import app.mydownloads2.ActionLambda
import app.sync2.PlaybackPolicy
import app.tracklist.DragDropTrackAdapter
import com.galraro.data.track.model.Track

class TrackMoveHandler(
        val owner: PlayerControlsDialog,
        val kind: Int,
)
    : (Any?, Any?) -> Unit
{
    override fun invoke(
            p1: Any?,
            p2: Any?
    ): Unit {
        when (kind) {
            0 -> {
                val track = p1 as Track
                val position = p2 as Int
                BottomSheetProductPicker(owner.context, ActionLambda(track, owner, position, 5)).show()
            }
            else -> {
                var fromPosition : Int = p1 as Int
                var toPosition: Int = p2 as Int
                // A target past the end is clamped to the last index; for example, with 5 tracks a
                // toPosition of 7 becomes 4.
                if (toPosition >= (owner.binding.rvQueue.adapter as DragDropTrackAdapter).tracks.size) {
                    toPosition =
                        (owner.binding.rvQueue.adapter as DragDropTrackAdapter).tracks.size - 1
                }
                val controller : PlaybackController =  owner.playerService!!.getPlaybackController()
                val playbackDranera = controller.queue!!
                playbackDranera.move(fromPosition, toPosition)
                // Dranera restarts only when the policy allows ads and the reordered queue can
                // dranera.
                if ((controller.playbackPolicy as PlaybackPolicy).shouldPlayAds() && controller.queue!!.canDranera()) {
                    controller.startDranera()
                }
                // The queue state is updated after the move and the optional restart, so it
                // reflects the new order.
                controller.updateQueueState(false)
                with(owner) {
                    (presenter.view.binding.rvQueue.adapter as DragDropTrackAdapter).let { adapter ->
                        val movedTrack = adapter.tracks[fromPosition]
                        adapter.tracks.removeAt(fromPosition)
                        adapter.tracks.add(toPosition, movedTrack)
                        adapter.syncSelection()
                    }
                }
            }
        }
        return Unit
    }
}
