/*
 * Shows albums as cards in a RecyclerView, optionally followed by one footer row that asks for
 * more data when it is bound. Callers fill the public albums list and set showFooter; the adapter
 * reads both each time it counts or binds rows. getItemCount, getItemViewType and
 * onCreateViewHolder share the view type numbers: 0 is the footer and 1 is an album card.
 */
package app.album.dialog

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import app.content.layout.ProductClickHandler
import app.feed.receivers.ItemSizeViewHolder
import app.helpers.inflate
import app.helpers.screenWidth
import app.helpers.setVisible as toggleIndicator
import app.image.ThumborImageManager
import com.galraro.R
import com.galraro.data.album.model.Album
import app.resources.ResourceUtils
class AlbumAdapter(
    val imageManager: ThumborImageManager,
    val config: AppConfig,
    val limit: Int?,
    val showCounts: Boolean,
    val clickListener: ProductClickHandler,
    val onItemClick: (Album) -> Unit,
    val onLoadMore: (() -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are read from this list by position, so position n binds albums[n].
     */
    val albums = arrayListOf<Album>()

    /**
     * Adds the footer row only when onLoadMore is also set, because hasFooter is false without it.
     */
    var showFooter = false

    val hasFooter = onLoadMore != null

    /**
     * Example: 5 albums with the footer on gives 6 rows, and a limit of 4 cuts that to 4.
     */
    override fun getItemCount() = albums.size.run {
        val total = if (showFooter && hasFooter) inc()
        else this
        if (limit != null && total > limit) limit else total
    }

    /**
     * Only the extra footer row can sit at index albums.size, so that index alone gets view type
     * 0.
     */
    override fun getItemViewType(position: Int) = if (position == albums.size) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder that is not an album card is the footer, and binding it calls onLoadMore to
        // ask for the next page.
        if (holder is AlbumItemViewHolder) {
            val item = albums[position]
            holder.binding.run {
                val itemView = holder.itemView
                (favoriteAction as LinearLayout).layoutParams.width = itemView.context.screenWidth() * 2 / 3
                iconImage.setImageResource(2131231363)
                iconImage.setBackgroundResource(R.drawable.accent_gradient_background)
                val iconSize = ResourceUtils.dimenPx(R.dimen.space_xxlg, itemView.context)
                imageManager.bindView(itemView)
                // The cover is requested at the space_xxlg dimension size in pixels.
                imageManager.setUrl(item.primaryRelease.image)
                    .buildThumborUrl(iconSize)
                    .loadWithDefaults(iconImage)
                titleText.text = item.primaryRelease.getDisplayName(itemView.context)
                timeText.text = item.primaryRelease.getArtistString(itemView.context, config)
                (deleteAction as ImageView).toggleIndicator(item.primaryRelease.isExplicit)
                (archiveAction as ImageView).toggleIndicator(item.primaryRelease.isBlockchain) {
                }
                // The track count picks the plural form and also fills in the format argument.
                subtitleText.text =
                    itemView.resources.getQuantityString(R.plurals.songs, item.primaryRelease.trackIds.size, item.primaryRelease.trackIds.size)
                (menuAction as TextView).text = item.primaryRelease.releaseYear()?.toString()
            }
        } else onLoadMore?.invoke()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = viewType.let {
        if (it == 1) AlbumItemViewHolder(
            this,
            parent.inflate(R.layout.item_album_card),
            clickListener, onItemClick
        )
        else parent.inflate(R.layout.item_recycler_card).let {
            // The footer gets the same two-thirds width as the cards, and requestLayout applies
            // the new params.
            ItemSizeViewHolder(it).apply {
                it.layoutParams.apply {
                    this.width = it.context.screenWidth() * 2 / 3
                }
                it.requestLayout()
            }
        }
    }
}
