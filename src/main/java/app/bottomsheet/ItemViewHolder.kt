/*
 * Row holder for a switchable-layout item. It reports clicks to the listener by adapter position
 * and carries a mutable selectionState integer.
 */
package app.bottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchableLayoutBinding
import app.helpers.onClick

class ItemViewHolder(view: View, onItemClickListener: (pos: Int) -> Unit) : RecyclerView.ViewHolder(view) {

    val binding = SwitchableLayoutBinding.bind(view)
    var selectionState = 0

    init {
        binding.root.onClick {
            onItemClickListener(adapterPosition)
        }
    }
}
