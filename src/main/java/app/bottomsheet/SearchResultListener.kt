/*
 * A single-argument callback is routed to one of four AddProductSearchView listeners, chosen by
 * index. Index 0 adds a SearchResult, 1 removes by position, 2 starts a track preview and any
 * other value stops it.
 */
package app.bottomsheet

import com.galraro.data.search.model.SearchResult
import com.galraro.data.search.model.TrackSearchResult

class SearchResultListener(val view: AddProductSearchView, val index: Int) : (Any?) -> Unit {
    override operator fun invoke(arg: Any?) {
        when (index) {
            0 -> {
                val result = arg as SearchResult
                view.onAddProductListener?.invoke(view.binding.resultsList.adapter as SearchResultsAdapter, result)
            }
            1 -> {
                val position = arg as Int
                view.onRemoveAlbumListener?.invoke(view.binding.resultsList.adapter as SearchResultsAdapter, position)
            }
            2 -> {
                val result = arg as TrackSearchResult
                view.onStartPreviewListener?.invoke(result)
            }
            else -> {
                // The cast still throws ClassCastException for other types, even though the value
                // is unused.
                arg as TrackSearchResult
                view.onStopPreviewListener?.invoke()
            }
        }
    }
}
