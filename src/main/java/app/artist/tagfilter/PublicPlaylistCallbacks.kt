/*
 * One function object whose action is chosen once, by kind, when it is built. Kind 0 opens
 * PlaylistActivity for a playlist, kinds 1 and 2 show playlist options, and kind 3 stores a Bundle
 * as the activity's saved state. Any other kind takes a list of tags and restarts the presenter's
 * playlist request. Each branch casts data to the type it expects, so a mismatched argument throws
 * ClassCastException.
 */
package app.artist.tagfilter

import android.os.Bundle
import app.helpers.ViewUtils
import app.intent.PlaylistAction
import com.galraro.data.playlist.model.Playlist
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.uniqueproductlist.view.PublicPlaylistActivity

class PublicPlaylistCallbacks(
    private val activity: PublicPlaylistActivity,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * The argument type is not checked: each branch casts it to what it needs.
     */
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val playlist = data as Playlist
                val router = activity.presenter.router
                // The router comes from the activity's presenter, and the playlist is wrapped in a
                // PlaylistAction for the new activity.
                ViewUtils.startActivity(router, PlaylistActivity::class, PlaylistAction(playlist, 7), 2)
                return Unit
            }
            1 -> {
                val playlist2 = data as Playlist
                // Kinds 1 and 2 do the same thing: both open the options for the given playlist.
                activity.presenter.showPlaylistOptions(playlist2)
                return Unit
            }
            2 -> {
                val playlist3 = data as Playlist
                activity.presenter.showPlaylistOptions(playlist3)
                return Unit
            }
            3 -> {
                val args = data as Bundle
                activity.savedState = args
                return Unit
            }
            else -> {
                // A new tag filter resets paging to offset 1 and clears old results before the view
                // refreshes.
                val selectedTags = data as List<com.galraro.data.tag.model.Tag>
                val presenter = activity.presenter
                // Clearing the tags before addAll makes the new selection replace the old one
                // rather than add to it.
                presenter.selectedTags.clear()
                presenter.items.clear()
                presenter.offset = 1
                presenter.selectedTags.addAll(selectedTags)
                presenter.view.showLoading()
                // Any earlier subscription is disposed before the new one is stored, so
                // presenter.subscription only ever holds the latest request's subscription.
                val subscription = presenter.subscription
                if (subscription != null) {
                    subscription.dispose()
                }
                // The request is created only after the tags, items and offset have been updated.
                presenter.request = presenter.createPlaylistRequest()
                presenter.subscription = presenter.subscribeToRequest()
                return Unit
            }
        }
    }
}
