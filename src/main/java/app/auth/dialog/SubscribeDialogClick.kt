/*
 * Handles the positive buttons of SubscribeActivity's dialogs. Mode 0 finishes the activity
 * through the presenter's router, and any other mode calls getMerchants. That request is kept on
 * the presenter as cancelObservable and its subscription as cancelDisposable. While an observable
 * is stored, a second click starts nothing.
 */
package app.auth.dialog

import android.content.DialogInterface
import mappers.ViewHandler as ChainMapper
import app.helpers.ViewUtils.finishActivity
import app.subscription.flow.SubscribeCallback
import app.helpers.applySchedulers
import app.helpers.ViewUtils.subscribe as subscribeBy
import com.galraro.presentation.subscription.view.SubscribeActivity

/** Dialog button clicks for SubscribeActivity; [mode] selects which one runs. */
class SubscribeDialogClick(
    val activity: SubscribeActivity,
    val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(p1: DialogInterface?, p2: Int) {
        val b = activity
        when (mode) {
            0 -> finishActivity(b.presenter.router)
            else -> {
                val g = b.presenter
                if (g.cancelObservable == null) {
                    val obs = g.subscribeFacade.packages.getMerchants().applySchedulers().also { g.cancelObservable = it }
                    val m = ChainMapper(g, 4)
                    // The chain passes through ViewHandler mode 4, bound to the presenter, before
                    // SubscribeCallback modes 0 and 5 handle the result.
                    g.cancelDisposable = subscribeBy(
                        ad.j(obs, m, 1),
                        SubscribeCallback(g, 0),
                        SubscribeCallback(g, 5),
                    )
                }
            }
        }
    }
}
