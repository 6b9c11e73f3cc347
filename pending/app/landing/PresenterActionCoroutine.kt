/*
 * Turns a click on the landing screen into one presenter call or one activity launch, chosen by
 * the fixed stateIndex. Branches 0 to 4, 13 and any other value call presenter methods. Branch 5
 * checks the current token's catalogue-sync right first. Branches 6 to 12 launch a screen only
 * while the matching row of owner.binding is visible. Each launch gets its context from the
 * presenter's view cast to ProductListView and passes an extras initializer built from a fixed
 * number.
 */
package app.landing

import android.view.View
import app.auth.dialog.UpgradeDialog
import app.helpers.isVisible
import app.helpers.startActivity
import app.feed.receivers.IntentExtraSetter as TitleExtras
import app.actions.NavigationFunction as ActivityExtras
import app.landing.ProductListActions2 as ProductListExtras
import com.galraro.presentation.main.view.RecentActivity
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import kotlinx.coroutines.CoroutineScope

// Click action of the landing view; [stateIndex] selects which action runs.
class PresenterActionCoroutine(val owner: ProductListView, val stateIndex: Int) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        // Each branch does exactly one thing. 13 calls onShuffleClick, and every value outside 0
        // to 13, negatives included, falls to onEditClick.
        when (stateIndex) {
            0 -> owner.presenter.onSearchClick()
            1 -> owner.presenter.onSettingsClick()
            2 -> owner.presenter.onProfileClick()
            3 -> owner.presenter.onNotificationsClick()
            4 -> owner.presenter.onCreatePlaylistClick()
            5 -> {
                val presenter = owner.presenter
                // A missing token counts as no right, so without a current token the click shows
                // the upgrade dialog instead of opening downloads.
                val validAndRights = presenter.repository.authStore.currentToken()?.hasCatalogueSyncRight ?: false
                if (!validAndRights) {
                    // The dialog takes its context from attachedView() and the other branch from
                    // view(). Both must be a ProductListView or the cast throws.
                    UpgradeDialog((presenter.attachedView() as ProductListView).context, false).show()
                } else {
                    (presenter.view() as ProductListView).context.startActivity(
                        MyDownloadsActivity::class,
                        init = ActivityExtras(24)
                    )
                }
            }
            6 -> {
                // Branches 6 to 12 are gated on a row's visibility, so a click that arrives while
                // that row is hidden is ignored.
                if (owner.binding.recentlyPlayedRow.isVisible()) {
                    (owner.presenter.view() as ProductListView).context.startActivity(
                        RecentActivity::class,
                        init = ActivityExtras(25)
                    )
                }
            }
            7 -> {
                // Branches 7, 8, 9 and 11 differ only in the row they check and the number passed
                // to ProductListExtras together with the view.
                if (owner.binding.likedTracksRow.isVisible()) {
                    val listView = owner.presenter.view() as ProductListView
                    listView.context.startActivity(
                        ProductListActivity::class,
                        init = ProductListExtras(listView, 19)
                    )
                }
            }
            8 -> {
                if (owner.binding.likedAlbumsRow.isVisible()) {
                    val listView = owner.presenter.view() as ProductListView
                    listView.context.startActivity(
                        ProductListActivity::class,
                        init = ProductListExtras(listView, 18)
                    )
                }
            }
            9 -> {
                if (owner.binding.likedPlaylistsRow.isVisible()) {
                    val listView = owner.presenter.view() as ProductListView
                    listView.context.startActivity(
                        ProductListActivity::class,
                        init = ProductListExtras(listView, 10)
                    )
                }
            }
            10 -> {
                if (owner.binding.offlineMixRow.isVisible()) {
                    val listView = owner.presenter.view() as ProductListView
                    // Unlike the other list launches, this one passes TitleExtras a title string
                    // read by resource id, plus the number 4.
                    val title = listView.context.getString(2131953054)
                    listView.context.startActivity(
                        ProductListActivity::class,
                        init = TitleExtras(title, 4)
                    )
                }
            }
            11 -> {
                if (owner.binding.likedArtistsRow.isVisible()) {
                    val listView = owner.presenter.view() as ProductListView
                    listView.context.startActivity(
                        ProductListActivity::class,
                        init = ProductListExtras(listView, 5)
                    )
                }
            }
            12 -> {
                // Same target as branch 6, with a different extras number.
                if (owner.binding.recentlyAddedRow.isVisible()) {
                    (owner.presenter.view() as ProductListView).context.startActivity(
                        RecentActivity::class,
                        init = ActivityExtras(26)
                    )
                }
            }
            13 -> owner.presenter.onShuffleClick()
            else -> owner.presenter.onEditClick()
        }
    }
}
