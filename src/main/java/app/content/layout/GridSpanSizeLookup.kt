/*
 * Sets how many grid columns each cell spans. With kind 0, an AlbumAdapter item of view type 0
 * spans 3 columns. With any other kind, a ProductListAdapter item of view type 0 spans 2 columns.
 * Every other cell spans 1, including when the adapter is of another class or null.
 */
package app.content.layout

import androidx.recyclerview.widget.GridLayoutManager
import app.album.dialog.AlbumAdapter
import app.library.adapter.ProductListAdapter
import com.galraro.presentation.common.FadingEdgeRecyclerView

class GridSpanSizeLookup(
    private val recyclerView: FadingEdgeRecyclerView,
    private val kind: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (kind) {
            0 -> {
                // albums
                val adapter = recyclerView.adapter
                // The adapter is fetched on each call, so replacing it on the RecyclerView takes
                // effect without building a new lookup.
                if (adapter is AlbumAdapter && adapter.getItemViewType(position) == 0) {

                    3
                } else {
                    1
                }
            }

            else -> {
                // product lists
                val adapter = recyclerView.adapter
                if (adapter is ProductListAdapter && adapter.getItemViewType(position) == 0) {

                    2
                } else {
                    1
                }
            }
        }
    }
}
