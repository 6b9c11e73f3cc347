/*
 * Wires a search result row's taps to the adapter callbacks, looking up the tapped item in the
 * adapter's list at the moment of the tap. When the adapter hides actions, no long-click is set,
 * and the action view is shrunk and made invisible.
 */
package app.search.ui

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galraro.R
import app.helpers.onClick
import app.helpers.onLongClick
import app.helpers.invisible

class ResultViewHolder(
    adapter: BaseSearchResultsAdapter,
    val binding: ViewBinding,
    onClickListener: (Any) -> Any?,
    onLongClickListener: ((Any) -> Any?)?,
    onActionClickListener: ((Any) -> Any?)?
) : app.dispatch2.AlbumHost(binding.root) {

    init {
        // The position is read when the tap happens. NO_POSITION, reported while the row is not
        // tied to an adapter position, such as during removal, skips the callback.
        binding.root.onClick { absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onClickListener(adapter.items[it]) } }
        if (!adapter.hideActions) {
            binding.root.onLongClick {
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onLongClickListener?.invoke(adapter.items[it]) }
            }
            binding.root.findViewById<View>(R.id.action)?.let {
                it.onClick {
                    absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onActionClickListener?.invoke(adapter.items[it]) }
                }
            }
        } else {
            // Actions are hidden: shrink the action view to 8dp and hide it
            binding.root.findViewById<View>(R.id.action)?.let {
                // Converts 8dp to pixels for the current screen, e.g. 16 px at density 2.0;
                // invisible keeps that narrow slot in the layout.
                it.layoutParams?.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, binding.root.resources.displayMetrics).toInt()
                it.invisible()
            }
        }
    }
}
