package app.holder

import android.os.Bundle
import app.bottomsheet.AddToPlaylistDialog
import app.helpers.ViewUtils
import app.playlist.picker.PlaylistPickerCallback
import app.sync2.ReleaseTrackRequestBuilder
import com.galraro.data.playlist.model.request.PlaylistInfo
import com.galraro.data.util.LocalisedString
import io.reactivex.disposables.Disposable

/**
 * The add-to-playlist dialog's presenter: creates a playlist (then hands it, with the tracks to
 * add, back to the dialog) or renames one. Results come back through [PlaylistPickerCallback]:
 * kinds 0 and 1 end a creation, 2 and 3 a rename.
 */
class ProductHolder(val interactor: ReleaseTrackRequestBuilder) {

    lateinit var dialog: AddToPlaylistDialog
    lateinit var callback: AddToPlaylistDialog

    /** The tracks to put in the new playlist; null when the dialog only creates or renames. */
    var selectedIds: List<Int>? = null
    var playlistId: Int? = null

    var pickDisposable: Disposable? = null
    var addDisposable: Disposable? = null

    /** Reads the dialog's arguments: "track_ids" and "playlist_id", each only when given. */
    fun start(args: Bundle) {
        selectedIds = args.getIntArray("track_ids")?.toList()
        playlistId = if (args.containsKey("playlist_id")) args.getInt("playlist_id") else null
    }

    fun stop() {
        pickDisposable?.dispose()
        pickDisposable = null
        addDisposable?.dispose()
        addDisposable = null
    }

    /** One creation at a time; the dialog is told once the server has the playlist. */
    fun createPlaylist(name: String, isVideo: Boolean) {
        if (pickDisposable != null) return
        val info = PlaylistInfo(name = listOf(LocalisedString(value = name)), isVideo = isVideo)
        pickDisposable = ViewUtils.subscribe(
            ViewUtils.applySchedulers(interactor.playlistRepository.playlistApi.createPlaylist(info)),
            PlaylistPickerCallback(this, 0),
            PlaylistPickerCallback(this, 1)
        )
    }

    /** Renames the playlist the dialog was opened for; one rename at a time. */
    fun updatePlaylist(name: String) {
        val id = playlistId ?: return
        if (addDisposable != null) return
        val info = PlaylistInfo(name = listOf(LocalisedString(value = name)))
        addDisposable = ViewUtils.subscribe(
            ViewUtils.applySchedulers(interactor.playlistRepository.playlistApi.updatePlaylist(id, info)),
            PlaylistPickerCallback(this, 2),
            PlaylistPickerCallback(this, 3)
        )
    }
}
