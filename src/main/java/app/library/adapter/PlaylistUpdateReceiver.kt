/*
 * Handles playlist update broadcasts for the product list activity in one of two ways chosen by
 * kind. Kind 0 reads a whole Playlist parcel and hands it to the activity. Any other kind copies
 * separate update fields from the intent into the activity's pending-update properties.
 */
package app.library.adapter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.galraro.data.playlist.model.Playlist
import com.galraro.presentation.productlist.view.ProductListActivity

/** Receives playlist update broadcasts for the product list. */
class PlaylistUpdateReceiver(
    val activity: ProductListActivity,
    val kind: Int,
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                // On API 33 (TIRAMISU) and later the typed getParcelableExtra overload is used.
                // Older versions fall back to the deprecated untyped one.
                val playlist = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.getParcelableExtra("updated_playlist", Playlist::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent?.getParcelableExtra<Playlist>("updated_playlist")
                }
                // A null intent or a missing extra yields null, and then nothing is updated.
                if (playlist != null) activity.updatePlaylistInList(playlist)
            }
            else -> {
                if (intent != null) {
                    // Each int and boolean read passes the activity's current value as its
                    // default, so an absent extra leaves that field as it was. The two string
                    // reads have no default and set coverUrl and newTitle to null when their extra
                    // is missing.
                    activity.pendingProductId = intent.getIntExtra("playlist_update_id", activity.pendingProductId)
                    activity.shouldRemove = intent.getBooleanExtra("playlist_update_is_deletion", activity.shouldRemove)
                    activity.coverUrl = intent.getStringExtra("playlist_update_updated_cover")
                    activity.newTitle = intent.getStringExtra("playlist_update_updated_name")
                    activity.pendingTrackCount = intent.getIntExtra("playlist_update_updated_count", activity.pendingTrackCount)
                    activity.pendingDuration = intent.getIntExtra("playlist_update_updated_duration", activity.pendingDuration)
                }
            }
        }
    }
}
