/*
 * Builds the row holder for shows that are not live. It finds five TextViews in the inflated
 * layout by id, wraps them in a GalleryItemBinding and wires the row's click. A missing id stops
 * construction with a NullPointerException that names the resource, so the layout and these
 * lookups must stay in step. The adapter reads these binding fields in onBindViewHolder to show
 * the name, description, month, day and time.
 */
package app.live

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.GalleryItemBinding
import app.ui.callbacks2.ClickActionLambda
import com.galraro.R
import com.galraro.data.live.model.LiveShow
import crash.session.setOnClickAction

class LiveShowDateViewHolder(
    adapter: LiveShowAdapter,
    view: View,
    onClickListener: (LiveShow) -> Unit
) : RecyclerView.ViewHolder(view) {

    val binding: GalleryItemBinding

    init {
        val preview = ViewBindings.findChildViewById<TextView>(view, R.id.preview)
        if (preview == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.preview)}")
        }
        val thumbnail = ViewBindings.findChildViewById<TextView>(view, R.id.thumbnail)
        if (thumbnail == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.thumbnail)}")
        }
        val badge = ViewBindings.findChildViewById<TextView>(view, R.id.badge)
        if (badge == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.badge)}")
        }
        val icon = ViewBindings.findChildViewById<TextView>(view, R.id.icon)
        if (icon == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.icon)}")
        }
        val overlay = ViewBindings.findChildViewById<TextView>(view, R.id.overlay)
        if (overlay == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.overlay)}")
        }
        // The root must be a LinearLayout or this cast throws. The argument order must match
        // GalleryItemBinding's constructor, because the adapter reads the fields back as preview,
        // thumbnail, badge, icon and overlay.
        binding = GalleryItemBinding(view as LinearLayout, preview, thumbnail, badge, icon, overlay)
        // The click action is built once per holder, not on each bind, from the listener, the
        // adapter and this holder.
        setOnClickAction(view, ClickActionLambda(onClickListener, adapter, this, null, 11))
    }
}
