/*
 * Compact artist-card holder. It sends root clicks to the page listener with code 14, adds a
 * focus-change handler and sizes the root to the adapter's item width and height.
 */
package app.landing

import android.view.View
import app.binding.ArtistCardBinding
import app.dispatch2.AlbumHost
import app.login.facebook.FocusInputCoroutine
import app.ui.callbacks2.ClickActionLambda
import com.galraro.data.page.model.Page
import crash.session.setOnFocusChange
import crash.session.setOnSafeClick

class PageSmallViewHolder(adapter: PageAdapter, itemView: View, onClickListener: (Page) -> Unit) : AlbumHost(itemView) {
    val binding = ArtistCardBinding.bind(itemView)

    init {
        binding.root.setOnSafeClick(ClickActionLambda(adapter, this, onClickListener, null, 14))
        binding.root.setOnFocusChange(FocusInputCoroutine(this, null, 1))
        binding.root.layoutParams.run {
            width = adapter.itemWidth
            height = adapter.itemHeight
            // Assigning the edited params back makes the view request a layout with the new size.
            binding.root.layoutParams = this
        }
    }
}
