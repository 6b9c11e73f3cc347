/*
 * Holds one swipeable profile row for a RecyclerView. At construction it looks up each required
 * child view, throws NullPointerException naming any missing id, and bundles the views into a
 * MultiLayoutBinding. It then passes the remove area, the edit button and the remove button to
 * facialStrength, each with a ClickActionLambda carrying the matching listener, the adapter and
 * this holder. Finally it adds SwipeOpenListener to the swipe layout.
 */
package app.myprofile.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiLayoutBinding
import androidx.viewbinding.ViewBindings
import app.tracklist.SwipeOpenListener
import app.ui.callbacks2.ClickActionLambda
import com.daimajia.swipe.SwipeLayout
import com.google.android.material.imageview.ShapeableImageView
import com.galraro.R
import crash.session.facialStrength

/**
 * The row view v must itself be a SwipeLayout, because init casts it to one.
 */
class ProfileViewHolder internal constructor(cb: FenriRixAdapter,
                        v: View,
                        onClickListener: ErrorAction,
                        onEditProfileListener: ErrorAction,
                        onRemoveProfileListener: ErrorAction) : RecyclerView.ViewHolder(v) {

    /**
     * Built once in init and never replaced; the swipe root is passed to it twice, as the first
     * and the last argument.
     */
    val binding: MultiLayoutBinding

    init {
        // Required view; only its presence is checked
        ViewBindings.findChildViewById(v, R.id.bottom_wrapper) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.bottom_wrapper))
        val btnEdit = ViewBindings.findChildViewById(v, R.id.btn_edit) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.btn_edit))
        val btnRemove = ViewBindings.findChildViewById(v, R.id.btn_remove) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.btn_remove))
        val tvName = ViewBindings.findChildViewById(v, R.id.tv_name) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.tv_name))
        val tvRemaining = ViewBindings.findChildViewById(v, R.id.tv_remaining) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.tv_remaining))
        val ivProfile = ViewBindings.findChildViewById(v, R.id.iv_profile) as ShapeableImageView?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.iv_profile))
        val layoutRemove = ViewBindings.findChildViewById(v, R.id.layout_remove) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.layout_remove))
        // The cast throws ClassCastException if the row layout's root is not a SwipeLayout.
        val swipe = v as SwipeLayout
        binding = MultiLayoutBinding(swipe, btnEdit, btnRemove, tvName, tvRemaining, ivProfile, layoutRemove, swipe)

        // setClickToClose lets a tap on the row surface close an open swipe.
        binding.swipe.setClickToClose(true)
        // Codes 15, 16 and 17 tell the three ClickActionLambda instances apart. Each is paired
        // with its own listener and receives both the adapter and this holder.
        binding.layoutRemove.facialStrength(ClickActionLambda(onClickListener, cb, this, null, 15))
        binding.btnEdit.facialStrength(ClickActionLambda(onEditProfileListener, cb, this, null, 16))
        binding.btnRemove.facialStrength(ClickActionLambda(onRemoveProfileListener, cb, this, null, 17))

        // SwipeOpenListener code 1 receives only the adapter, not this holder.
        binding.swipe.addSwipeListener(SwipeOpenListener(cb, 1))
    }
}
