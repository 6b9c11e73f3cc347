package app.bottomsheet

import app.binding.LoadingCardBinding
import com.galraro.data.search.model.TrackSearchResult

/** On-show action of a search result row's frame: draws the row's preview state and progress. */
class GridHostFragment(
    private val binding: LoadingCardBinding,
    private val item: TrackSearchResult,
    private val adapter: SearchResultsAdapter
) : () -> Unit {
    override fun invoke() = PreviewItem.bindFrame(binding, item, adapter)
}
