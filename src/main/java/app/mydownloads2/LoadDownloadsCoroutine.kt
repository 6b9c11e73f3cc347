package app.mydownloads2

import android.view.View
import app.auth.dialog.UpgradeDialog
import app.device.info.DeviceInfo
import app.helpers.fadeOut
import com.galraro.data.productlist.model.ProductListType
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import com.galraro.presentation.mydownloads.view.downloadsHint
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler of the my downloads screen; [kind] selects the action.
 */
class LoadDownloadsCoroutine(private val activity: MyDownloadsActivity, private val kind: Int) : suspend (CoroutineScope, View?) -> Unit {

    /**
     * Kinds 0, 1 and 5 to 7 open a download list; any kind above 7 opens the station list.
     */
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (kind) {
            0 -> activity.presenter.router.openProductList(ProductListType.MY_DOWNLOADS_ALBUMS)
            1 -> activity.presenter.router.openProductList(ProductListType.MY_DOWNLOADS_AUDIOBOOKS)
            2 -> {
                val presenter = activity.presenter
                val facade = presenter.myDownloadsFacade
                // Only users with the offline catalogue right may continue, others get the upgrade dialog
                if (facade.authentication.getToken()?.hasCatalogueOfflineRight ?: false) {
                    // The offline window is opened before the downloads are loaded, so the list is
                    // built in offline mode.
                    facade.applyOfflineDuration()
                    presenter.loadDownloads()
                } else {
                    UpgradeDialog(presenter.view, false).show()
                }
            }
            // isTaskRoot tells the presenter whether this screen is the last one in its task.
            3 -> activity.presenter.onSignOutRequested(activity.isTaskRoot)
            4 -> {
                // The hint is hidden, and its dismissal is stored as the string "true" so the
                // state lasts beyond this screen.
                fadeOut(activity.binding.downloadsHint)
                (activity.presenter.myDownloadsFacade.cacheHolder as DeviceInfo).preferences.putString("my_downloads_hint_status", true.toString())
            }
            5 -> activity.presenter.router.openProductList(ProductListType.MY_DOWNLOADS_PLAYLISTS)
            6 -> activity.presenter.router.openProductList(ProductListType.MY_DOWNLOADS_PODCASTS)
            7 -> activity.presenter.router.openProductList(ProductListType.MY_DOWNLOADS_SONGS)
            else -> activity.presenter.router.openProductList(ProductListType.MY_DOWNLOADS_STATIONS)
        }
    }

}
