/*
 * Builds the swipe-row binding for one message by looking up each required child view, failing
 * fast with the missing view's resource name. It then wires the row's taps and swipes. The root
 * view is the SwipeLayout itself and fills both the root and the swipe-layout slots of the
 * binding. Taps on one frame layout go to the item click handler, and taps on one image view go to
 * the remove handler, both through ClickActionLambda with this adapter and holder. A
 * SwipeOpenListener tied to the adapter is added to the swipe layout.
 */
package reward.list

import app.ui.callbacks2.ClickActionLambda
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.daimajia.swipe.SwipeLayout
import app.binding.SwipeItemBinding
import app.tracklist.SwipeOpenListener
import app.helpers.onClick

class MessageViewHolder(adapter: MessageAdapter, view: View, onClickListener: MessageClickHandler, onRemoveListener: MessageClickHandler) : RecyclerView.ViewHolder(view) {

    val binding: SwipeItemBinding

    init {
        // Returns Nothing, so it can sit on the right side of ?: and every lookup keeps a non-null
        // type.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val layout = ViewBindings.findChildViewById<FrameLayout>(view, 2131362478) ?: missingView(2131362478)
        val layout1 = ViewBindings.findChildViewById<FrameLayout>(view, 2131362496) ?: missingView(2131362496)
        val layout2 = ViewBindings.findChildViewById<FrameLayout>(view, 2131362527) ?: missingView(2131362527)
        val view1 = ViewBindings.findChildViewById<ImageView>(view, 2131362743) ?: missingView(2131362743)
        // Required by the layout, but not kept in the binding
        ViewBindings.findChildViewById<ImageView>(view, 2131362763) ?: missingView(2131362763)
        val view3 = ViewBindings.findChildViewById<ImageView>(view, 2131362806) ?: missingView(2131362806)
        val layout3 = ViewBindings.findChildViewById<RelativeLayout>(view, 2131363580) ?: missingView(2131363580)
        // An unchecked cast: the inflated root has to be a SwipeLayout, or a ClassCastException is
        // thrown.
        val layout4 = view as SwipeLayout
        val view4 = ViewBindings.findChildViewById<TextView>(view, 2131364004) ?: missingView(2131364004)
        val view5 = ViewBindings.findChildViewById<TextView>(view, 2131364030) ?: missingView(2131364030)
        val view6 = ViewBindings.findChildViewById<TextView>(view, 2131364262) ?: missingView(2131364262)
        val binding: SwipeItemBinding = SwipeItemBinding(layout4, layout, layout1, layout2, view1, view3, layout3, layout4, view4, view5, view6)
        this.binding = binding
        // Tapping the surface of an opened row closes it.
        layout4.setClickToClose(true)
        layout1.onClick(ClickActionLambda(adapter, this, onClickListener, null, 27))
        view1.onClick(ClickActionLambda(adapter, this, onRemoveListener, null, 27))
        val swipeListener: SwipeOpenListener = SwipeOpenListener(adapter, 3)
        layout4.addSwipeListener(swipeListener)
    }
}
