/*
 * Handles results from activities launched by SubscribeActivity, with mode picking one of four
 * behaviours. Modes 0, 2 and the default act only on RESULT_OK and read a "package_costId" extra,
 * where -1 means it is missing. Mode 1 reacts to RESULT_CANCELED by going back. Mode 0 passes a
 * cost id and a transaction id on to SubscribeProcessActivity. Mode 2 and the default start a
 * purchase through the presenter, and its purchaseObservable guard stops a later result from
 * starting another purchase while one is stored.
 */
package app.auth.dialog

import com.galraro.R
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.library.queries.SubscriptionStateHandler as ProcessArgs
import ads.DialogHolder
import app.subscription.flow.SubscribeCallback
import app.helpers.startActivity
import app.helpers.showToast
import app.helpers.subscribeBy
import com.galraro.presentation.subscription.view.SubscribeActivity
import com.galraro.presentation.subscription.view.SubscribeProcessActivity

/** Result callbacks for the launchers of SubscribeActivity; [mode] selects which one runs. */
class ActivityResultHandler(
    val activity: SubscribeActivity,
    val mode: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(p1: ActivityResult) {
        val b = activity
        val res = p1
        when (mode) {
            // Both extras must be usable. A costId of -1, or a null or empty transaction id, drops
            // the result without any feedback.
            0 -> if (res.resultCode == Activity.RESULT_OK) {
                val data = res.data ?: return
                val costId = data.getIntExtra("package_costId", -1)
                val transactionId = data.getStringExtra("transaction_id")
                if (costId != -1 && !transactionId.isNullOrEmpty()) {
                    b.startActivity(SubscribeProcessActivity::class, ProcessArgs(transactionId, costId), 2)
                }
            }
            1 -> if (res.resultCode == Activity.RESULT_CANCELED) {
                b.onBackPressedDispatcher.onBackPressed()
            }
            2 -> if (res.resultCode == Activity.RESULT_OK) {
                val data = res.data
                // Unlike the default branch, this one also needs "consent_success" to be true. A
                // missing intent or a false flag shows the failure toast, but consent with a cost
                // id of -1 is ignored silently.
                if (data != null && data.getBooleanExtra("consent_success", false)) {
                    val costId = data.getIntExtra("package_costId", -1)
                    if (costId != -1) {
                        // The dialog is shown even when purchaseObservable is already set; in that
                        // case no new purchase is subscribed.
                        DialogHolder.show(b, false)
                        val g = b.presenter
                        // The observable is stored on the presenter through also before
                        // subscribeBy runs, so the null check blocks re-entry for as long as it
                        // stays stored. SubscribeCallback modes 6 and 7 handle the result.
                        if (g.purchaseObservable == null) {
                            (g.loadCostObservable(costId).also { g.purchaseObservable = it }).subscribeBy(SubscribeCallback(g, 6),
                                SubscribeCallback(g, 7),)
                        }
                    }
                } else {
                    b.showToast(R.string.activity_result_failed, 0)
                }
            }
            else -> if (res.resultCode == Activity.RESULT_OK) {
                // This follows the same purchase path as mode 2 but without the consent check. A
                // missing intent or a cost id of -1 does nothing.
                val data = res.data ?: return
                val costId = data.getIntExtra("package_costId", -1)
                if (costId != -1) {
                    DialogHolder.show(b, false)
                    val g = b.presenter
                    if (g.purchaseObservable == null) {
                        (g.loadCostObservable(costId).also { g.purchaseObservable = it }).subscribeBy(SubscribeCallback(g, 6),
                            SubscribeCallback(g, 7),)
                    }
                }
            }
        }
    }
}
