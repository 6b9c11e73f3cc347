package app.sync2

import app.bottomsheet.PlayerControlsDialog
import app.galsalin.AppConfig
import app.lifecycle.Presenter
import app.tracklist.TrackListAdapter
import com.galraro.data.track.model.Track
import playerdata.PlayerInteractor

/**
 * The play queue sheet's presenter (PlayerControlsDialog): the service's queue goes into the
 * sheet's list, with the playing track selected; the repeat and shuffle icons follow the modes.
 */
class PlayerStateController(val interactor: PlayerInteractor, val config: AppConfig) : Presenter {

    /** The application component hands the interactor out through an untyped provider. */
    constructor(interactor: Any?, config: AppConfig) : this(interactor as PlayerInteractor, config)

    lateinit var view: PlayerControlsDialog

    /** The offline flag and the token the sheet's playlist-write check reads (WritePermissionAction 0). */
    @JvmField
    val dependencies: Any = sync.SyncDependencies(interactor.settings, interactor.authRepository)

    private val adapter: TrackListAdapter
        get() = view.binding.rvQueue.adapter as TrackListAdapter

    /** Redraws the mode icons from the values the dialog holds. */
    fun refresh(state: Any? = null) {
        view.setRepeatIcon(view.repeatMode)
        view.setShuffleIcon(view.shuffleMode)
    }

    fun showQueue(tracks: List<Track>) {
        adapter.setTracks(tracks)
        adapter.syncSelection()
    }

    /** Selects the playing track, at [displayIndex] when known, and scrolls the list to it. */
    fun showNowPlaying(trackId: Int?, displayIndex: Int?) {
        if (trackId == null) return
        val index = displayIndex ?: adapter.indexOfTrackId(trackId)
        adapter.setSelection(Pair(trackId, index))
        if (index >= 0) view.binding.rvQueue.scrollToPosition(index)
    }

    /** After a seek to the queue [position], that row becomes the selected one. */
    fun updateProgress(position: Int) {
        val track = adapter.items.getOrNull(position) ?: return
        adapter.setSelection(Pair(track.id, position))
    }

    fun setRepeatIcon(repeatMode: Int) {
        view.repeatMode = repeatMode
        view.setRepeatIcon(repeatMode)
    }

    /** The row at [position] left the service's queue: the list drops it and keeps the playing track selected. */
    fun removeTrack(position: Int) {
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
        adapter.syncSelection()
    }
}
