/*
 * Dispatches on mode for the playlist dialog. Modes 0 and 2 stop the current playback before
 * starting a preview: mode 0 has the presenter load one for a search result, while mode 2 plays a
 * Track's sample directly. Both modes then mark the item in MediaNotifications. Mode 1 wires a
 * page view to the dialog, passing the current selection, queueing a pending item and installing
 * handlers, including modes 0 and 2 of this class as start-preview listeners. Any other mode
 * copies the media player's position and duration into every shared adapter.
 */
package app.bottomsheet

import android.view.View
import app.feed.receivers.UiActionHandler
import app.helpers.afterLayout
import app.ui.callbacks.SheetCallback
import com.galraro.data.search.model.TrackSearchResult
import com.galraro.data.track.model.Track

class PresenterCallbacks(
    val album: PlaylistDialog,
    val mode: Int
) : Function1<Any?, Unit> {
    override operator fun invoke(p0: Any?) {
        when (mode) {
            0 -> {
                val searchResult = p0 as TrackSearchResult
                album.stopPlayback(false)
                album.presenter.loadTrackPreview(searchResult.id)
                // The tapped row becomes the previewed one, shown loading until its player starts.
                notifications.MediaNotifications.update(searchResult, true)
            }
            1 -> {
                val addProductView = p0 as View
                when (addProductView) {
                    is AddProductSearchView -> {
                        addProductView.updateSelection(album.tracks, album.albumIds)
                        if (addProductView == album.pager.getPageView(0)) {
                            addProductView.afterLayout(ViewPostAction(addProductView, 0))
                        }
                        // A tab selection hands this view the sheet's tracks and album ids (the dialog's per-page list).
                        album.pendingItems.add(UiActionHandler(addProductView, 12))
                        with(addProductView) {
                            // Search pages get the SearchResult-based add handler (mode 2) and an
                            // album-removal handler; the sheet view below gets the Track-based
                            // mode 1 and no album removal.
                            onAddProductListener = ProductSelectionHandler(album, 2)
                            onRemoveTrackListener = RemoveItemsHandler(album, 1)
                            onRemoveAlbumListener = ProductSelectionHandler(album, 0)
                            onStartPreviewListener = PresenterCallbacks(album, 0)
                            onStopPreviewListener = ImageHandler(album, 1)
                        }
                    }
                    is AddProductSheetView -> with(addProductView) {
                        // This view receives only the track list, not the album ids.
                        setup(album.tracks)
                        album.pendingItems.add(SheetCallback(3, addProductView, album))
                        onAddProductListener = ProductSelectionHandler(album, 1)
                        onRemoveTrackListener = RemoveItemsHandler(album, 0)
                        onStartPreviewListener = PresenterCallbacks(album, 2)
                        onStopPreviewListener = ImageHandler(album, 2)
                    }
                }
            }
            2 -> {
                val track = p0 as Track
                album.stopPlayback(false)
                album.playPreview(track.sample)
                notifications.MediaNotifications.update(track, true)
            }
            else -> {
                // Pushes the current playback progress to every live adapter.
                album.run {
                    // With no media player nothing is pushed; otherwise every adapter is fully
                    // rebound on each call.
                    mediaPlayer?.let { mp ->
                        val currentPosition = mp.currentPosition
                        val duration = mp.duration
                        BottomSheetAddProductAdapter.instances.forEach {
                            it.playbackPosition = currentPosition
                            it.playbackDuration = duration
                            it.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
