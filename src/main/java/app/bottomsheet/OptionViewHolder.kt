/*
 * Builds the row binding for one option by finding its required child views, then attaches the row
 * click handler to the root.
 */
package app.bottomsheet

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.MultiLayoutBinding
import com.galraro.R
import app.feed.receivers.UiActionHandler
import app.dispatch2.AlbumHost
import app.search.ui.RowClickHandler
import androidx.viewbinding.ViewBindings
import app.helpers.ViewUtils

class OptionViewHolder(adapter: BottomSheetTickedOptionAdapter, itemView: View, onItemClickListener: UiActionHandler) : AlbumHost(itemView) {
    /**
     * This runs during construction, so the click handler receives this holder before the
     * constructor finishes.
     */
    val binding: MultiLayoutBinding = bindViews(itemView, adapter, onItemClickListener)

    // view binding
    private fun bindViews(itemView: View, adapter: BottomSheetTickedOptionAdapter, onItemClickListener: UiActionHandler): MultiLayoutBinding {
        return itemView.run {
            // A missing child throws NullPointerException naming the absent resource, so a layout
            // without frame, selected_view or text fails as soon as the holder is created.
            val frame = ViewBindings.findChildViewById(this, R.id.frame) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.frame)}")
            val selectedView = ViewBindings.findChildViewById(this, R.id.selected_view) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.selected_view)}")
            val root = this as LinearLayout
            val text = ViewBindings.findChildViewById(this, R.id.text) as TextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.text)}")
            // BottomSheetTickedOptionAdapter casts firstView to LinearLayout, thirdView to
            // ImageView and fourthView to TextView. These casts line up with root, selectedView
            // and text in this argument order.
            MultiLayoutBinding(root, frame, selectedView, text, 4).also {
                ViewUtils.onClick(root, RowClickHandler(onItemClickListener, adapter, this@OptionViewHolder, null, 9))
            }
        }
    }
}
