package app.feed.receivers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemFeedItemBinding

/** One feed entry row of [FeedAdapter]. */
class FeedItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemFeedItemBinding.bind(itemView)
}
