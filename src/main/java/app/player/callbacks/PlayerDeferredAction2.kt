/*
 * Bundles three deferred UI actions behind one Function0, chosen by `type`. Type 0 passes the next
 * track's waveform and transition timing to the expanded player's waveform view. Type 1 sets the
 * presenter's current index, then queues a song download or removes a list row, depending on the
 * activity hosting the picker. Any other type starts a smooth scroll on a layout manager. `view`,
 * `position` and `data` are untyped and cast inside each branch, so a type paired with the wrong
 * argument classes fails with ClassCastException.
 */
package app.player.callbacks

import app.bottomsheet.BottomSheetProductPicker
import app.lazy.UnitSingleton as UnitValue
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.realm.model.ProductType
import com.galraro.presentation.common.CenterScrollLinearLayoutManager
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.presentation.productlist.view.ProductListActivity
import com.galraro.service.music.dranera.model.DraneraWaveformDataAndTransition

// `type` selects which of the bundled deferred actions runs.
class PlayerDeferredAction2(
    @JvmField val view: Any,
    @JvmField val position: Int,
    @JvmField val data: Any,
    @JvmField val type: Int
) : Function0<Any> {

    /**
     * Fixes type 0; the transition becomes `data`, and `position` is used as the secondary track's
     * duration.
     */
    constructor(view: ExpandedPlayerContentView, transition: DraneraWaveformDataAndTransition, position: Int) : this(
        view,
        position,
        transition,
        0
    )

    override fun invoke(): Any {
        when (type) {
            0 -> {
                val expandedView = view as ExpandedPlayerContentView
                val transition = data as DraneraWaveformDataAndTransition
                // Both `!!` throw NullPointerException when the transition has no next-track
                // waveform or no y-axis data.
                expandedView.binding.waveform.secondaryWaveData = transition.waveformForNextTrack!!.yAxis!!
                // Both timings are scaled by 1000, so an anchor of 12 becomes 12000 and a position
                // of 200 becomes 200000.
                expandedView.binding.waveform.transitionStart = transition.nextTrack0SecondAnchorTime * 1000
                expandedView.binding.waveform.secondaryDuration = position * 1000
            }
            1 -> {
                val expandedView = view as ExpandedPlayerContentView
                expandedView.presenter.setCurrentIndex(position)
                val picker = data as BottomSheetProductPicker
                // Only these two host activities act; for any other context, only the index update
                // happens.
                if (picker.context is MyDownloadsActivity) {
                    (picker.context as MyDownloadsActivity).presenter.downloadProduct(position, ProductType.SONGS, false)
                } else if (picker.context is ProductListActivity) {
                    val productListActivity = picker.context as ProductListActivity
                    // A row is removed only from an editable list of downloaded songs; other list
                    // types are left unchanged.
                    if (productListActivity.productType == ProductListType.MY_DOWNLOADS_SONGS && productListActivity.isEditable) {
                        productListActivity.removeItem(position)
                    }
                }
            }
            else -> {
                // The scroller's target is set before the scroll starts, so the layout manager
                // scrolls to `position`.
                val state = view as CenterSnapScroller
                state.targetPosition = position
                (data as CenterScrollLinearLayoutManager).startSmoothScroll(state)
            }
        }
        return UnitValue.INSTANCE
    }
}
