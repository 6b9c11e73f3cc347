/*
 * Handles the result callbacks of PlaylistPresenter requests in one function object, with kind
 * picking the branch. The success and failure branches of additions and removals empty the
 * dialog's matching pending list and key set, then close the dialog if it is still attached. Kinds
 * 1 and 4 do the same work, as do kinds 3 and 6. Other kinds append loaded tracks, start a sample
 * or report a sample error. Every branch returns Unit.
 */
package app.playlist.picker

import ads.DialogHolder
import app.analytics.AnalyticsTracker
import app.bottomsheet.PlaylistDialog
import com.galraro.data.track.model.Track
import tracks.TrackItems

/**
 * Callbacks of the [PlaylistPresenter] requests, picked by [kind].
 */
class PlaylistActionHandler(
    val owner: PlaylistPresenter,
    val kind: Int,
) : (Any) -> Any {
    override operator fun invoke(result: Any): Any = when (kind) {
        0 -> { // removal done: clear pending removals
            // Throws ClassCastException if the presenter's view is not a PlaylistDialog; every
            // branch that uses the dialog depends on this cast.
            val view = owner.view as PlaylistDialog
            view.pendingRemovals.clear()
            view.pendingRemovalKeys.clear()
            if (view.isAttached()) {
                view.close(false)
            }
            Unit
        }
        1 -> { // removal failed: clear pending removals
            result as Throwable
            val view = owner.view as PlaylistDialog
            view.pendingRemovals.clear()
            view.pendingRemovalKeys.clear()
            if (view.isAttached()) {
                view.close(false)
            }
            Unit
        }
        2 -> { // addition done: clear pending additions and log it
            val view = owner.view as PlaylistDialog
            view.pendingAdditions.clear()
            view.pendingAdditionKeys.clear()
            if (view.isAttached()) {
                view.close(false)
            }
            val playlistId = owner.playlistId
            val analytics = owner.analytics as AnalyticsTracker
            // Only a successful addition logs this event; the failed additions at kinds 3 and 6
            // log nothing.
            analytics.logAppsFlyerEvent(analytics.context, "playlist_song_added", mapOf("playlist_id" to playlistId))
            Unit
        }
        3 -> { // addition failed: clear pending additions
            result as Throwable
            val view = owner.view as PlaylistDialog
            view.pendingAdditions.clear()
            view.pendingAdditionKeys.clear()
            if (view.isAttached()) {
                view.close(false)
            }
            Unit
        }
        4 -> { // removal failed: clear pending removals
            result as Throwable
            val view = owner.view as PlaylistDialog
            view.pendingRemovals.clear()
            view.pendingRemovalKeys.clear()
            if (view.isAttached()) {
                view.close(false)
            }
            Unit
        }
        5 -> { // tracks loaded
            val list = result as List<Track>
            (owner.tracks as ArrayList<Track>).addAll(list)
            val tracks = owner.tracks as ArrayList<Track>
            val trackItems = ArrayList<Any?>(tracks.size)
            for (track in tracks) {
                TrackItems.addTrackItem(track, trackItems)
            }
            owner.updateTracks(trackItems)
            Unit
        }
        6 -> { // addition failed: clear pending additions
            result as Throwable
            val view = owner.view as PlaylistDialog
            view.pendingAdditions.clear()
            view.pendingAdditionKeys.clear()
            if (view.isAttached()) {
                view.close(false)
            }
            Unit
        }
        7 -> { // sample track loaded
            val track = result as Track
            val view = owner.view as PlaylistDialog
            view.playSample(track.sample)
            Unit
        }
        else -> { // sample track failed
            result as Throwable
            val view = owner.view as PlaylistDialog
            // Any shared dialog held in DialogHolder is dismissed and released before the sample
            // error is shown.
            DialogHolder.dialog?.dismiss()
            DialogHolder.dialog = null
            view.showSampleError(true)
            Unit
        }
    }
}
