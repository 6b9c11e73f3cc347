/*
 * Holds the selectable carousel item. A safe click on the root goes to the page click listener
 * through ClickActionLambda with code 13. Each of the four control buttons goes to the item-action
 * listener through a SeekHostFragment built with this adapter, this holder and a distinct code
 * from 0 to 3. The root is sized once to the adapter's item dimensions.
 */
package app.landing

import android.view.View
import app.binding.CollapsedPlayerBinding
import app.dispatch2.AlbumHost
import app.landing.PageSelectionCoroutine as SeekHostFragment
import app.ui.callbacks2.ClickActionLambda
import com.galraro.data.page.model.Page
import crash.session.setOnSafeClick

class PageCursor(
    adapter: PageAdapter,
    itemView: View,
    onClickListener: (Page) -> Unit,
    onItemActionListener: ((Any?, Any?) -> Unit)?
) : AlbumHost(itemView) {
    val binding = CollapsedPlayerBinding.bind(itemView)

    init {
        binding.root.setOnSafeClick(ClickActionLambda(adapter, this, onClickListener, null, 13))
        binding.expandBtn.setOnSafeClick(SeekHostFragment(adapter, this, onItemActionListener, null, 0))
        binding.skipBtn.setOnSafeClick(SeekHostFragment(adapter, this, onItemActionListener, null, 1))
        binding.previousBtn.setOnSafeClick(SeekHostFragment(adapter, this, onItemActionListener, null, 2))
        binding.playPauseBtn.setOnSafeClick(SeekHostFragment(adapter, this, onItemActionListener, null, 3))

        // Set only at creation, so a later change to the adapter's itemHeight reaches only holders
        // created after it.
        binding.root.layoutParams.width = adapter.itemWidth
        binding.root.layoutParams.height = adapter.itemHeight
    }

    /** The holder's place in the adapter's pages at the moment of asking (its layout position). */
    fun position(): Int = layoutPosition
}
