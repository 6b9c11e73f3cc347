/*
 * Builds the view holder for one option row. It binds the row's icon and name and attaches a click
 * handler built from the listener, the adapter and this holder. The root must be a LinearLayout
 * that contains both child views, or construction throws.
 */
package app.actions

import com.galraro.R
import app.ui.callbacks2.ClickActionLambda as ItemClickHandler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchableLayoutBinding
import app.helpers.ViewUtils as ClickListeners
import app.tour.ui.ActionDispatcher as OnItemClickListener
import androidx.viewbinding.ViewBindings

class OptionViewHolder(
    adapter: OnboardingOptionAdapter,
    view: View,
    onItemClickListener: OnItemClickListener
) : RecyclerView.ViewHolder(view) {
    val binding: SwitchableLayoutBinding

    init {
        // missingId starts as the icon's id and switches to the name's id only after the icon is
        // found, so the error names the first child that is missing.
        var missingId = 2131362844
        var layout: LinearLayout? = null
        var name: TextView? = null
        val icon = ViewBindings.findChildViewById<View>(view, R.id.icon) as ImageView?
        if (icon != null) {
            // The root view serves as the layout itself. A root that is not a LinearLayout throws
            // a cast exception instead of the missing-view error.
            layout = view as LinearLayout
            name = ViewBindings.findChildViewById<View>(view, R.id.name) as TextView?
            if (name == null) {
                missingId = 2131364110
            }
        }
        if (icon == null || layout == null || name == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = SwitchableLayoutBinding(layout, icon, name, 8)
        // The click handler is set on the whole row, not only on the icon or the name.
        ClickListeners.onClick(layout, ItemClickHandler(onItemClickListener, adapter, this, null, 8))
    }
}
