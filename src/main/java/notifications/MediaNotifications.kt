package notifications

import app.bottomsheet.BottomSheetAddProductAdapter
import app.bottomsheet.PreviewItem

/**
 * Keeps the playlist sheet's preview rows ([PreviewItem.instances]) and tells the live adapters
 * when a row's preview state changed, so they redraw that row.
 */
object MediaNotifications {

    /**
     * Makes [item] the previewed row ([playing] as its state), or with null clears the preview; the
     * rows previewed before are dropped and redrawn.
     */
    @JvmStatic
    fun update(item: Any?, playing: Boolean) {
        val previous = ArrayList(PreviewItem.instances)
        PreviewItem.instances.clear()
        previous.forEach { notifyChanged(it) }
        if (item != null) {
            val preview = PreviewItem(item, playing)
            PreviewItem.instances.add(preview)
            notifyChanged(preview)
        }
    }

    /** Redraws the row showing [item]'s track in every live adapter. */
    @JvmStatic
    fun notifyChanged(item: PreviewItem) {
        for (adapter in BottomSheetAddProductAdapter.instances) {
            val position = adapter.items.indexOf(item.track)
            if (position >= 0) adapter.notifyItemChanged(position)
        }
    }
}
