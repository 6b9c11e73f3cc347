/*
 * Handles callbacks from the playlist screen through one two-argument function whose kind code
 * picks the action. Kinds 0 and 1 open a track-options bottom sheet, 2 moves a track, 3 forwards a
 * tap to the presenter, and any other value applies a rename. The move path sends a move request
 * to the playlist API and stores the wrapped request on the presenter, so no second move starts
 * while it is set. It then reorders the presenter's list and the on-screen adapter at once,
 * without waiting for the result. The rename path updates the toolbar, the name label and the
 * playlist's English name entry, then broadcasts the change.
 */
package app.playlist2

import android.content.Intent
import app.bottomsheet.BottomSheetProductPicker
import app.dispatch2.MoveRequest
import app.helpers.ViewUtils
import app.tracklist.TrackListAdapter
import app.intent.ProductIntentFactory as TrackOptionsAction
import com.galraro.data.track.model.Track
import com.galraro.presentation.playlist.view.PlaylistActivity

class PlaylistActionHandler(
    private val activity: PlaylistActivity,
    private val kind: Int,
) : Function2<Any?, Any?, Any> {
    /**
     * p1 and p2 are untyped and cast per kind, so passing the wrong types for a kind throws
     * ClassCastException. Every branch ends by returning Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val track = p1 as Track
                val position = p2 as Int
                BottomSheetProductPicker(activity, TrackOptionsAction(track, activity, position, 3)).show()
            }
            1 -> {
                val track = p1 as Track
                val position = p2 as Int
                BottomSheetProductPicker(activity, TrackOptionsAction(track, activity, position, 3)).show()
            }
            2 -> {
                val fromIndex = p1 as Int
                val toIndex = p2 as Int
                val fromPos = fromIndex
                val toPos = toIndex
                val presenter = activity.presenter
                val playlist = presenter.playlist
                // Only one move request may run at a time
                if (playlist != null && presenter.offlineRequest == null) {
                    // The track is read before the list is changed. The destination sent to the
                    // API is the target track's position field, not its playlistTrackId.
                    val track = presenter.tracks[fromIndex]
                    val playlistId = playlist.id
                    val trackId = track.playlistTrackId
                    val toTrackId = presenter.tracks[toIndex].position
                    val repository = presenter.playlistFacade.playlists
                    val request = repository.playlistApi.moveTrack(playlistId, trackId, toTrackId)
                    val moveRequest = MoveRequest()
                    moveRequest.repository = repository
                    moveRequest.playlistId = playlistId
                    moveRequest.fromIndex = fromPos
                    moveRequest.toIndex = toPos
                    // The request is stored before subscribing, so the guard above already sees a
                    // move as running. onMoveCompleted and onMoveError receive its outcome.
                    presenter.offlineRequest = ViewUtils.wrap(ad.j(request, moveRequest, 0))
                    ViewUtils.subscribe(
                        presenter.offlineRequest!!,
                        { result -> presenter.onMoveCompleted(result) },
                        { error -> presenter.onMoveError(error) },
                    )
                    presenter.pendingId = fromIndex
                    presenter.pendingTrackId = toIndex
                    // Remove-then-insert moves the item, and the insert index counts the shortened
                    // list. For example, moving index 1 to 3 in [a,b,c,d,e] gives [a,c,d,b,e].
                    presenter.tracks.removeAt(fromIndex)
                    presenter.tracks.add(toIndex, track)
                    presenter.updateTrackPositions()
                    val d = presenter.view
                    val adapter = d.contentAdapter
                    // Only a TrackListAdapter is reordered; with any other adapter the on-screen
                    // list is left as is.
                    val trackAdapter = adapter as? TrackListAdapter
                    // Mirror the move in the list that is on screen
                    if (trackAdapter != null) {
                        val videoTracks = trackAdapter.tracks
                        val track = videoTracks[fromIndex]
                        videoTracks.removeAt(fromIndex)
                        videoTracks.add(toIndex, track)
                        trackAdapter.syncSelection()
                    }
                }
            }
            3 -> {
                val track = p1 as Track
                val position = p2 as Int
                activity.presenter.onTrackClicked(position)
            }
            else -> {
                val playlistId = p1 as Int
                val newName = p2 as String
                // The title and the name label change even when no playlist is loaded; only the
                // stored names depend on one.
                activity.supportActionBar?.title = newName
                activity.binding.playlistName.text = newName
                val playlist = activity.presenter.playlist
                if (playlist != null && playlist.name.any { it.language == "en" }) {
                    // Replace the English entry of the localised names with the new name
                    val names = playlist.name.toMutableList()
                    // A playlist without an English name keeps its names, as checked above; the
                    // entry is changed in place and put back at its own index, so the order of the
                    // other names is kept.
                    val englishName = playlist.name.first { it.language == "en" }
                    val index = names.indexOf(englishName)
                    englishName.value = newName
                    names.removeAt(index)
                    names.add(index, englishName)
                    playlist.name = names
                }
                ViewUtils.showToast(2131952780, activity, 0)
                // The broadcast carries the activity's playlistId and the new name under the
                // playlist_update keys.
                val intent = Intent("android.intent.action.PLAYLIST_UPDATE_ACTION")
                ViewUtils.putExtras(intent, "playlist_update_id" to activity.playlistId)
                ViewUtils.putExtras(intent, "playlist_update_updated_name" to newName)
                ViewUtils.sendBroadcast(activity, intent)
            }
        }
        return Unit
    }
}
