package app.videoplayer

import app.galsalin.AppConfig
import app.bottomsheet.VideoQueueDialog
import app.lifecycle.Presenter
import app.sync2.AdAuthHolder
import app.tracklist.DragDropTrackAdapter
import com.google.gson.Gson
import com.galraro.data.track.model.Track
import android.os.Bundle

class TrackListPresenter(val facade: AdAuthHolder, gson: Gson, val config: AppConfig) : Presenter {

    lateinit var view: VideoQueueDialog

    override fun onCreate(bundle: Bundle?) {
        val adapter = view.binding.rvQueue.adapter as DragDropTrackAdapter
        // Sets the adapter's explicit flag before tracks are added.
        view.presenter.setDragEnabled()
        view.playerController.queue?.tracks?.let { adapter.addTracks(it.filterIsInstance<Track>()) }
    }

    fun setDragEnabled() {
        val dialog = view
        val allowExplicit = facade.adSource.isAllowExplicit()
        val adapter = dialog.binding.rvQueue.adapter as DragDropTrackAdapter
        adapter.allowExplicit = allowExplicit
    }

    /**
     * The item leaves the controller queue first; the adapter list then drops the same position so both
     * stay in step.
     */
    fun moveTrack(position: Int) {
        view.playerController.removeItem(position, true)
        val adapter = view.binding.rvQueue.adapter as DragDropTrackAdapter
        (adapter.tracks as MutableList<Track>).removeAt(position)
        adapter.notifyItemRemoved(position)
        // Called after the removal so the selection matches the shortened list.
        adapter.syncSelection()
    }

    /** A tapped queue row: the queue moves to that row of the display order and its track is loaded. */
    fun seekTo(position: Int) {
        val controller = view.playerController
        val queue = controller.queue ?: return
        queue.skipToIndexInDisplayOrder(position)
        controller.loadCurrentTrack()
    }

    override fun onResume() {
    }

    /** The host screen's resume, handed on to the presenter's own. */
    fun resume() = onResume()

    override fun onPause() {
    }

    override fun onDestroy() {
    }
}
