/*
 * Holds the bound views of one option row and passes a row click to the handler, together with the
 * option at the clicked position.
 */
package app.bottomsheet

import android.view.View
import app.binding.MultiLayoutBinding
import app.dispatch2.AlbumHost
import app.helpers.onClick

class PickerOptionViewHolder(holder: PickerOptionsAdapter, itemView: View, onItemClickListener: ProductActionHandler) : AlbumHost(itemView) {
    val binding: MultiLayoutBinding =
        MultiLayoutBinding.bind(itemView)
    init {
        binding.root.onClick{
            // Ignores clicks whose position is outside items, such as -1, so the lookup cannot
            // throw.
            if (adapterPosition !in holder.items.indices) return@onClick
            onItemClickListener.invoke(holder.items[adapterPosition])
        }
    }
}
