/*
 * Wires one list row's views to the adapter's product actions when the row is created. The init
 * block looks up optional views by id and attaches a ProductItemClickAction to each one found,
 * with a distinct number from 0 to 3; views the layout lacks are skipped. The long-click and
 * ic_menu wiring depends on adapter flags read once, at construction, so later flag changes leave
 * existing rows as they are.
 */
package app.library.adapter

import androidx.viewbinding.ViewBinding
import app.dispatch2.AlbumHost
import app.tracklist.SwipeOpenListener
import com.galraro.R
import app.helpers.clearClickListeners
import app.helpers.hide
import app.helpers.onClick
import crash.session.setOnLongClick
import com.daimajia.swipe.SwipeLayout
import com.galraro.data.product.model.Product
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

class ProductViewHolder(val adapter: ProductListAdapter,
                        val binding: ViewBinding,
                        onClickListener: ((Product) -> Any?)?,
                        onLongClickListener: ((Product) -> Any?)? = null,
                        onMoreClickListener: ((Product) -> Any?)? = null,
                        onSwipeClickListener: ((Product) -> Any?)? = null) : AlbumHost(binding.root) {

    init {
        // handle item click action
        val itemView = binding.root.findViewById<View?>(R.id.item_content) ?: binding.root
        // Falls back to the root view when the layout has no item_content view, so the row still
        // takes taps.
        itemView.onClick(ProductItemClickAction(this, adapter, onClickListener, null, 0))

        // handle menu click action
        binding.root.findViewById<ImageView?>(R.id.options)?.onClick(ProductItemClickAction(this, adapter, onSwipeClickListener, null, 1))

        // handle swipe click action
        binding.root.findViewById<SwipeLayout?>(R.id.swipe_layout)?.run {
            // Swiping is allowed only when a swipe action was given.
            setSwipeEnabled(onSwipeClickListener != null)
            isClickToClose = true
            addSwipeListener(SwipeOpenListener(adapter, 2))
        }

        // Otherwise the long click stays unset and the ic_menu slot is collapsed.
        if ((adapter.config.itemMenuEnabled && !adapter.hasMorePages) || adapter.loading || adapter.error) {
            // handle item long click action
            itemView.setOnLongClick(ProductItemClickAction(this, adapter, onLongClickListener, null, 2))

            // handle menu click action
            binding.root.findViewById<View?>(R.id.ic_menu)?.onClick(ProductItemClickAction(this, adapter, onMoreClickListener, null, 3))
        } else {
            // shrink the menu slot to 8dp and hide it
            binding.root.findViewById<View?>(R.id.ic_menu)?.apply {
                // Converts 8dp to pixels for the screen density; at a density of 2.0 the width
                // becomes 16px.
                layoutParams?.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, binding.root.resources.displayMetrics).toInt()
                hide()
            }
        }

        // Runs after the wiring above, so it removes the click listeners just set.
        if (adapter.selectionDisabled) {
            itemView.clearClickListeners()
            itemView.isClickable = false
            itemView.isLongClickable = false
        }
    }

    /**
     * Maps the row's position to an index into items; with the leading row present, position 3
     * gives items[2].
     */
    fun countItems() = bindingAdapterPosition - if (adapter.hasFooter()) 1 else 0
}
