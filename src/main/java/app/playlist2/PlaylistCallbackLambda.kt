/*
 * Runs one of five callbacks, chosen by id, each using the four untyped captures differently.
 * Branch 0 passes edit results to the playlist presenter, and branch 1 applies loaded artwork to
 * the media notification. Branch 2 refreshes a picker's playlist preview after its tracks change,
 * branch 3 configures a product list adapter, and any other id fills an Intent with tag extras.
 * Each capture and the argument are cast inside the branch, so a creator must pair every id with
 * the types that branch expects, or a ClassCastException follows.
 */
package app.playlist2

import androidx.core.app.NotificationCompat.Builder
import android.content.Intent
import android.graphics.Bitmap
import android.support.v4.media.session.PlaybackStateCompat
import app.bottomsheet.BottomSheetProductPicker
import app.content.layout.ImageStyle
import app.content.layout.ProductClickHandler
import app.helpers.applySchedulers
import app.helpers.putExtras
import app.helpers.subscribeBy
import app.library.adapter.ProductListAdapter
import app.playback.MediaNotificationManager
import app.playlist.picker.AudiobookFooterAdapter as ProductLoadHandler
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.playlist.model.PlaylistType
import com.galraro.data.tag.model.Tag
import com.galraro.data.track.model.Track
import com.galraro.presentation.contents.view.ContentView
import com.galraro.presentation.playlist.view.PlaylistActivity

/**
 * Casts to generic List types are not checked at runtime, so a wrong element type only fails
 * later, when an element is read.
 */
@Suppress("UNCHECKED_CAST")
class PlaylistCallbackLambda(val `this$0`: Any?, val `$playlist`: Any?, val `$oldTracks`: Any?, val `$newTracks`: Any?, val `$id`: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (`$id`) {
            0 -> {
                val list = p1 as List<Int>
                val presenter = (`this$0` as PlaylistActivity).presenter
                // The edit dialog's result: for albums its release ids are compared against the ones
                // it opened with; for other playlist types its track ids.
                presenter.onPlaylistUpdated(if (`$playlist` as PlaylistType? == PlaylistType.ALBUM) `$oldTracks` as List<Int> else `$newTracks` as List<Int>, list)
            }
            1 -> {
                val image = p1 as Bitmap
                val manager = `$playlist` as MediaNotificationManager
                val key = `this$0` as String
                // Only apply artwork that still belongs to the media being shown
                if (key == manager.lastArtworkKey) {
                    // The bitmap is stored on the manager, then set as the large icon. A new
                    // notification is built and pushed through updateForeground together with the
                    // captured playback state.
                    manager.artworkBitmap = image
                    val builder = `$oldTracks` as Builder
                    builder.setLargeIcon(image)
                    val notification = builder.build()
                    manager.updateForeground(`$newTracks` as PlaybackStateCompat, notification)
                    // The key is recorded as the last displayed title only after the notification
                    // has been updated.
                    manager.lastDisplayedTitle = key
                }
            }
            2 -> {
                val newTracks = p1 as List<Track>
                val picker = `this$0` as BottomSheetProductPicker
                (picker.product as Playlist).playlistTrackCount = newTracks.size
                val presenter = picker.presenter
                // The baseline is chosen by playlist type, the same way as in branch 0.
                val oldTracks = if (`$playlist` as PlaylistType? == PlaylistType.ALBUM) `$oldTracks` as List<Track> else `$newTracks` as List<Track>
                // Only the first four tracks are compared. For example, a change to only the fifth
                // track leaves the preview alone and just hands the playlist to onSelect. For
                // lists shorter than four, take(4) compares whatever tracks exist.
                if (oldTracks.take(4) == newTracks.take(4)) {
                    picker.onSelect?.invoke(picker.product as Playlist)
                } else {
                    val facade = presenter.facade
                    // An empty list fetches a single track through getPlaylistTrack with handler
                    // id 6. Otherwise getPlaylistTracks is called with 1 and 4 and handler id 7.
                    if (newTracks.isEmpty()) {
                        // The !! throws NullPointerException if the presenter has no product at
                        // this point.
                        val playlistId = presenter.product!!.id
                        facade.playlistRepository.getPlaylistTrack(playlistId).applySchedulers().subscribeBy(ProductLoadHandler(presenter, 6))
                    } else {
                        val playlistId = presenter.product!!.id
                        facade.playlistRepository.getPlaylistTracks(playlistId, 1, 4).applySchedulers().subscribeBy(ProductLoadHandler(presenter, 7))
                    }
                }
            }
            3 -> {
                val adapter = p1 as ProductListAdapter
                val view = `this$0` as ContentView
                // The footer row is shown only while the presenter's hasMore reports true.
                adapter.showFooterRow = view.presenter.hasMore()
                // The casts are nullable, so null captures set maxItemCount, onItemClick or
                // onLoadMore to null on the adapter.
                adapter.maxItemCount = `$playlist` as Int?
                adapter.onMenuClick = ProductClickHandler(view, 7)
                adapter.onItemClick = `$oldTracks` as ((Any?) -> Unit)?
                adapter.onLoadMore = `$newTracks` as (() -> Unit)?
            }
            else -> {
                // The tag and both flags may be null, while the display type always comes from the
                // ImageStyle's value.
                val intent = p1 as Intent
                val tag = "tag" to (`this$0` as Tag?)
                val value = (`$playlist` as ImageStyle).value
                intent.putExtras(
                        tag,
                        "tag_display_type" to value,
                        "display_title" to (`$oldTracks` as Boolean?),
                        "include_additional_tag_content" to (`$newTracks` as Boolean?)
                )
            }
        }
    }
}
