/*
 * Wires the product row's four controls to the header's callbacks once, when the holder is made,
 * so rebinding never adds listeners.
 */
package app.ui.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.helpers.onClick
import databinding.ProductBinding

class ProductViewHolder(
    val binding: ProductBinding,
    onPlaySelectedListener: () -> Unit,
    onSyncListener: () -> Unit,
    onRemoveSyncListener: () -> Unit,
    onFunctionListener: (() -> Unit)?,
    onMoreSelectedListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.playButton.onClick { onPlaySelectedListener.invoke() }
        binding.downloadLayout.root.onClick {
            // a finished download is removed, anything else is synced
            if (binding.downloadLayout.completeIcon.visibility == View.VISIBLE) {
                onRemoveSyncListener.invoke()
            } else {
                onSyncListener.invoke()
            }
        }
        binding.actionButton.onClick { onFunctionListener?.invoke() }
        binding.moreButton.onClick { onMoreSelectedListener.invoke() }
    }

}
