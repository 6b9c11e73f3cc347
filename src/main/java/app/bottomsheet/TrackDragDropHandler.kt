/*
 * Handles two-argument callbacks from the queue's TrackListAdapter, chosen by caseIndex: opening a
 * BottomSheetProductPicker for a tapped track and its position, or moving a track between
 * positions. A move edits the adapter's track list first, then applies the same indices to the
 * QueueController's queue. It then sends event 2, with the new display index and current track id,
 * to all controller listeners.
 */
package app.bottomsheet

import androidx.core.os.bundleOf
import com.galraro.data.track.model.Track
import app.mydownloads2.ActionLambda
import app.tracklist.TrackListAdapter

/**
 * Two-argument callbacks of [VideoQueueDialog]: the track options picker and moving a track within the queue.
 */
class TrackDragDropHandler(val dialog: VideoQueueDialog, val caseIndex: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val track = p1 as Track
                val position = p2 as Int
                val view = dialog.presenter.view
                val context = view.context
                val action = ActionLambda(track, view, position, 6)
                BottomSheetProductPicker(context, action).show()
            }
            else -> {
                val from = p1 as Int
                var to = p2 as Int
                // a drop past the end lands on the last position
                if (to >= (dialog.binding.list.adapter as TrackListAdapter).tracks.size) {
                    to = (dialog.binding.list.adapter as TrackListAdapter).tracks.size - 1
                }
                val view = dialog.presenter.view
                val adapter = view.binding.list.adapter as TrackListAdapter
                val tracks = adapter.tracks
                val track = tracks[from]
                (tracks as MutableList<Track>).removeAt(from)
                tracks.add(to, track)
                adapter.syncSelection()
                val controller = view.playerController
                // The queue gets the same from and to, so its order matches the adapter's. The !!
                // throws when no queue is loaded.
                controller.queue!!.move(from, to)
                val bundle = bundleOf(
                    "current_index_key" to controller.queue?.indexInDisplayOrder,
                    "current_track_id_key" to controller.queue?.current()?.id
                )
                for (listener in controller.listeners) {
                    listener.onPlayerEvent(2, bundle)
                }
            }
        }
    }
}
