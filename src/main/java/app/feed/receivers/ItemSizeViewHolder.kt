/*
 * Holds loading and progress rows and sets the root view's size in each constructor before the row
 * is shown; the bare View constructor keeps whatever layout params the caller already set.
 */
package app.feed.receivers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemProgressBinding
import app.binding.LoadingBinding
import app.dispatch2.AlbumHost
import app.helpers.calculateWidth
import app.library.adapter.ProductListAdapter as ListingAdapter
import com.galraro.data.tag.model.Tag

class ItemSizeViewHolder : AlbumHost {

    constructor(adapter: ListingAdapter, binding: LoadingBinding, expanded: Boolean = false, expand: Boolean = false) : super(binding.loadingFrame) {
        // expand takes precedence over expanded: the width comes from the adapter's image shape,
        // using the big size when the first item is a Tag.
        if (expand) {
            val big = adapter.items.firstOrNull() is Tag

            itemView.layoutParams.width = itemView.context.calculateWidth(adapter.imageShape, big = big)
        } else if (expanded) {
            itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // The params were changed in place, so a layout pass is requested for them to take effect.
        itemView.requestLayout()
    }

    constructor(itemView: View) : super(itemView)

    /** The shelf's progress row: a [fixedHeight] row keeps its inflated height, any other wraps it. */
    constructor(binding: ItemProgressBinding, fixedHeight: Boolean) : super(binding.root) {
        if (!fixedHeight) itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
