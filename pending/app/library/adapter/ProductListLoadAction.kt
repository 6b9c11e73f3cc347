/*
 * Routes a click on the product list to one of three actions chosen by the integer kind, all
 * through the activity's presenter. Kind 0 asks the presenter to set its offset and load with
 * reload on. Kind 1 resets paging and loads a page. Any other kind either puts the view into its
 * loading state or opens the add-to-playlist dialog, depending on a tier check.
 */
package app.library.adapter

import android.view.View
import app.bottomsheet.AddToPlaylistDialog
import com.galraro.data.user.UserRepositoryImpl
import com.galraro.presentation.productlist.view.ProductListActivity
import kotlinx.coroutines.CoroutineScope
import app.library.adapter.ProductListConfigurator as ProfilePresenter

/** Click actions of the product list: reload, restart paging, or open the add-to-playlist dialog. */
class ProductListLoadAction(
    val activity: ProductListActivity,
    val kind: Int,
) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(unused: CoroutineScope, unusedView: View) {
        when (kind) {
            0 -> {
                activity.presenter.setOffsetAndLoad(reload = true)
            }
            1 -> run {
                val presenter = activity.presenter
                // Page size is set to 1 and the loaded items are cleared before loadNextPage, so
                // the next page fills an empty list. The offset is read back from the presenter
                // only after that load call returns.
                presenter.pageSize = 1
                presenter.loadedItems.clear()
                presenter.loadNextPage()
                presenter.offset = presenter.currentOffset()
            }
            else -> run {
                val presenter = activity.presenter
                // Users below content tier 2 are locked out when the tier check is on
                val locked = presenter.settings.isTierCheckEnabled &&
                        ((presenter.facade.userRepository as UserRepositoryImpl).currentUser?.contentTier ?: 0) < 2
                // With the check on, a null current user counts as tier 0 and so is locked, while
                // tier 2 or more passes. With the check off nothing is locked. The cast needs the
                // repository to be a UserRepositoryImpl, or it throws.
                if (locked) {
                    val v = presenter.view
                    v.setLoading(true)
                } else {
                    val r = presenter.router
                    // The dialog gets the presenter's router, and its add callback is a
                    // ProfilePresenter built on that same router with kind 13.
                    AddToPlaylistDialog(
                        router = r,
                        onAddTrunk = ProfilePresenter(r, 13)
                    ).show()
                }
            }
        }
    }
}
