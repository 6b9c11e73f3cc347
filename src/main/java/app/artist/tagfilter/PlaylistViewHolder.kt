/*
 * Holds one playlist row. On construction it looks up each required child view by id and builds a
 * PlaylistItemBinding2 from them. If any lookup fails, construction stops with a
 * NullPointerException that names the first missing id. It then attaches three handlers: a click
 * on the row root, a long click on the row root, and a click on the cover. Each handler is built
 * from its callback, the adapter, this holder and a distinct index (0, 1 or 2).
 */
package app.artist.tagfilter

import app.myprofile.ui.asSuspend
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.PlaylistItemBinding2
import com.galraro.data.playlist.model.Playlist
import app.helpers.ViewUtils

class PlaylistViewHolder(
    adapter: PlaylistAdapter,
    view: View,
    onClickListener: (Playlist) -> Unit,
    onLongClickListener: (Playlist) -> Unit,
    onCoverClickListener: (Playlist) -> Unit
) : RecyclerView.ViewHolder(view) {
    /**
     * Always non-null after init, because a failed lookup throws before this is assigned.
     */
    val binding: PlaylistItemBinding2

    init {
        // Look up each child view; the id of the first missing one is reported
        var missingId = 2131362093
        // bound stays null unless every lookup in the chain succeeds.
        var bound: PlaylistItemBinding2? = null
        val cover = ViewBindings.findChildViewById<ImageView>(view, 2131362093)
        if (cover != null) {
            missingId = 2131362516
            val coverFrame = ViewBindings.findChildViewById<FrameLayout>(view, 2131362516)
            if (coverFrame != null) {
                missingId = 2131362772
                val coverImage = ViewBindings.findChildViewById<ImageView>(view, 2131362772)
                if (coverImage != null) {
                    missingId = 2131362778
                    val lockIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362778)
                    if (lockIcon != null) {
                        missingId = 2131362779
                        val iconView = ViewBindings.findChildViewById<ImageView>(view, 2131362779)
                        if (iconView != null) {
                            missingId = 2131362781
                            // This view must exist for construction to succeed, but it is not
                            // stored in the binding.
                            if (ViewBindings.findChildViewById<ImageView>(view, 2131362781) != null) {
                                missingId = 2131363993
                                val creatorText = ViewBindings.findChildViewById<TextView>(view, 2131363993)
                                if (creatorText != null) {
                                    missingId = 2131364019
                                    val tagsText = ViewBindings.findChildViewById<TextView>(view, 2131364019)
                                    if (tagsText != null) {
                                        missingId = 2131364180
                                        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131364180)
                                        if (titleText != null) {
                                            // The root view must be a LinearLayout, or the cast
                                            // throws ClassCastException.
                                            bound = PlaylistItemBinding2(
                                                view as LinearLayout, cover,
                                                coverFrame, coverImage,
                                                lockIcon, iconView,
                                                creatorText,
                                                tagsText,
                                                titleText
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the cover is found but coverFrame is missing, missingId still holds
        // coverFrame's id, so the message names that resource.
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        val root = view as LinearLayout
        // The root gets both a click and a long click handler; the index passed (0, then 1) is the
        // only thing that tells the two lambdas apart.
        ViewUtils.onClick(root, StateCollectingSuspendLambda(onClickListener, adapter,
            this,null, 0).asSuspend())
        ViewUtils.onLongClick(root, StateCollectingSuspendLambda(onLongClickListener,
            adapter, this, null,1).asSuspend())
        // The cover has its own click handler with index 2, separate from the row's click handler.
        ViewUtils.onClick(
            binding.cover,
            StateCollectingSuspendLambda(onCoverClickListener, adapter, this,
            null, 2).asSuspend()
        )
    }
}
