/*
 * Wraps a ContentView list in pull-to-refresh. The constructor inflates the layout, adds it as a
 * child, checks that the content view is present, and builds the binding from the root and the
 * list. It then colors the refresh spinner, registers a refresh listener bound to this view, and
 * adds a ContentRowItem for the list to the base layout's lifecycle components.
 */
package app.content.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.RefreshableContentBinding
import app.auth.dialog.ActivityListeners as RefreshListener
import app.ui.host.ContentRowItem
import app.ui.host.LifecycleFrameLayout
import com.galraro.R
import com.galraro.data.page.model.Content
import com.galraro.presentation.contents.view.ContentView

class RefreshableContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleFrameLayout(context, attrs) {

    val binding: RefreshableContentBinding
    var content: Content? = null

    init {
        // Because attachToRoot is false, inflate returns the layout's own root rather than this
        // view, and the cast below relies on that.
        val view = LayoutInflater.from(context).inflate(R.layout.refreshable_content, this, false)
        addView(view)

        val recyclerView = view.findViewById<ContentView>(R.id.contentView)
        if (recyclerView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.contentView)))
        }

        // The layout's root element must itself be a SwipeRefreshLayout, or this cast throws
        // ClassCastException.
        val layout = view as SwipeRefreshLayout
        binding = RefreshableContentBinding(layout, recyclerView, layout)
        layout.setProgressBackgroundColorSchemeResource(R.color.pureBlack)
        layout.setColorSchemeResources(R.color.colorPrimary)
        layout.setOnRefreshListener(RefreshListener(this, 4))
        lifecycleComponents.add(ContentRowItem(recyclerView, null, 6))
    }
}
