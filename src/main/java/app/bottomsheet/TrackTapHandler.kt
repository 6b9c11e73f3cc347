/*
 * Routes a track tap to the sheet view's preview-start, add-product or preview-stop listener
 * according to kind.
 */
package app.bottomsheet

import com.galraro.data.track.model.Track

/**
 * Callbacks for a track tap.
 */
class TrackTapHandler(
        val owner: AddProductSheetView,
        val kind: Int
): (Any?) -> Any? {

    override fun invoke(p1: Any?) : Any? {
        // Every kind casts the argument to Track first, so the stop branch also needs a Track
        // argument.
        var track = p1 as Track
        when (kind) {
            1 -> owner.onStartPreviewListener?.invoke(track)
            0 -> {
                // Add product
                owner.onAddProductListener?.invoke(owner.binding.rvProducts.adapter as BottomSheetAddProductAdapter, track)
            }
            else -> owner.onStopPreviewListener?.invoke()
        }
        return Unit
    }
}
