/*
 * A no-argument function whose result depends on kind. Kind 0 inflates tv_home and wraps its views
 * in a TvHomeBinding; TvHomeFragment uses it for its lazy binding. Any other kind empties the
 * fragment's PageAdapter and returns Unit; showProgress uses it with kind 1 as a layout-ready
 * callback.
 */
package tv.home.view

import androidx.core.widget.NestedScrollView
import app.binding.TvHomeBinding
import app.landing.PageAdapter
import com.galraro.R

class HomeViewFactory(
    private val owner: TvHomeFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
    val w = owner
                // The layout is inflated without a parent, and the fragment returns the root from
                // onCreateView.
                val root = w.layoutInflater.inflate(R.layout.tv_home, null, false)
                // Each required child is looked up by ID. A missing one throws
                // NullPointerException naming its resource, so the layout and this constructor
                // must keep the same views.
                return TvHomeBinding(
                    root as NestedScrollView,
                    root.findViewById(R.id.contentView) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.contentView)}"),
                    root.findViewById(R.id.indicator) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.indicator)}"),
                    root.findViewById(R.id.frameLayout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.frameLayout)}"),
                    root.findViewById(R.id.linearLayout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.linearLayout)}"),
                    root.findViewById(R.id.button) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.button)}"),
                    root.findViewById(R.id.recyclerView) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.recyclerView)}"),
                )
            }
            else -> {
    val w = owner
                // This cast assumes the adapter set in onViewCreated. The page list is cleared in
                // place, and the full-change notification then makes the recycler view drop every
                // item.
                val adapter = w.binding.recyclerView.adapter as PageAdapter
                adapter.pages.clear()
                adapter.notifyDataSetChanged()
                return Unit
            }
        }
    }
}
