/*
 * Row view holder that wraps a FrameLayout item and builds its binding from the root and a
 * required star image. It makes the whole row clickable through the safe-click wrapper and sizes
 * the row from the adapter's item dimensions.
 */
package app.landing

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.dispatch2.AlbumHost
import androidx.viewbinding.ViewBindings
import app.binding.SwitchableLayoutBinding
import app.ui.callbacks2.ClickActionLambda
import com.galraro.R
import com.galraro.data.page.model.Page
import crash.session.setOnSafeClick as safeSetOnClickListener

class PlaylistRowViewHolder(adapter: PageAdapter, view: View, onClickListener: (Page) -> Unit) : AlbumHost(view) {

    val binding: SwitchableLayoutBinding

    init {
        val layout = view as FrameLayout

        // A layout without star_imageview fails at once with a NullPointerException that names the
        // missing resource.
        val star = ViewBindings.findChildViewById<ImageView>(view, R.id.star_imageview)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.star_imageview)}")

        binding = SwitchableLayoutBinding(layout, layout, star, 7)

        layout.safeSetOnClickListener(ClickActionLambda(adapter, this, onClickListener, null, 12))
        // Width and height come from the adapter and overwrite the inflated layout params, which
        // must already exist on the view.
        view.layoutParams.width = adapter.itemWidth
        view.layoutParams.height = adapter.itemHeight
    }
}
