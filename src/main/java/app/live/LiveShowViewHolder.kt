/*
 * Builds the row holder for shows that are live at bind time. It finds five child views by id,
 * wraps them in a VariantViewBinding and wires the row's click once. Each lookup throws a
 * NullPointerException naming the resource when its id is missing from the inflated layout, so
 * renaming an id in the layout without changing it here makes construction fail. The adapter sizes
 * binding.secondView to the 16:9 banner and loads the show image into it.
 */
package app.live

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.VariantViewBinding
import app.ui.callbacks2.ClickActionLambda
import com.galraro.R
import com.galraro.data.live.model.LiveShow
import crash.session.setOnClickAction

class LiveShowViewHolder(
    adapter: LiveShowAdapter,
    view: View,
    onClickListener: (LiveShow) -> Unit
) : RecyclerView.ViewHolder(view) {

    val binding: VariantViewBinding

    init {
        // The ids are checked one by one in this order, so the error names the first missing view.
        val rawValue = ViewBindings.findChildViewById<FrameLayout>(view, R.id.rawValue)
        if (rawValue == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rawValue)}")
        }
        val secondView = ViewBindings.findChildViewById<ImageView>(view, R.id.secondView)
        if (secondView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.secondView)}")
        }
        val thirdView = ViewBindings.findChildViewById<ImageView>(view, R.id.thirdView)
        if (thirdView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.thirdView)}")
        }
        val fourthView = ViewBindings.findChildViewById<TextView>(view, R.id.fourthView)
        if (fourthView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fourthView)}")
        }
        val fifthView = ViewBindings.findChildViewById<TextView>(view, R.id.fifthView)
        if (fifthView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fifthView)}")
        }
        // The root view must be a LinearLayout or this cast throws ClassCastException. The
        // arguments must follow VariantViewBinding's constructor order.
        binding = VariantViewBinding(view as LinearLayout, rawValue, secondView, fourthView, fifthView, 4)
        // The click action is built once per holder, not on each bind, from the listener, the
        // adapter and this holder.
        setOnClickAction(view, ClickActionLambda(onClickListener, adapter, this, null, 10))
    }
}
