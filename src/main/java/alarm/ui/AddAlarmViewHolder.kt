/*
 * Holds one track row of TrackListAdapter. It finds the two title TextViews in the row and wraps
 * them in a LabelRowBinding, which the adapter fills on bind. A tap on the row calls the handler
 * with the track held at the holder's current position.
 */
package alarm.ui

import app.binding.LabelRowBinding
import app.helpers.onClick

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.galraro.R

/**
 * Track list item
 *
 */
class AddAlarmViewHolder(trackListAdapter: TrackListAdapter,
                         view: View,
                         onClickListener: UiActionHandler) : RecyclerView.ViewHolder(view) {

    val binding: LabelRowBinding

    init {
        // Each lookup throws a NullPointerException naming the missing resource if the inflated
        // row lacks that child.
        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))
        val secondTitleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title2))
        // the last argument picks the layout variant of the shared binding class
        binding = LabelRowBinding(view as LinearLayout, titleView, secondTitleView, 0)

        binding.rootView.onClick {
            // adapterPosition is -1 (RecyclerView.NO_POSITION) while the row is being removed or
            // laid out, so such taps are dropped rather than indexing tracks with -1.
            if (adapterPosition < 0) return@onClick
            trackListAdapter.tracks[adapterPosition]?.run {
                onClickListener(this)
            }
        }
    }
}
