/*
 * Adapts a list of tracks for a bottom sheet, with one extra loader row after the last item.
 * getItemViewType marks that trailing position, onCreateViewHolder builds the matching holder for
 * each type, and bindItem fills track rows with names, a thumbnail, an optional tempo and markers
 * that depend on whether the track already appears in the inherited tracks list.
 */
package app.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.helpers.ViewUtils
import app.image.ThumborImageManager
import app.binding.LoadingCardBinding
import ads.ViewBindingLambda
import app.dispatch2.AlbumHost
import app.feed.receivers.UiActionHandler
import app.galsalin.AppConfig
import app.holders.ViewHolderTempo
import com.galraro.R
import com.galraro.data.track.model.PluginMetadataType
import com.galraro.data.track.model.Track
import app.resources.ResourceUtils
class TrackListAdapter(
    val config: AppConfig,
    val imageManager: ThumborImageManager,
    val clickItem: TrackTapHandler,
    val next: UiActionHandler,
    val addMore: TrackTapHandler,
    val remove: TrackTapHandler,
    initBinding: ViewBindingLambda
) : BottomSheetAddProductAdapter(initBinding) {

    /**
     * With 5 items, positions 0 to 4 get type 1 and position 5 gets type 0.
     */
    override fun getItemViewType(position: Int): Int {
        // the position after the last item shows the loader
        return if (position == items.size) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHost {
        // Types other than 0 and 1 throw, so this method and getItemViewType have to change
        // together.
        return if (viewType == 0) BaseDialog(ViewUtils.inflate(parent, R.layout.element_episodes_loader)) else if (viewType == 1) {
            val layoutInflater = parent.context.getSystemService("layout_inflater") as LayoutInflater
            val binding = LoadingCardBinding.inflate(layoutInflater, parent)
            AddProductViewHolder(this, binding, clickItem, next, addMore, remove)
        } else throw IllegalArgumentException("invalid type")
    }

    override fun bindItem(viewHolder: AudiobookFooterAdapter, item: Any?) {
        // The item has to be a Track, or the cast throws ClassCastException before the holder
        // check runs.
        val t = item as Track
        if (viewHolder !is AddProductViewHolder) throw IllegalStateException("bind item not implemented for this view holder")
        val binding = viewHolder.binding
        binding.subtitleText.text = t.getDisplayName(binding.rootLayout.context)
        binding.titleText.text = t.getArtistString(binding.rootLayout.context, config)
        val episodeImageView: ImageView = binding.arrowIcon
        episodeImageView.setImageResource(R.drawable.icon_black_episode)
        episodeImageView.setBackgroundResource(R.drawable.play_button_gradient)

        t.image?.let {
            val imageSize = ResourceUtils.dimenPx(R.dimen.radio_page_carousel_item_width, binding.rootLayout.context)
            imageManager.bindContext(binding.rootLayout.context).setUrl(it).buildThumborUrl(imageSize).loadWithDefaults(episodeImageView)
        }

        // Takes the first TEMPO entry, parses it as a float and truncates it, so "120.7" gives
        // 120; a missing or non-numeric value gives null, which hides infoRow.
        val tempo = t.pluginMetadata.firstOrNull { it.type == PluginMetadataType.TEMPO.value }?.value?.toFloatOrNull()?.toInt()
        ViewUtils.setVisible(binding.infoRow, config.tempoEnabled && tempo != null, ViewHolderTempo(29, binding, tempo), 2)
        // thumbnailImage and avatarImage are mutually exclusive: the first shows when some entry
        // in tracks has this track's id, the second otherwise.
        ViewUtils.setVisible(binding.thumbnailImage, tracks.any { it.trackId == t.id }, null, 6)
        ViewUtils.setVisible(binding.avatarImage, !tracks.any { it.trackId == t.id }, null, 6)
        val showFrame = !t.isVideo
        ViewUtils.setVisible(binding.frame, showFrame, EmptyLists(binding, t, this), 2)
    }
}
