/*
 * Binds a header_item row and forwards clicks and long clicks on its root layout to the given
 * callbacks, passing the adapter's item at the holder's current position.
 */
package app.feed.receivers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.HeaderItemBinding
import callbacks.ResultCallback
import app.helpers.onClick
import crash.session.setOnLongClick

class ProfileListViewHolder(
    adapter: ProfileListAdapter,
    itemView: View,
    onItemClickListener: ResultCallback,
    onItemLongClickListener: ResultCallback?
) : RecyclerView.ViewHolder(itemView) {

    val binding = HeaderItemBinding.bind(itemView).apply {

        rootLayout.onClick {
            // The adapter position can be NO_POSITION during removal animations, so the click is
            // ignored then.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener(adapter.items[position])
            }
        }

        // Returns false when the position is gone or no long-click callback exists; otherwise the
        // callback's own result is returned.
        rootLayout.setOnLongClick {
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) false
            else onItemLongClickListener?.invoke(adapter.items[position]) ?: false
        }
    }
}
