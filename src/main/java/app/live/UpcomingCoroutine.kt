/*
 * Handles the two click actions of the upcoming live show screen, and does nothing in either case
 * while the presenter has no show. Action 0 restarts the product load for the current show, and
 * any other action opens the product list for that show. UpcomingCoroutine holds the activity and
 * the action and forwards each call to upcomingCoroutine.
 */
package app.live

import android.view.View
import app.helpers.startActivity
import app.intent.MultiActionLambda as ProductListExtras
import app.productlist.ProductListBaseAdapter
import com.galraro.presentation.live.view.LiveShowUpcomingActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.upcomingCoroutine(
    action: Int,
    activity: LiveShowUpcomingActivity,
    view: View
) {
    when (action) {
        0 -> {
            val presenter = activity.presenter
            val liveShow = presenter.show
            if (liveShow != null) {
                val notifySubscription = presenter.productsDisposable
                // The earlier products subscription is disposed first, so it is not dropped
                // undisposed when productsDisposable is overwritten below.
                if (notifySubscription != null) {
                    notifySubscription.dispose()
                }
                // The new load is keyed by the show's parentId and stringIdField, and it is
                // subscribed at once on the next line.
                presenter.productsSingle = presenter.loadProducts(liveShow.parentId, liveShow.stringIdField)
                presenter.productsDisposable = presenter.subscribeProducts()
            }
        }
        else -> {
            val presenter = activity.presenter
            val liveShow = presenter.show
            if (liveShow != null) {
                val router = presenter.router
                val adapter = router.binding.liveShowUpcomingList.adapter as ProductListBaseAdapter
                // When the upcoming list has no items, the click is ignored.
                if (!adapter.items.isEmpty()) {
                    router.startActivity(ProductListActivity::class, ProductListExtras(2, router, liveShow), 2)
                }
            }
        }
    }
}

/** The click handler of the upcoming show screen's views: runs [upcomingCoroutine] with [action]. */
class UpcomingCoroutine(
    private val activity: LiveShowUpcomingActivity,
    completion: kotlin.coroutines.Continuation<*>?,
    private val action: Int
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) = scope.upcomingCoroutine(action, activity, view!!)
}
