/*
 * Turns one MyMusicView action, chosen by a task code fixed at construction, into navigation or a
 * reload. Most branches start ProductListActivity with a ProductListIntentLambda made from the
 * presenter's router and a per-task number. Other branches hand off to presenter open methods or
 * reset the library's paging state and reload it. One branch gates the downloads screen on the
 * token's catalogue-sync right and, when reward offline is enabled, on remaining reward time.
 */
package app.landing

import android.view.View
import com.galraro.data.user.UserRepository
import com.galraro.presentation.main.view.RecentActivity
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import com.galraro.presentation.rewardoffline.view.RewardOfflineActivity
import app.actions.NavigationFunction as IntentConfigLambda
import app.landing.ProductListActions as ProductListIntentLambda
import app.feed.receivers.IntentExtraSetter
import app.helpers.hide
import app.helpers.isVisible as isViewVisible
import app.helpers.startActivity
import app.helpers.show
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the MyMusicView whose presenter, router and binding every branch reads, plus the task code
 * that picks the branch; repeated invocations always take the same branch.
 */
class PlaylistActionSuspendLambda(
    private val listener: MyMusicView, private val task: Int,
) : suspend (CoroutineScope, View?) -> Unit {

    /**
     * Neither scope nor view is read; each branch reaches everything through listener, so the
     * result does not depend on which view triggered it.
     */
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (task) {
            0 -> {
                listener.presenter.openFavouriteArtists()
            }
            1 -> {
                val presenter = listener.presenter
                // Paging state is reset before loadLibrary is called, so that call sees page 1, an
                // empty item list and no earlier response.
                presenter.items.clear()
                presenter.page = 1
                presenter.lastResponse = null
                val binding = presenter.view.binding
                // The loading indicator and overlay are shown, and the favourites groups and the
                // audiobooks see-all link are hidden, until the reload repopulates the screen.
                binding.pbLoading.show(null)
                binding.loadingOverlay.show(null)
                binding.flSeeAllFavouriteAudiobooks.hide(null)
                binding.favouriteAudiobooksGroup.hide(null)
                binding.favouriteTracksGroup.hide(null)
                binding.favouritePlaylistsGroup.hide(null)
                presenter.loadLibrary()
            }
            2 -> {
                listener.presenter.openFavouriteStations()
            }
            3 -> {
                // This branch and tasks 4, 6, 7, 8 and 10 start ProductListActivity in the same
                // way, differing only in the number given to ProductListIntentLambda; tasks 12, 14
                // and 16 do the same behind a visibility check.
                val router = listener.presenter.router
                val context = router.context
                context.startActivity(ProductListActivity::class, ProductListIntentLambda(router, 11), 2)
            }
            4 -> {
                val router = listener.presenter.router
                val context = router.context
                context.startActivity(ProductListActivity::class, ProductListIntentLambda(router, 1), 2)
            }
            5 -> {
                val router = listener.presenter.router
                // Unlike the other product-list branches, the intent is set up by
                // IntentExtraSetter with a title read from the router context's string resources,
                // not by ProductListIntentLambda.
                val title = router.context.getString(2131953054)
                val context = router.context
                context.startActivity(ProductListActivity::class, IntentExtraSetter(title, 5), 2)
            }
            6 -> {
                val router = listener.presenter.router
                val context = router.context
                context.startActivity(ProductListActivity::class, ProductListIntentLambda(router, 17), 2)
            }
            7 -> {
                val router = listener.presenter.router
                val context = router.context
                context.startActivity(ProductListActivity::class, ProductListIntentLambda(router, 14), 2)
            }
            8 -> {
                val router = listener.presenter.router
                val context = router.context
                context.startActivity(ProductListActivity::class, ProductListIntentLambda(router, 12), 2)
            }
            9 -> {
                listener.presenter.openProductList()
            }
            10 -> {
                val router = listener.presenter.router
                val context = router.context
                context.startActivity(ProductListActivity::class, ProductListIntentLambda(router, 13), 2)
            }
            11 -> {
                val presenter = listener.presenter
                val facade = presenter.targetUrl
                val tokenData = facade.tokenStore.currentToken()
                // A missing token is treated the same as a token without hasCatalogueSyncRight:
                // the view is asked to show content or a dialog, and no screen is started.
                if (tokenData == null || !tokenData.hasCatalogueSyncRight) {
                    presenter.view.showContentOrDialog(false)
                } else {
                    // Users without an active subscription need remaining reward time to open downloads
                    if (presenter.activity.rewardOfflineEnabled) {
                        val data = facade.userRepository as UserRepository
                        // Only users whose currentMessage does not report an active subscription
                        // reach the reward-time check; a null currentMessage counts as no
                        // subscription.
                        if (data.currentMessage?.hasActiveSub != true) {
                            val user = facade.userRepository as UserRepository
                            val hasActiveSub = user.currentMessage?.hasActiveSub ?: false
                            val remainingMillis = if (hasActiveSub) {
                                facade.multipleLogin.clearRewardOfflineTimestamp()
                                0L
                            } else {
                                facade.multipleLogin.getRewardOfflineRemainingMillis()
                            }
                            // Zero or negative time left, for example -500, opens
                            // RewardOfflineActivity and returns before downloads are opened;
                            // 120000 left falls through to MyDownloadsActivity.
                            if (remainingMillis <= 0L) {
                                val router = presenter.router
                                router.context.startActivity(RewardOfflineActivity::class, null, 4)
                                return
                            }
                        }
                    }
                    val router = presenter.router
                    // Reached when the token check passes and reward offline is disabled, the user
                    // has an active subscription, or reward time remains.
                    router.context.startActivity(MyDownloadsActivity::class, IntentConfigLambda(28), 2)
                }
            }
            12 -> {
                // The see-all branches 12, 14, 15 and 16 do nothing while their layout is not
                // visible, so a tap on a hidden link opens no list.
                if (listener.binding.flSeeAllFavouriteTracks.isViewVisible()) {
                    val router = listener.presenter.router
                    val context = router.context
                    context.startActivity(ProductListActivity::class, ProductListIntentLambda(router, 6), 2)
                }
            }
            13 -> {
                val router = listener.presenter.router
                val context = router.context
                context.startActivity(RecentActivity::class, null, 6)
            }
            14 -> {
                if (listener.binding.flSeeAllFavouriteAlbums.isViewVisible()) {
                    val router = listener.presenter.router
                    val context = router.context
                    context.startActivity(ProductListActivity::class, ProductListIntentLambda(router, 15), 2)
                }
            }
            15 -> {
                val layout = listener.binding.flSeeAllFavouriteAudiobooks
                if (layout.isViewVisible()) {
                    listener.presenter.openProductList()
                }
            }
            16 -> {
                if (listener.binding.flSeeAllFavouritePlaylists.isViewVisible()) {
                    val router = listener.presenter.router
                    val context = router.context
                    context.startActivity(ProductListActivity::class, ProductListIntentLambda(router, 10), 2)
                }
            }
            17 -> {
                listener.presenter.openFavouritePodcasts()
            }
            else -> {
                // Any task value not listed above, including negatives and values over 17, lands
                // here and opens the favourite videos.
                listener.presenter.openFavouriteVideos()
            }
        }
    }
}
