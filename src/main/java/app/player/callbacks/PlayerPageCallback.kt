/*
 * Reacts to scroll state changes of the artwork scroller in the player view. When a scroll starts,
 * it cancels the handler's pending work and fades out each overlay the view reports as shown. When
 * a scroll ends, it scrolls the layout manager to the pager's current item, converted to an
 * adapter position.
 */
package app.player.callbacks

import app.player.callbacks.ProductCarouselAdapter as PlayerImageAdapter
import android.os.Handler
import android.os.Looper
import app.helpers.ViewUtils
import com.galraro.presentation.player.view.HPPlayerContentView
import com.yarolegovich.discretescrollview.DiscreteScrollView.ScrollStateChangeListener as BoardObserver

class PlayerPageCallback(
    private val adapter: PlayerImageAdapter,
    private val view: HPPlayerContentView
) : BoardObserver<ArtworkViewHolder> {
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun onScroll(scrollPosition: Float, currentPosition: Int, newPosition: Int, firstHolder: ArtworkViewHolder?, secondHolder: ArtworkViewHolder?) {
    }

    override fun onScrollEnd(artWorkViewHolder: ArtworkViewHolder, adapterPosition: Int) {
        val pager = view.binding.pager
        // -1 means the pager has no current item, so nothing is scrolled. Otherwise the item index
        // goes through toAdapterPosition first.
        if (pager.currentItem != -1) {
            pager.layoutManager?.scrollToPosition(adapter.toAdapterPosition(pager.currentItem))
        }
    }

    override fun onScrollStart(playerViewHolder: ArtworkViewHolder, adapterPosition: Int) {
        handler.removeCallbacksAndMessages(null)
        if (view.isAnimated) {
            ViewUtils.fadeOut(view.binding.animatedOverlay, null)
        }
        if (view.isSkipVisible) {
            ViewUtils.fadeOut(view.binding.skipOverlay, null)
        }
        if (view.isBound) {
            ViewUtils.fadeOut(view.binding.boundOverlay, null)
        }
    }
}
