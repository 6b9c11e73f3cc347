/*
 * Runs SubscribeActivity's click handlers as suspend functions that take a scope and the clicked
 * view, which none of the branches use. Mode 0 shows the retry state and restarts cost loading on
 * the presenter. Mode 1 opens an alert set up by SubscribeLambda mode 3. The default loads the
 * user's package status and stores its observable and disposable on the presenter; while
 * dialogObservable is set, more clicks do nothing.
 */
package app.auth.dialog

import android.view.View
import app.dispatch3.UserFetcher.fetchUser as authorized
import app.packages.PackageListMapper
import app.subscription.flow.SubscribeCallback
import app.subscription.flow.PackageTermsStep as PackagePurchaseDependencies
import app.sync2.SubscriptionMapper
import app.sync2.mapWith
import app.helpers.alert
import app.helpers.ViewUtils.applySchedulers
import app.helpers.subscribeBy
import com.galraro.presentation.subscription.view.SubscribeActivity
import kotlinx.coroutines.CoroutineScope

/** Click handlers of SubscribeActivity's views; [mode] selects which one runs. */
class SubscribeFlowCoroutine(
    val activity: SubscribeActivity,
    val mode: Int,
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, p2: View?) {
        val b = activity
        when (mode) {
            0 -> {
                val g = b.presenter
                g.view.showRetryState()
                // Mode 0 has no guard, so each click replaces userObservable and
                // packageCostsDisposable.
                g.userObservable = g.createCostsObservable()
                g.packageCostsDisposable = g.subscribeCosts()
            }
            1 -> {
                // SubscribeLambda mode 3 fills this alert, and its positive button runs
                // SubscribeDialogClick mode 1.
                alert(b, SubscribeLambda(b, 3))
            }
            else -> {
                val g = b.presenter
                if (g.dialogObservable == null) {
                    val facade = g.facade
                    // The chain starts from the session and runs PackagePurchaseDependencies mode
                    // 11 on the facade. It then maps PACKAGE_STATUS and PackageListMapper mode 6,
                    // and SubscribeCallback modes 10 and 11 handle the result.
                    val source = authorized(facade.session, false, 3)
                    val step = PackagePurchaseDependencies(facade, 11)
                    val chain = ad.j(source, step, 0).mapWith(SubscriptionMapper.PACKAGE_STATUS)
                    val mapper = PackageListMapper(g, 6)
                    val disposable = (applySchedulers(ad.h_2(chain, mapper, 1)).also { g.dialogObservable = it }).subscribeBy(SubscribeCallback(g, 10),
                        SubscribeCallback(g, 11),)
                    g.dialogDisposable = disposable
                }
            }
        }
    }
}
