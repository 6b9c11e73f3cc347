/*
 * Gives GridLayoutManager the number of columns each item takes on five screens, picked by type.
 * Each branch reads its screen's current adapter and widens only particular view types. Every
 * other item, and any position whose adapter is missing or of another class, takes one column.
 */
package app.landing

import android.view.KeyEvent
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.list.RetryAdapter as ArtistBannerAdapter
import app.ui.list.ActionHeaderAdapter as ArtistHeaderAdapter
import app.ui.list.TextAdapter as ArtistTitleAdapter
import app.artist.SelectableArtistAdapter as ArtistSelectionAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.library.adapter.ProductListAdapter as ProductAdapter
import app.search.ui.SearchGridAdapter as SearchCategoryAdapter
import com.galraro.presentation.artist.view.ArtistSelectionActivity
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import com.galraro.presentation.search.view.SearchCategoryActivity

// Span sizes for the grids of several screens; [type] selects the screen.
class RecyclerItemSpanLookup(
    val host: KeyEvent.Callback,
    val type: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (type) {
            0 -> {
                val adapter = (host as ProductListView).binding.recyclerView.adapter
                // Here the grid has two columns. A product item of view type 0 takes both, and
                // everything else takes one.
                if (adapter == null || adapter !is ProductAdapter || adapter.getItemViewType(position) != 0) 1 else 2
            }
            1 -> {
                val activity = host as ProductListActivity
                val adapter = activity.binding.recyclerView.adapter
                // The width follows the activity's numColumns. For example, with numColumns 3 a
                // type-0 product spans 3 and the rest span 1.
                if (adapter != null && adapter is ProductAdapter && adapter.getItemViewType(position) == 0) activity.numColumns else 1
            }
            2 -> {
                val adapter = (host as ArtistSelectionActivity).binding.artistsList.adapter
                if (adapter == null || adapter !is ArtistSelectionAdapter || adapter.getItemViewType(position) != 0) 1 else 2
            }
            3 -> {
                val adapter = (host as HPArtistActivity).binding.recycler.adapter as ConcatAdapter
                // A ConcatAdapter maps the grid position to the child adapter that holds it and
                // that adapter's own position. Here the adapter must be a non-null ConcatAdapter,
                // or the cast throws.
                val pair = adapter.getWrappedAdapterAndPosition(position)
                val first = pair.first
                val second = pair.second
                if (first is ArtistHeaderAdapter || first is ArtistTitleAdapter || first is ArtistBannerAdapter) {
                    2
                } else if (first is ProductAdapter && first.getItemViewType(second!!) == 0) {
                    2
                } else {
                    1
                }
            }
            else -> {
                val activity = host as SearchCategoryActivity
                val adapter = activity.binding.recycler.adapter
                // Only view type 33 of the search adapter spans the activity's spanCount, and
                // every other item spans 1.
                if (adapter != null && adapter is SearchCategoryAdapter && adapter.getItemViewType(position) == 33) activity.spanCount else 1
            }
        }
    }
}
