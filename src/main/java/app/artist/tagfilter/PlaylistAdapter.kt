/*
 * Lists Playlist rows and, when asked, one trailing footer row. A row is a footer exactly when its
 * position equals the playlist count, and binding the footer only calls onFooterBound. Each
 * playlist row shows its title, its country tags, its creator, a cover image sized for compact or
 * normal mode, and a lock icon. setPlaylists replaces the whole list and redraws it, and
 * playlistAt lets row holders find the Playlist at a position.
 */
package app.artist.tagfilter

import com.galraro.R
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import app.ui.list.RetryViewHolder as DefaultViewHolder
import app.feed.receivers.ProfileBindCallback
import app.helpers.ViewUtils
import app.image.ThumborImageManager
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.tag.model.TagType
import app.resources.ResourceUtils
class PlaylistAdapter(
    private val imageManager: ThumborImageManager,
    private val config: AppConfig,
    private val compact: Boolean = false,
    private val onItemClick: (Playlist) -> Unit,
    private val onItemLongClick: (Playlist) -> Unit,
    private val onCoverClick: (Playlist) -> Unit,
    private val onFooterBound: Function0<Unit>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting this does not notify RecyclerView by itself; a change only shows up once the adapter
     * is notified.
     */
    var showFooter = false
    private val playlists = ArrayList<Playlist>()
    private val footerEnabled = true

    override fun getItemCount(): Int {
        // Example: with 5 playlists and showFooter true there are 6 rows, and the footer is at
        // position 5.
        return playlists.size + if (showFooter && footerEnabled) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only the footer position equals playlists.size, so it gets type 0; when the footer is
        // hidden, no position reaches that value.
        return if (position == playlists.size) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder that is not a PlaylistViewHolder is the footer, so binding it only runs
        // onFooterBound, if one was given.
        if (holder !is PlaylistViewHolder) {
            onFooterBound?.invoke()
            return
        }

        val playlist = playlists[position]
        val binding = holder.binding
        val view = holder.itemView
        binding.titleText.text = ViewUtils.localise(view.context, playlist.name)
        // Only COUNTRY tags are kept, each is turned into text by ProfileBindCallback, and they
        // are joined with the default ", " separator; when typedTags is null the text is null.
        binding.tagsText.text = playlist.typedTags
            ?.filter { it.type == TagType.COUNTRY }
            ?.joinToString(transform = { ProfileBindCallback(holder, 2)(it) as CharSequence })

        binding.creatorText.text = playlist.creatorName

        // Holders are reused across rows, so the cover frame, image visibility and background are
        // reset before each load.
        ViewUtils.resetFrame(binding.coverFrame, null)
        ViewUtils.show(binding.coverImage, null)
        binding.cover.setBackgroundResource(2131230919)
        // The same pixel size sets the cover's width and height and is passed to buildThumborUrl.
        val responsiveSize = ResourceUtils.dimenPx(if (compact) R.dimen.playlist_cover_size_compact else R.dimen.playlist_cover_size, view.context)
        binding.cover.layoutParams.apply {
            width = responsiveSize
            height = responsiveSize
        }
        // An image is requested only when the localised cover value is non-null; otherwise the
        // cover shows just the background set above.
        ViewUtils.localise(view.context, playlist.coverImage)?.let {
            imageManager.run {
                bindView(view)
                url = it
                run { buildThumborUrl(responsiveSize) }
                loadWithDefaults(binding.coverImage, callback = ProfileBindCallback(holder, 3))
            }
        }
        // The lock icon shows only when tier locks are enabled in config and the playlist is tier
        // locked.
        ViewUtils.setVisible(binding.lockIcon, config.tierLocksEnabled && playlist.isTierLocked, null, 6)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 gets a playlist row; every other type gets the footer, whose height is
        // forced to WRAP_CONTENT before layout.
        return if (viewType == 1) {
            PlaylistViewHolder(
                this,
                ViewUtils.inflate(parent, 2131558682),
                onItemClick,
                onItemLongClick,
                onCoverClick
            )
        } else {
            val view = ViewUtils.inflate(parent, 2131558661)
            val holder = DefaultViewHolder(view)
            with(view) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                requestLayout()
            }
            holder
        }
    }

    /** The playlist shown in the row at [position] (a row's click handlers read it). */
    fun playlistAt(position: Int): Playlist = playlists[position]

    /**
     * The given items are copied into the adapter's own list, so later changes to the caller's
     * list do not change what is shown.
     */
    fun setPlaylists(value: List<Playlist>) {
        playlists.clear()
        playlists.addAll(value)
        notifyDataSetChanged()
    }
}
