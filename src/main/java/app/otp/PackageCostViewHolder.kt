/*
 * Holds one package-cost row. It finds the progress indicator and the cost text in the inflated
 * layout, then wraps them with the root FrameLayout in a SwitchableLayoutBinding. Clicks on the
 * root are forwarded to the listener with the row's adapter position.
 */
package app.otp

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.SwitchableLayoutBinding
import com.galraro.R
import com.wang.avi.AVLoadingIndicatorView
import app.helpers.onClick as setClickAction

class PackageCostViewHolder(adapter: PackageCostAdapter, view: View, onClickListener: (Int) -> Unit) : RecyclerView.ViewHolder(view) {

    val binding: SwitchableLayoutBinding

    init {
        // If either child view is missing, a NullPointerException naming the resource is thrown,
        // so a layout mismatch fails when the holder is created, not at bind time. The root must
        // also be a FrameLayout, or the cast throws.
        val progress = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, R.id.progress)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress))
        val packageCost = ViewBindings.findChildViewById<TextView>(view, R.id.tv_package_cost)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_package_cost))
        binding = SwitchableLayoutBinding(
                view as FrameLayout,
                progress,
                packageCost,
                6)

        binding.root.setClickAction {
            // adapterPosition is read at click time, so it reflects the row's current place and
            // can be RecyclerView.NO_POSITION during layout changes.
            onClickListener(adapterPosition)
        }
    }
}
