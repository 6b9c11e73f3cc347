package productlist

import android.view.View
import app.helpers.ViewUtils
import app.helpers.navHost
import com.galraro.presentation.productlist.view.ProductListActivity
import kotlinx.coroutines.CoroutineScope
import navigation.NavigationExtras
import kotlin.coroutines.Continuation

/**
 * Click handlers of the product list screen; [kind] picks the button. 0: the placeholder's action
 * button leads to the landing screen's home tab to find something to add. 1: the error view's retry
 * button loads the list again from its first page.
 */
class ClickActions(val activity: ProductListActivity, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (kind) {
            0 -> ViewUtils.startActivity(activity, ViewUtils.navHost(activity), false, NavigationExtras(12))
            1 -> {
                val presenter = activity.presenter
                presenter.offset = 1
                presenter.loadedItems.clear()
                activity.showLoadingState()
                presenter.loadNextPage()
                presenter.trackSubscription?.dispose()
                presenter.trackSubscription = presenter.subscribeTracks()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
