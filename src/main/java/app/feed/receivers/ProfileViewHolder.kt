/*
 * Holds one profile row. The init block looks up eight required child views by id and builds a
 * HeaderItemBinding from them, with the root as its LinearLayout. It then attaches click and
 * long-click handlers to that root. Both handlers are ProfileItemClickAction objects that carry
 * the given listener, the adapter and this holder: mode 0 for click and mode 1 for long click. If
 * any child is absent, construction stops with a NullPointerException that names the missing
 * resource.
 */
package app.feed.receivers

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.HeaderItemBinding
import com.google.android.material.imageview.ShapeableImageView
import com.galraro.data.profile.model.Profile
import com.wang.avi.AVLoadingIndicatorView
import app.helpers.ViewUtils

class ProfileViewHolder(
    adapter: ProfileAdapter,
    view: View,
    onImageClickListener: (Profile) -> Unit,
    onFollowClickListener: ((Profile) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    val binding: HeaderItemBinding

    init {
        // Reports the first child view that could not be found
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val button = ViewBindings.findChildViewById<Button>(view, 2131362149) ?: missing(2131362149)
        val view1 = ViewBindings.findChildViewById<ImageView>(view, 2131362759) ?: missing(2131362759)
        val view2 = ViewBindings.findChildViewById<ImageView>(view, 2131362802) ?: missing(2131362802)
        val view3 = ViewBindings.findChildViewById<ImageView>(view, 2131362809) ?: missing(2131362809)
        val view4 = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, 2131363172) ?: missing(2131363172)
        val view5 = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131363586) ?: missing(2131363586)
        val view6 = ViewBindings.findChildViewById<TextView>(view, 2131363903) ?: missing(2131363903)
        val view7 = ViewBindings.findChildViewById<TextView>(view, 2131363909) ?: missing(2131363909)
        // The inflated root must be a LinearLayout; any other root type throws ClassCastException
        // before the binding is built.
        val layout = view as LinearLayout
        binding = HeaderItemBinding(layout, button, view1, view2, view3, view4, view5, view6, view7, 1)
        ViewUtils.onClick(layout, ProfileItemClickAction(onImageClickListener, adapter, this, null, 0))
        // The long-click listener may be null and is handed to the action object unchanged.
        ViewUtils.onLongClick(layout, ProfileItemClickAction(onFollowClickListener, adapter, this, null, 1))
    }
}
