/*
 * Handles broadcasts for a product list view and writes the result into the view's fields or its
 * presenter. Kind selects the handling: reset podcastsSubscription, refresh one shelf by type, or
 * copy a playlist update.
 */
package app.landing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ShelfUpdateReceiver(private val fragment: ProductListView, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> {
                fragment.presenter.podcastsSubscription = 0
            }
            1 -> {
                // An absent extra yields null and lands in the empty else. A name that is not a
                // ShelfUpdateType makes valueOf throw IllegalArgumentException.
                val updateShelfType = intent.getStringExtra("update_shelf_type")?.let { ShelfUpdateType.valueOf(it) }

                when(updateShelfType) {
                    ShelfUpdateType.RECYCLED -> {
                        fragment.presenter.refreshRecentItems()
                    }
                    ShelfUpdateType.TRACK -> {
                        fragment.presenter.refreshTracks()
                    }
                    ShelfUpdateType.ARTIST -> {
                        fragment.presenter.refreshArtists()
                    }
                    ShelfUpdateType.PLAYLIST -> {
                        fragment.presenter.refreshPlaylists()
                    }
                    else -> {}
                }
            }
            else -> {
                intent.apply {
                    // Int and boolean extras default to the field's current value, so a missing
                    // key leaves that field unchanged.
                    fragment.targetProductId = getIntExtra("playlist_update_id", fragment.targetProductId)
                    fragment.isPlaylistDeleted = getBooleanExtra("playlist_update_is_deletion", fragment.isPlaylistDeleted)
                    // String extras have no fallback, so a missing cover or name sets the field to
                    // null.
                    fragment.coverImage = getStringExtra("playlist_update_updated_cover")
                    fragment.playlistName = getStringExtra("playlist_update_updated_name")
                    fragment.trackCount = getIntExtra("playlist_update_updated_count", fragment.trackCount)
                    fragment.duration = getIntExtra("playlist_update_updated_duration", fragment.duration)
                }
            }
        }
    }
}
