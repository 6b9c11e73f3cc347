package app.search.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LoadingBinding

/**
 * The loading row after the last search result; binding it asks for the next page. expanded
 * stretches it across the list, otherwise it keeps its width. Either way it wraps its height.
 */
class DefaultViewHolder(binding: LoadingBinding, expanded: Boolean) : app.dispatch2.AlbumHost(binding.root) {
    init {
        itemView.layoutParams?.let { params ->
            if (expanded) params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.requestLayout()
        }
    }
}
