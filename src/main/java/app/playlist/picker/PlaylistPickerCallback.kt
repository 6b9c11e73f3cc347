/*
 * Kinds 0 and 1 handle the ProductHolder's pick request, and kind 2 and the rest handle its add
 * request. Each branch clears the matching disposable field. On failure, the dialog stays open
 * after resetState.
 */
package app.playlist.picker

import app.helpers.ViewUtils
import app.holder.ProductHolder
import com.galraro.data.playlist.model.Playlist

class PlaylistPickerCallback(
    val presenter: ProductHolder,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val playlist = p1 as Playlist
                presenter.pickDisposable = null
                // With no selectedIds, only onResult gets the playlist; otherwise source gets it
                // together with those ids. A name that cannot be localised is tracked as an empty
                // string.
                when (val addTo = presenter.selectedIds) {
                    null -> {
                        presenter.callback.let {
                            it.onResult?.invoke(playlist)
                            it.tracker.trackPlaylistCreate(playlist.id, ViewUtils.localise(it.context, playlist.name) ?: "")
                            it.dismiss()
                        }
                    }

                    else -> {
                        presenter.callback.let {
                            it.source?.invoke(playlist, addTo)
                            it.tracker.trackPlaylistCreate(playlist.id, ViewUtils.localise(it.context, playlist.name) ?: "")
                            it.dismiss()
                        }
                    }
                }
                Unit
            }

            1 -> {
                presenter.pickDisposable = null
                presenter.dialog.resetState()
                Unit
            }

            2 -> {
                val playlist = p1 as Playlist
                presenter.addDisposable = null
                presenter.callback.let {
                    // If no English name is found, onPlaylistChanged is skipped, but the dialog
                    // still closes.
                    ViewUtils.localiseFor("en", playlist.name)?.let { name -> it.onPlaylistChanged?.invoke(playlist.id, name) }
                    it.dismiss()
                }
                Unit
            }

            else -> {
                presenter.addDisposable = null
                presenter.dialog.resetState()
                Unit
            }
        }
    }
}
