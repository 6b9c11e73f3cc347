package app.feed.receivers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemFooterBinding

/** The loading row at a list's end; each time it comes on screen it asks for the next page. */
class FooterViewHolder(itemView: View, onLoadMore: (() -> Unit)? = null) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemFooterBinding.bind(itemView)

    init {
        if (onLoadMore != null) {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = onLoadMore()
                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }
}
