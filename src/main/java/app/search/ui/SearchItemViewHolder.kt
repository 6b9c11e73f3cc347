/*
 * Row holder for a search list. It looks up the row's name TextView, wraps it with the FrameLayout
 * root in a MessageBinding2, and registers a ClickActionLambda on the root that carries the given
 * click listener, the adapter and this holder.
 */
package app.search.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.MessageBinding2
import app.ui.callbacks2.ClickActionLambda
import com.galraro.R
import app.helpers.ViewUtils

class SearchItemViewHolder(
    adapter: NumberRangeAdapter,
    view: View,
    onClickListener: (Any?) -> Any?
) : RecyclerView.ViewHolder(view) {
    val binding: MessageBinding2

    init {
        val i = R.id.tvItemSearchResultName
        val tvItemSearchResultName =
            ViewBindings.findChildViewById<TextView>(view, i)
        // A layout without the name view fails here, and the error message names the missing ID.
        if (tvItemSearchResultName == null) {
            val name = view.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The root must be a FrameLayout, or this cast throws.
        val frameLayout = view as FrameLayout
        binding =
            MessageBinding2(
                frameLayout,
                tvItemSearchResultName,
                1
            )
        ViewUtils.onClick(
            frameLayout,
            ClickActionLambda(
                onClickListener,
                adapter,
                this,
                null,
                29
            )
        )
    }
}
