/*
 * Holds one plan row. The init block looks up the row's four text views, wraps them with the root
 * in the VariantViewBinding that PlanAdapter reads, and wires the row click. A click stores the
 * row position as the adapter's selectedIndex, redraws the list and passes the clicked Package to
 * the ActivityCallback.
 */
package app.auth.dialog

import android.view.View
import app.helpers.ViewUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.VariantViewBinding
import crash.session.ViewExtensions
import androidx.viewbinding.ViewBindings
import com.galraro.R

class PlanViewHolder(adapter: PlanAdapter, view: View, onClickListener: ActivityCallback) :
    RecyclerView.ViewHolder(view) {
    @kotlin.jvm.JvmField
    val binding: VariantViewBinding

    init {
        val rcDescription: TextView
        val rcPrice: TextView
        val rcBadge: TextView
        val rcPriceDiscount: TextView
        // Each lookup throws NullPointerException naming the missing resource, so a layout without
        // these ids fails when the holder is created, not when it is bound.
        rcDescription = ViewBindings.findChildViewById(view, R.id.rcDescriptionTextView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(2131364033)
            )
        rcPrice = ViewBindings.findChildViewById(view, R.id.rcPriceTextView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(2131364140)
            )
        rcBadge = ViewBindings.findChildViewById(view, R.id.rcBadgeTextView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(2131364189)
            )
        rcPriceDiscount = ViewBindings.findChildViewById(view, R.id.rcPriceDiscountTextView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(2131364262)
            )
        // The row's root view must itself be a LinearLayout, and any other root type throws
        // ClassCastException.
        val rcRoot = view as LinearLayout
        binding = VariantViewBinding(rcRoot, rcDescription, rcPrice, rcBadge, rcPriceDiscount, 3)

        ViewUtils.onClick(rcRoot) {
            // A negative position means the holder is no longer bound to an item, so the click is
            // ignored.
            if (bindingAdapterPosition < 0) return@onClick
            adapter.selectedIndex = bindingAdapterPosition
            // Every row is redrawn so the previously selected one loses its highlight. The
            // listener then gets the package; with kind 1, ActivityCallback stores it as the
            // activity's selectedPackage.
            adapter.notifyDataSetChanged()

            onClickListener.invoke(adapter.packages[bindingAdapterPosition])
        }
    }
}
