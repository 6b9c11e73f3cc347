/*
 * Shows a single placeholder row in a RecyclerView, inflated from a fixed layout, with nothing
 * ever bound to it.
 */
package app.playlist2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.feed.receivers.ItemSizeViewHolder

class SkeletonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService("layout_inflater") as LayoutInflater
        val root = inflater.inflate(2131558675, parent, false) as LinearLayout
        // The lookup only checks that the layout contains the expected TextView and does not keep
        // the view. If the TextView is missing, it throws NullPointerException naming the
        // resource.
        ViewBindings.findChildViewById<TextView>(root, 2131364178) ?: run {
            val resourceName = root.resources.getResourceName(2131364178)
            throw NullPointerException(
                "Missing required view with ID: " +
                    resourceName,
            )
        }
        return ItemSizeViewHolder(root)
    }

    /**
     * Binding does nothing, since the one row carries no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
