package playerview

import app.helpers.ViewUtils
import app.bottomsheet.IntentExtrasConfigurator
import app.player.callbacks.ArtworkViewHolder
import app.player.callbacks.ProductCarouselAdapter
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.service.music.MusicPlayerServiceImpl
import com.yarolegovich.discretescrollview.DiscreteScrollView

/**
 * The expanded player's artwork carousel settling on an item (view, adapter): when the item is a
 * track other than the one playing, the music service plays the queue at that item's index. Before
 * a track is known, and while a waveform transition runs (the player itself then moves the carousel,
 * which trails the track that is ending), nothing is sent.
 */
class ExpandedPlayerAlbumListener(
    private val view: ExpandedPlayerContentView,
    private val adapter: ProductCarouselAdapter
) : DiscreteScrollView.OnItemChangedListener<ArtworkViewHolder> {

    override fun onCurrentItemChanged(viewHolder: ArtworkViewHolder?, adapterPosition: Int) {
        if (adapter.products.isEmpty() || adapterPosition < 0 || view.currentTrackId == -1 ||
            view.binding.waveformView.transitioning) return
        val index = adapterPosition % adapter.products.size
        if (adapter.products[index].id != view.currentTrackId) {
            ViewUtils.startService(view.context, MusicPlayerServiceImpl::class, IntentExtrasConfigurator(index, 1))
        }
    }
}
