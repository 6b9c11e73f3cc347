/*
 * Turns a mixed list of album and track search results, plus one trailing footer row, into
 * recycler rows. getItemViewType maps each position to a view type, and onCreateViewHolder builds
 * the matching holder with the adapter's listeners. bindItem then fills the holder, marking tracks
 * whose id appears in the inherited tracks list and albums whose id appears in selectedIndexes.
 * Any other item or holder type throws IllegalArgumentException.
 */
package app.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import ads.ViewBindingLambda
import app.binding.LoadingCardBinding
import com.galraro.R
import com.galraro.data.playlist.model.PlaylistTrack
import com.galraro.data.search.model.AlbumSearchResult
import com.galraro.data.search.model.TrackSearchResult
import com.galraro.data.search.model.VideoSearchResult
import app.galsalin.AppConfig
import app.helpers.ViewUtils
import app.image.ThumborImageManager
import app.feed.receivers.UiActionHandler
import app.dispatch2.AlbumHost
import app.resources.ResourceUtils
class SearchResultsAdapter(
    val config: AppConfig,
    val imageManager: ThumborImageManager,
    val onAddListener: SearchResultListener,
    val onItemClickListener: UiActionHandler?,
    val onMoreClick: SearchResultListener?,
    val onPlayClick: SearchResultListener?,
    val onShareClick: SearchResultListener?,
    viewBindingLambda: ViewBindingLambda
): BottomSheetAddProductAdapter(viewBindingLambda) {
    /** Whether this result set offers the list actions; the search view sets it with each result set. */
    var isListActionsEnabled = false

    override fun getItemViewType(position: Int): Int {
        // The position equal to items.size is the footer. With three items, positions 0 to 2 take
        // their item's type and position 3 returns 0. Albums are checked before tracks.
        return if (position == items.size) 0
        else if (items[position] is AlbumSearchResult) 2
        else if (items[position] is TrackSearchResult) 1
        else throw IllegalArgumentException("invalid type")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHost {
        return when (viewType) {
            // Type 0 is the footer, built on the info row layout. "layout_inflater" is the value
            // of Context.LAYOUT_INFLATER_SERVICE. Types 1 and 2 inflate the same card binding and
            // differ only in the holder and the listeners they wire.
            0 -> BaseDialog(ViewUtils.inflate(parent, R.layout.item__track_info_row))
            1 -> TrackResultViewHolder(this,
                LoadingCardBinding.inflate(parent.context.getSystemService("layout_inflater") as LayoutInflater, parent),
                onAddListener,
                onItemClickListener,
                onPlayClick,
                onShareClick)
            2 -> AlbumResultViewHolder(
                this,
                LoadingCardBinding.inflate(parent.context.getSystemService("layout_inflater") as LayoutInflater, parent),
                onAddListener,
                onMoreClick)
            else -> throw IllegalArgumentException("invalid type")
        }
    }

    override fun bindItem(holder: AudiobookFooterAdapter, item: Any?) {
        when (holder) {
            is TrackResultViewHolder ->
                holder.run {
                    // The cast holds because type 1 holders are created only for positions that
                    // hold a TrackSearchResult.
                    val item = item as TrackSearchResult
                    with(binding) {
                        subtitleText.text = item.name
                        titleText.text = item.getArtistString(rootLayout.context, config)

                        val icon = arrowIcon
                        icon.setImageResource(R.drawable.ic_more)
                        icon.setBackgroundResource(R.drawable.rect_primary_round_8)
                        // The image is loaded into arrowIcon after its resource and background are
                        // set. The URL and a size equal to the imageViewEnd dimension in pixels
                        // are set on the manager first.
                        val dim = ResourceUtils.dimenPx(R.dimen.imageViewEnd, rootLayout.context)
                        imageManager.bindView(rootLayout)
                        imageManager.setUrl(item.image)
                        imageManager.buildThumborUrl(dim)
                        imageManager.loadWithDefaults(icon)
                        // infoRow shows only when the config enables tempo and the track has a
                        // tempoBpm. ViewUpdateAction branch 0 is passed along to write the tempo
                        // text.
                        ViewUtils.setVisible(infoRow, config.showTempo && item.tempoBpm != null, ViewUpdateAction(0, holder.binding, item), 2)
                        // Exactly one of thumbnailImage and avatarImage is visible: thumbnailImage
                        // when some entry of tracks has this track's id as its trackId.
                        ViewUtils.setVisible(thumbnailImage, tracks.any { it.trackId == item.id }, null, 6)
                        ViewUtils.setVisible(avatarImage, !tracks.any { it.trackId == item.id }, null, 6)
                    }
                    // Video results hide frame. Other tracks show it and hand GridHostFragment the
                    // binding, the item and the adapter.
                    ViewUtils.setVisible(
                        binding.frame,
                        item !is VideoSearchResult,
                        GridHostFragment(binding, item, this@SearchResultsAdapter),
                        2
                    )
                }

            is AlbumResultViewHolder ->
                holder.run {
                    val item = item as AlbumSearchResult
                    with(binding) {
                        subtitleText.text = item.name
                        titleText.text = item.getArtistString(rootLayout.context, config)

                        val icon = arrowIcon
                        icon.setImageResource(R.drawable.ic_more)
                        icon.setBackgroundResource(R.drawable.rect_primary_round_8)
                        val dim = ResourceUtils.dimenPx(R.dimen.imageViewEnd, rootLayout.context)
                        imageManager.bindView(rootLayout)
                        imageManager.setUrl(item.image)
                        imageManager.buildThumborUrl(dim)
                        imageManager.loadWithDefaults(icon)
                        // Album rows pass null to setClickAction for infoRow and frame, where
                        // track rows set visibility and actions instead.
                        ViewUtils.setClickAction(infoRow, null)
                        // Every element of selectedIndexes must be a Number, or the cast throws
                        // ClassCastException. A match on item.id shows thumbnailImage and hides
                        // avatarImage.
                        ViewUtils.setVisible(thumbnailImage, selectedIndexes.any { (it as Number).toInt() == item.id }, null, 6)
                        ViewUtils.setVisible(avatarImage, !selectedIndexes.any { (it as Number).toInt() == item.id }, null, 6)
                    }
                    ViewUtils.setClickAction(binding.frame, null)
                }
            else -> throw IllegalArgumentException("bind item not implemented for this view holder")
        }
    }
}
