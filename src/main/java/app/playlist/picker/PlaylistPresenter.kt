package app.playlist.picker

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.bottomsheet.PlaylistDialog
import app.helpers.ViewUtils
import app.sync2.ReleaseTrackRequestBuilder
import com.galraro.data.playlist.model.PlaylistType
import com.galraro.data.track.model.Track
import io.reactivex.disposables.Disposable

/**
 * The playlist edit sheet's presenter: it sends the sheet's buffered additions and removals to the
 * playlist and loads the sample a row previews. Each request reports back through
 * [PlaylistActionHandler], whose kind names the outcome.
 */
class PlaylistPresenter(
    val repository: ReleaseTrackRequestBuilder,
    val analytics: AnalyticsTracker
) {

    lateinit var view: PlaylistDialog

    var playlistId = 0
    var playlistType = PlaylistType.SONG

    /** Tracks of the albums added or removed in the sheet, collected as their requests return. */
    val tracks = ArrayList<Track>()

    var addAlbumsRequest: Disposable? = null
    var removeAlbumsRequest: Disposable? = null
    var addTracksRequest: Disposable? = null
    var removeTracksRequest: Disposable? = null
    var previewRequest: Disposable? = null

    /** Reads the playlist the sheet edits from its arguments. */
    fun load(bundle: Bundle) {
        playlistId = bundle.getInt("playlist_id")
        bundle.getString("playlist_type")?.let { playlistType = PlaylistType.valueOf(it) }
    }

    fun addTracks(trackIds: List<Int>) {
        addTracksRequest = ViewUtils.subscribe(
            ViewUtils.applySchedulers(repository.playlistRepository.playlistApi.addTracks(playlistId, trackIds)),
            PlaylistActionHandler(this, 2),
            PlaylistActionHandler(this, 3)
        )
    }

    /** Removes playlist entries by their ids; trackIds are the tracks those entries hold. */
    fun removeTracks(ids: List<Int>, trackIds: List<Int>) {
        removeTracksRequest = ViewUtils.subscribe(
            ViewUtils.applySchedulers(repository.playlistRepository.playlistApi.removeTracks(playlistId, ids)),
            PlaylistActionHandler(this, 0),
            PlaylistActionHandler(this, 1)
        )
    }

    /**
     * The removed albums' playlist entries (matched against their fetched tracks) are removed like
     * any other entries.
     */
    fun applyFilter(ids: List<Int>, trackIds: List<Int>) = removeTracks(ids, trackIds)

    /**
     * Adds the tracks whose ids PlaylistActionHandler 5 collected (the tracks of the albums added
     * in the sheet) to the playlist.
     */
    fun updateTracks(trackIds: List<Any?>) = addTracks(trackIds.map { it as Int })

    /** Loads a track for its sample, which the sheet then plays. */
    fun loadTrackPreview(trackId: Int) {
        previewRequest?.dispose()
        previewRequest = ViewUtils.subscribe(
            ViewUtils.applySchedulers(repository.trackRepository.getTrack(trackId)),
            PlaylistActionHandler(this, 7),
            PlaylistActionHandler(this, 8)
        )
    }

    fun detach() {
        addAlbumsRequest?.dispose()
        removeAlbumsRequest?.dispose()
        addTracksRequest?.dispose()
        removeTracksRequest?.dispose()
        previewRequest?.dispose()
    }
}
