/*
 * Shows a grid of playlists in a RecyclerView, optionally followed by one loading row. The owning
 * sheet fills the public playlists list, sets hasFooter and notifies the adapter. The item count
 * and view types are derived from those two fields. Binding a playlist row loads its cover at a
 * width worked out from the screen width and span count, then sets the name, a plural count
 * caption and a lock icon. Binding the footer calls onFooterClick, so more items are requested
 * whenever that row is bound, not when it is tapped.
 */
package app.bottomsheet

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import app.dispatch.ArtistNavigation as MultiModeHandler
import app.helpers.hide
import app.helpers.inflate
import app.tracklist.FooterViewHolder
import app.helpers.screenWidth
import app.helpers.setVisible
import app.image.ThumborImageManager
import app.helpers.localise
import com.galraro.R
import com.galraro.data.playlist.model.Playlist

class AddToPlaylistAdapter(
    private val imageManager: ThumborImageManager, private val config:AppConfig,
    val spanCount: Int, private val helper: MultiModeHandler,
    private val onItemClick: (Playlist) -> Unit,
    private val onFooterClick: (() -> Unit)? = null): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always true, so in practice the footer depends only on hasFooter.
     */
    val footerEnabled = true
    val playlists = ArrayList<Playlist>()
    /**
     * Set by the sheet and also read by its span lookup. When true, one extra position sits at
     * index playlists.size.
     */
    var hasFooter = false

    override fun getItemCount(): Int {
        // For example, 5 playlists with a footer give 6 items, and the footer is at position 5.
        return playlists.size + (if (footerEnabled && hasFooter) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        // Position playlists.size can only be reached when the footer is counted. It gets type 2
        // (footer), and every other position gets type 1 (playlist).
        return if (position == playlists.size) 2 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The adapter is passed so the holder can read the playlist at its position when the
            // click happens.
            1 -> PlaylistViewHolder(this, parent.inflate(R.layout.row_stats), onItemClick)
            2 -> {
                val view = parent.inflate(R.layout.list_item_loading_grid)
                // Stretches the loading layout to the full row width and its content height. The
                // sheet's span lookup gives this row every column.
                view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.requestLayout()
                FooterViewHolder(view)
            }
            else -> {
                // Unreachable from getItemViewType, which only returns 1 or 2.
                throw IllegalArgumentException("invalid type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer
        if (holder is FooterViewHolder) {
            // Runs each time the footer is bound, so load-more fires as the row scrolls into view,
            // and again if it is rebound.
            onFooterClick?.invoke()
            return
        }

        // Playlist
        val playlist = playlists[position]
        // This cast holds because every non-footer position is created as a PlaylistViewHolder.
        val playlistViewHolder = holder as PlaylistViewHolder
        val thumbnail = playlist.coverImage

        with (playlistViewHolder) {
            with(binding) {
                // A null localised URL skips the cover load below and leaves only the generic
                // icon.
                val coverImageUrl = root.context.localise(thumbnail)

                // Set on every bind before any cover load, so a row with no cover still shows the
                // playlist icon.
                fourthIcon.setImageResource(R.drawable.vp_ic_playlists)
                fourthIcon.setBackgroundResource(R.drawable.render_oval)

                if (coverImageUrl != null) {
                    // Cell width: screen width minus a 16dp gap around every column
                    val imageSize = (root.context.screenWidth() -
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, root.resources.displayMetrics).toInt() * (spanCount + 1)) / spanCount
                    // Example: a 1080px screen at 3x density (16dp = 48px) with 2 spans gives
                    // imageSize = (1080 - 48*3) / 2 = 468px for the built URL.
                    imageManager.load(imageManager.buildThumborUrl(root, coverImageUrl, imageSize))
                    imageManager.loadWithPlaceholder(fourthIcon)
                }

                firstIcon.hide(null)

                val valueString = root.context.localise(playlist.name)
                valueText.text = valueString
                valueText.setTextColor(helper.getBackgroundColor())

                // Video playlists always use video wording. Otherwise useTrackWording chooses
                // between track and song wording.
                val captionId = if (playlist.isVideo) {
                    R.plurals.backstage_plurals_playlist_count_video_text
                } else {
                    if (config.useTrackWording) {
                        R.plurals.backstage_plurals_playlist_count_track_text
                    } else {
                        R.plurals.backstage_plurals_playlist_count_song_text
                    }
                }

                // The count is passed twice: once to choose the plural form and once as the number
                // in the text.
                val captionString =  root.resources.getQuantityString(
                        captionId,
                        playlist.playlistTrackCount,
                        playlist.playlistTrackCount)
                captionText.text = captionString

                val themeHelper = helper
                // The caption uses the white variant on a dark theme and the black variant
                // otherwise.
                captionText.setTextColor(when {
                    themeHelper.isDark -> ContextCompat.getColor(themeHelper.context as Context, R.color.white_1_a)
                    else -> ContextCompat.getColor(themeHelper.context as Context, R.color.black_1_a)
                })

                // The lock icon shows only when both the config flag and the playlist's own flag
                // are true.
                val hasLocked = config.tierLockEnabled && playlist.isTierLocked
                secondIcon.setVisible(hasLocked)
            }
        }
    }
}
