package app.search.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.VariantViewBinding
import app.helpers.onClick

/** A search results heading; a tap on it reports its category, looked up when tapped. */
class CategoryViewHolder(
    adapter: BaseSearchResultsAdapter,
    val binding: VariantViewBinding,
    onClickListener: (Any) -> Any?
) : app.dispatch2.AlbumHost(binding.getRoot()) {
    init {
        binding.getRoot().onClick { absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onClickListener(adapter.items[it]) } }
    }
}
