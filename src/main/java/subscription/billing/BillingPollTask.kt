/*
 * A TimerTask whose run branches on kind. Kind 0 invokes a TimerHolder's action, and kind 1 posts
 * PresenterCallbacks for a PlaylistDialog through ViewUtils.runOnUiThread. Any other kind advances
 * a SubscribeProcessActivity's retry counter and may re-query its transaction. The target is cast
 * without a check, so a kind paired with the wrong target type throws ClassCastException.
 */
package subscription.billing

import app.bottomsheet.PlaylistDialog
import app.bottomsheet.PresenterCallbacks
import app.helpers.ViewUtils
import app.helpers.ViewUtils.runOnUiThread as openPlaylistSource
import app.subscription.flow.SubscribeProcessCallback
import com.galraro.presentation.subscription.view.SubscribeProcessActivity
import java.util.TimerTask

class BillingPollTask(
    private val target: Any,
    private val kind: Int,
) : TimerTask() {
    override fun run() {
        when (kind) {
            0 -> {
                val scheduled = target as TimerHolder
                scheduled.action.invoke()
                return
            }
            1 -> {
                val p = target as PlaylistDialog
                openPlaylistSource(p.context, PresenterCallbacks(p, 3))
                return
            }
            else -> {
                val r = target as SubscribeProcessActivity
                // Each run adds 5000, so starting from 0 the third run makes it 15000, and a query
                // is made only when that value appears in RETRY_DELAYS_MS.
                r.retryIndex += 5000L
                if (r.retryIndex in SubscribeProcessActivity.RETRY_DELAYS_MS) {
                    val presenter = r.presenter
                    val sub = presenter.subscribeSingle
                    // The earlier query's disposable is disposed before a new one replaces it, so
                    // its callbacks no longer reach the presenter.
                    if (sub != null) {
                        val disp = presenter.subscribeDisposable
                        disp?.dispose()
                    }
                    // Throws NullPointerException if the presenter has no transaction id yet.
                    val txn = presenter.transactionId!!
                    val single = ViewUtils.applySchedulers(presenter.subProcessFacade.packageRepository.getTransaction(txn))
                    presenter.subscribeSingle = single
                    presenter.subscribeDisposable = ViewUtils.subscribe(
                        single,
                        SubscribeProcessCallback(presenter, 0),
                        SubscribeProcessCallback(presenter, 1),
                    )
                }
                return
            }
        }
    }
}
