/*
 * Builds an album list row from an inflated row view, binding it and wiring its click handlers
 * once, during construction. A tap goes to the product click handler. A long press goes to the
 * album lambda, but only when the adapter allows it.
 */
package app.album.dialog

import app.dispatch2.AlbumHost as ItemViewHolder
import android.view.View
import android.widget.LinearLayout
import app.binding.SwipeItemBinding
import com.galraro.data.album.model.Album
import app.ui.callbacks2.ClickActionLambda
import app.content.layout.ProductClickHandler
import app.helpers.ViewUtils

class AlbumItemViewHolder(
    adapterUpdate: AlbumAdapter,
    itemView: View,
    onClickListener: ProductClickHandler,
    onLongClickAction: (Album) -> Unit
) : ItemViewHolder(itemView) {

    val binding = SwipeItemBinding.bind(itemView)

    /**
     * The cast requires the row's root view to be a LinearLayout; any other view type makes
     * construction throw ClassCastException.
     */
    init {
        (itemView as LinearLayout?)?.let { swipeLayout ->
            ViewUtils.onClick(
                swipeLayout,
                ClickActionLambda(
                    onClickListener,
                    adapterUpdate,
                    this,
                    null,
                    25
                )
            )
            // Both adapter flags are read only once, here, so changing them later leaves rows that
            // already exist unchanged.
            if (adapterUpdate.config.longPressEnabled && !adapterUpdate.showCounts) {
                ViewUtils.onLongClick(
                    swipeLayout,
                    ClickActionLambda(
                        onLongClickAction,
                        adapterUpdate,
                        this,
                        null,
                        26
                    )
                )
            }
        }
    }
}
