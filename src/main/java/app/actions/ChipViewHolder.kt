/*
 * Builds a rating row holder by binding its layout by hand. The root must be a FrameLayout that
 * holds a TextView with the looked-up ID, and a tap on the root goes to ClickActionLambda with the
 * adapter, this holder and the dispatcher.
 */
package app.actions

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.RatingItemBinding
import androidx.viewbinding.ViewBindings
import app.helpers.ViewUtils as ClickHandlers
import app.tour.ui.ActionDispatcher
import app.ui.callbacks2.ClickActionLambda

class ChipViewHolder(adapter: OptionAdapter, itemView: View, onClickListener: ActionDispatcher) :
    RecyclerView.ViewHolder(itemView) {
    @JvmField
    val binding: RatingItemBinding


    init {
        val id = 2131363891
        val textView = ViewBindings.findChildViewById(itemView, id) as TextView?
        if (textView == null) {
            val resourceName = itemView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = itemView as FrameLayout
        binding = RatingItemBinding(
            layout,
            textView, 0
        )

        ClickHandlers.onClick(layout, ClickActionLambda(adapter, this, onClickListener, null, 5))
    }

}
