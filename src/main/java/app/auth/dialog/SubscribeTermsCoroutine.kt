/*
 * Handles the two buttons of SubscribeTermsActivity. Mode 0 returns RESULT_OK to the caller with
 * the presenter's costId under "package_costId", then finishes. The default loads the active
 * packages and keeps the observable and disposable on the presenter, so taps while one is stored
 * are ignored.
 */
package app.auth.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import app.helpers.ViewUtils.finishActivity
import mappers.ViewHandler as ViewFinderHolder
import app.subscription.flow.SubscribeTermsCallback
import app.helpers.ViewUtils.applySchedulers
import app.helpers.subscribeBy
import com.galraro.presentation.subscription.view.SubscribeTermsActivity
import kotlinx.coroutines.CoroutineScope

/** Agree and retry click handlers of SubscribeTermsActivity; [mode] selects which one runs. */
class SubscribeTermsCoroutine(
    val activity: SubscribeTermsActivity,
    val mode: Int,
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, p2: View?) {
        val b = activity
        when (mode) {
            0 -> {
                val p = b.presenter
                val r = p.router
                val id = p.costId
                val i = Intent().putExtra("package_costId", id)
                // setResult has to come before finishActivity, because the result is delivered
                // when the activity finishes. ActivityResultHandler reads an extra of this name
                // and treats -1 as missing.
                r.setResult(Activity.RESULT_OK, i)
                finishActivity(r)
            }
            else -> {
                val p = b.presenter
                if (p.termsSingle == null) {
                    // Results pass through ViewHandler mode 14, bound to the presenter, and go to
                    // SubscribeTermsCallback modes 0 and 1.
                    val u = p.facade.packageRepository.getActivePackages()
                    val m = ViewFinderHolder(p, 14)
                    p.termsDisposable = (applySchedulers(ad.j(u, m, 1)).also { p.termsSingle = it }).subscribeBy(SubscribeTermsCallback(p, 0),
                        SubscribeTermsCallback(p, 1),)
                }
            }
        }
    }
}
