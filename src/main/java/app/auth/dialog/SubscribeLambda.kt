/*
 * Puts four SubscribeActivity callbacks behind one (Any?) -> Any shape, and each returns Unit.
 * Mode 0 and the default fill an AlertDialog.Builder with a title and buttons whose clicks go to
 * SubscribeDialogClick. Mode 1 decides, from the presenter's packageSetting, how a chosen
 * PackageCost is bought. Mode 2 handles back presses. Only mode 1 reads or writes presenter
 * fields.
 */
package app.auth.dialog

import com.galraro.R
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import app.bottomsheet.IntentExtrasConfigurator
import app.helpers.ViewUtils
import app.helpers.ViewUtils.finishActivity
import app.lifecycle.BaseActivity.Companion.isLandingOnStack
import app.subscription.flow.SubscribeCallback
import androidx.core.app.ActivityCompat.finishAffinity
import app.helpers.startActivity
import app.helpers.showToast
import app.helpers.ViewUtils.startActivity as startActivityClearTop
import app.helpers.subscribeBy
import com.galraro.data.packages.model.response.PackageCost
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.subscription.view.SubscribeActivity
import com.galraro.presentation.subscription.view.SubscribeTermsActivity

/** Callbacks used by SubscribeActivity; [mode] selects which one runs. */
class SubscribeLambda(
    val activity: SubscribeActivity,
    val mode: Int,
) : (Any?) -> Any {
    /**
     * The cast of p1 depends on mode: an AlertDialog.Builder for 0 and the default branch, a PackageCost
     * for 1, an OnBackPressedCallback for 2; a mismatched argument throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        val b = activity
        when (mode) {
            0 -> {
                (p1 as AlertDialog.Builder).run {
                    // Because the dialog cannot be cancelled, the positive button is the only way
                    // out, and it finishes the activity through SubscribeDialogClick mode 0.
                    setTitle(2131953212)
                    setPositiveButton(2131951972, SubscribeDialogClick(b, 0))
                    setCancelable(false)
                }
                return Unit
            }
            1 -> {
                val tier = p1 as PackageCost
                val g = b.presenter
                val ps = g.packageSetting
                // The branches are tried in order. A null setting only dismisses the dialog, and
                // webview consent wins over sub-terms. The direct purchase runs only when neither
                // flag is set and no purchase is stored; otherwise nothing happens and the dialog
                // stays open.
                when {
                    ps == null -> g.view.dismissDialog()
                    ps.useWebviewConsent -> {
                        if (g.packageSetting!!.allowWifiConsent) {
                            g.selectCost(tier)
                        } else {
                            // When Wi-Fi consent is not allowed, a connected Wi-Fi blocks the
                            // purchase. For example, allowWifiConsent false with isWifiConnected
                            // true gives a dismiss and a toast, while any other connection goes on
                            // to selectCost.
                            if (g.subscribeFacade.deviceRepository.isWifiConnected()) {
                                g.view.dismissDialog()
                                g.view.showToast(R.string.subscription_wifi_not_allowed, 0)
                            } else {
                                g.selectCost(tier)
                            }
                        }
                    }
                    g.packageSetting!!.displaySubTerms -> {
                        g.view.dismissDialog()
                        // The tier is stored as selectedCost, and only its costId goes to
                        // SubscribeTermsActivity through IntentExtrasConfigurator mode 5.
                        // SubscribeTermsCoroutine mode 0 sends a cost id back under
                        // "package_costId".
                        g.selectedCost = tier
                        val router = g.router
                        val costId = tier.costId
                        ViewUtils.launchForResult(router, SubscribeTermsActivity::class,
                            router.termsLauncher,
                            IntentExtrasConfigurator(costId, 5),
                            4,)
                    }
                    // This null check keeps one purchase request at a time, and the observable is
                    // stored through also before subscribing.
                    g.purchaseObservable == null -> {
                        g.selectedCost = tier
                        val cid = tier.costId
                        (g.loadCostObservable(cid).also { g.purchaseObservable = it }).subscribeBy(SubscribeCallback(g, 6),
                            SubscribeCallback(g, 7),)
                    }
                }
                return Unit
            }
            2 -> {
                // The cast only checks the argument's type; the callback itself is never used.
                p1 as OnBackPressedCallback
                // When the activity was opened during the start process, back goes to
                // LandingActivity instead of simply finishing. finishAffinity, which also closes
                // the activities below this one in the task, runs only when no landing activity is
                // already on the stack.
                if (b.intent.getBooleanExtra("is_in_start_process", false)) {
                    startActivityClearTop(b, LandingActivity::class, false, SubscribeActions(3))
                    if (!isLandingOnStack()) {
                        finishAffinity(b)
                    }
                } else {
                    finishActivity(b)
                }
                return Unit
            }
            else -> {
                (p1 as AlertDialog.Builder).run {
                    // Unlike mode 0, this alert can be dismissed. Its negative button has no
                    // listener, so only the positive button, SubscribeDialogClick mode 1, starts
                    // the merchants request.
                    setTitle(2131953210)
                    setPositiveButton(2131951973, SubscribeDialogClick(b, 1))
                    setNegativeButton(2131951971, null)
                }
                return Unit
            }
        }
    }
}
