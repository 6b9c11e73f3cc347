/*
 * Presenter for the terms-acceptance screen: accepting the terms routes on according to hheStatus,
 * and the terms link starts a lookup whose outcome AcceptTermsCallback handles. router and view
 * are lateinit, point at the same activity type, and must be assigned before any method that uses
 * them. A pending lookup lives in termsRequest across pause and resume: onPause disposes only the
 * subscription, and onResume subscribes again to the stored source. The callbacks null
 * termsRequest, which lets fetchTerms run again.
 */
package otp.presenter

import android.content.Intent
import android.net.Uri
import com.galraro.R
import android.os.Bundle
import app.helpers.ViewUtils
import app.helpers.applySchedulers
import app.lifecycle.BaseActivity
import app.lifecycle.Presenter
import app.sync2.SessionHolder
import app.login.facebook.AccountCreationIntentSetter
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.otp.view.AcceptTermsActivity
import com.galraro.presentation.subscription.view.SubscribeActivity
import com.galraro.presentation.subscription.view.SubscribeProcessActivity
import io.reactivex.disposables.Disposable
import io.reactivex.ObservableSource

class AcceptTermsPresenter(val acceptTermsFacade: SessionHolder) : Presenter {
    lateinit var router: AcceptTermsActivity
    lateinit var view: AcceptTermsActivity

    /**
     * Chooses the branch in showCurrentStep. It starts at 0, and onCreate reads it with 7 as the
     * default; both of those values take the routeAfterTerms branch.
     */
    var hheStatus = 0

    var termsRequest: ObservableSource<List<*>>? = null
    var termsSubscription: Disposable? = null

    fun showCurrentStep() {
        val view = view
        // Hiding the accept row first makes acceptTerms ignore further taps. Values other than 0
        // and 4 to 7 stop here, leaving only the spinner showing.
        ViewUtils.hide(view.llAccept, null)
        ViewUtils.show(view.pbAccept, null)
        when (hheStatus) {
            4 -> {
                val router = router
                ViewUtils.startActivity(router, LandingActivity::class, false, { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
                // The flags clear the task, but this activity is finished explicitly only when
                // isLandingOnStack reports false.
                if (!BaseActivity.isLandingOnStack()) ViewUtils.finishActivity(router)
            }
            5 -> {
                val router = router
                ViewUtils.startActivity(router, SubscribeActivity::class, false, { putExtra("is_in_start_process", true) })
                ViewUtils.finishActivity(router)
            }
            6 -> {
                val router = router
                // Unlike 4 and 5, this branch keeps the screen open, and the result comes back
                // through router.launcherAccept.
                ViewUtils.launchForResult(router, SubscribeProcessActivity::class, router.launcherAccept, { putExtra("KEY_NEXT_ROUTE", 6) })
            }
            0, 7 -> router.routeAfterTerms(acceptTermsFacade.userRepository.otpProvider, acceptTermsFacade.userRepository.terms)
        }
    }

    /** Accept: moves on to the current step while the accept row is showing. */
    fun acceptTerms() {
        if (ViewUtils.isVisible(view.llAccept)) showCurrentStep()
    }

    /** Looks the terms document up; AcceptTermsCallback opens it once found. */
    fun fetchTerms() {
        // One lookup at a time; the callbacks clear the request.
        if (termsRequest != null) return
        ViewUtils.hide(view.tvTerms, null)
        ViewUtils.show(view.pbTerms, null)
        @Suppress("UNCHECKED_CAST")
        termsRequest = ViewUtils.cached(acceptTermsFacade.userRepository.fetchTerms().toObservable().applySchedulers()) as ObservableSource<List<*>>
        // Disposing and then resubscribing drops any earlier subscription, and onResume attaches
        // both callbacks to the new request.
        onPause()
        onResume()
    }

    /** The terms link opens the terms document. */
    fun redirectToTermsPage() = fetchTerms()

    /** The data-protection link opens the privacy policy page. */
    fun redirectToDataProtectionPage() = ViewUtils.openUri(router, Uri.parse(router.getString(R.string.link_privacy_policy)))

    /**
     * The credentials go into the intent both as plain extras and through
     * AccountCreationIntentSetter. A null campaign is passed on unchanged.
     */
    fun openSubscribeProcessWithCredentials(packageId: Int, msisdn: String, code: String, campaign: String?) {
        ViewUtils.launchForResult(router, SubscribeProcessActivity::class, router.launcherAccept, {
            putExtra("package_id", packageId)
            putExtra("msisdn", msisdn)
            putExtra("code", code)
            putExtra("campaign", campaign)
            AccountCreationIntentSetter(packageId, 2, msisdn, code, campaign).invoke(this)
        })
    }

    fun openSubscribeProcessWithToken(jwtToken: String?) {
        ViewUtils.launchForResult(router, SubscribeProcessActivity::class, router.launcherAccept, { putExtra("key_jwt_token", jwtToken) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            hheStatus = it.getInt("hhe_status", 7)
            // When skip_to_otp is set, onCreate routes on directly without waiting for
            // acceptTerms. Without a bundle, hheStatus stays 0.
            if (it.getBoolean("skip_to_otp", false)) router.routeAfterTerms(acceptTermsFacade.userRepository.otpProvider, acceptTermsFacade.userRepository.terms)
        }
    }

    override fun onPause() {
        termsSubscription?.dispose()
    }

    override fun onResume() {
        val request = termsRequest
        // When no lookup is pending, the subscription is reset to null.
        termsSubscription = request?.let { ViewUtils.subscribe(it, AcceptTermsCallback(this), AcceptTermsFailureCallback(this)) }
    }

    override fun onDestroy() {}

}
