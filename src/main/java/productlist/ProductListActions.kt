package productlist

import app.bottomsheet.AddToPlaylistDialog
import com.galraro.presentation.productlist.view.ProductListActivity

/**
 * Set-up run when a view of the product list screen is shown; [kind] picks the view. 0: the
 * create-playlist button of the user's playlists page opens the create dialog, and the new playlist
 * goes to the top of the list.
 */
class ProductListActions(val activity: ProductListActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> activity.binding.createPlaylistButton.setOnClickListener {
                AddToPlaylistDialog(activity, isCreate = true, onResult = { playlist -> activity.insertProduct(playlist) }).show()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
