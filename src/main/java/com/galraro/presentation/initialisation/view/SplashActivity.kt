/*
 * Runs the splash screen. It reads config and analytics from the application's factory, pauses
 * CleverTap in-app messages, and styles the window. When the activity is not the task root, it
 * routes the incoming link at once and finishes. Otherwise it ties the presenter to the lifecycle,
 * passes it the launch link on first creation only, and sets the pending action. Open dialogs are
 * dismissed in onPause.
 */
package com.galraro.presentation.initialisation.view

import app.actions.MiscDispatcher
import app.actions.SplashAction
import actions.SplashNavigation
import app.actions.SplashTask
import app.actions.SplashViewAction
import androidx.appcompat.app.AlertDialog as CompatAlertDialog
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.ViewCompat
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import dagger.internal.Preconditions
import com.galraro.application.TunedApplication
import com.galraro.data.user.UserRepository
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.otp.view.AcceptTermsActivity
import com.galraro.service.appstatus.ApplicationVisibilityReciever
import app.binding.SplashBinding
import ads.LoadingDialog
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.onboarding.SplashPresenter
import results.ResultHandler
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.splash.PlayServicesUpdater
import app.helpers.startActivity
import app.helpers.startActivity
import app.helpers.setVisible
import app.display.styleWindow

class SplashActivity : LifecycleActivity() {
  lateinit var presenter: SplashPresenter

  lateinit var config: AppConfig

  lateinit var analytics: AnalyticsTracker

  /**
   * Whichever of these are non-null get dismissed in onPause.
   */
  var progressDialog: CompatAlertDialog? = null
  var updateDialog: LoadingDialog? = null
  var alertDialog: AlertDialog? = null
  var errorDialog: CompatAlertDialog? = null

  val binding: SplashBinding by lazy { SplashViewAction(this, 2).invoke() as SplashBinding }
  /**
   * Cleared in onDestroy.
   */
  var acceptTermsLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultHandler(this, 15))

  /** Asks for the notification permission; whatever the answer, the splash then moves on. */
  var notificationPermissionLauncher: ActivityResultLauncher<String>? =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { presenter.navigateToNextScreen() }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    val component = (applicationContext as TunedApplication).createFactory()
    presenter = component.deferredHolderProvider2.get() as SplashPresenter
    val core = component.appComponent
    val tmpConfig = core.appConfig
    Preconditions.checkNotNull(tmpConfig)
    config = tmpConfig
    val tmpAnalytics = core.analyticsTracker
    Preconditions.checkNotNull(tmpAnalytics)
    analytics = tmpAnalytics

    presenter.view = this
    presenter.router = this

    // Suspend CleverTap in-app notifications unless the instance is analytics only
    val cleverTap = analytics.cleverTap
    // With no CleverTap instance, nothing is suspended.
    if (cleverTap != null) {
      val configLogger = cleverTap.coreState.config.logger
      // An analytics-only instance cannot suspend in-app messages, so it only logs.
      if (!cleverTap.coreState.config.isAnalyticsOnly) {
        configLogger.debug(cleverTap.accountId, "Suspending InApp Notifications...")
        configLogger.debug(
          cleverTap.accountId,
          "Please Note - InApp Notifications will be suspended till resumeInAppNotifications() is not called again"
        )
        val inAppController = cleverTap.coreState.inAppController
        inAppController.suspendInApps()
      } else {
        configLogger.debug(
          cleverTap.accountId,
          "CleverTap instance is set for Analytics only! Cannot suspend InApp Notifications."
        )
      }
    }

    ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, MiscDispatcher(2, 0.toByte()))
    config
    styleWindow(this, this)
    binding.loadingIndicatorView.setVisible(config.splashLoaderVisible, onShown = SplashViewAction(this, 0))

    // When another activity already sits below this one, the link is routed and the activity
    // finishes. The lifecycle delegate and the rest of onCreate never run in that case. If routing
    // throws, a task is posted to the main looper 200 ms later instead.
    if (!isTaskRoot) {
      try {
        routeFromDeepLink()
      } catch (e: Exception) {
        Handler(Looper.getMainLooper()).postDelayed(SplashTask(this, 1), 200L)
      }
      return
    }

    // Bind view to lifecycle
    components.add(LifecycleDelegate(presenter))

    // Only on first creation, so a recreated activity does not handle the link again.
    if (savedInstanceState == null) {
      val intent = intent
      // A VIEW intent without data calls neither handleDeepLink nor continueFlow. Any other action
      // calls handleDeepLink(null).
      if ("android.intent.action.VIEW" == intent?.action) {
        val appLinkData: Uri? = this.intent.data
        if (appLinkData != null) {
          presenter.handleDeepLink(appLinkData.toString())
          presenter.continueFlow()
        }
      } else {
        presenter.handleDeepLink(null)
      }
    }

    binding.logoView.setVisible(config.splashBrandingVisible)

    // pendingAction is inherited from LifecycleActivity.
    pendingAction = SplashViewAction(this, 1)

    ApplicationVisibilityReciever.firstVisibilityEvent = true
  }

  /**
   * Every path ends in finish(), which is why both launches pass finish = false. A signed-in
   * sub-profile goes to the FenriRix landing screen and any other signed-in user goes to
   * LandingActivity. Without a user, the link goes to the presenter. Without intent data, the
   * activity just finishes.
   */
  fun routeFromDeepLink() {
    if (intent.data != null) {
      if ((presenter.splashFacade.userRepository as UserRepository).currentUser != null) {
        val user = (presenter.splashFacade.userRepository as UserRepository).currentUser
        if (user != null && user.isSubProfile) {
          startActivity(
            FenriRixLandingActivity::class,
            finish = false,
            init = SplashNavigation(this, 6)
          )
        } else {
          startActivity(
            LandingActivity::class,
            finish = false,
            init = SplashNavigation(this, 7)
          )
        }
      } else {
        // The !! is reached only after the data was checked as non-null above.
        presenter.handleDeepLink(intent.data!!.toString())
      }
    }
    finish()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only request code 12345 reaches the updater; other results stop at the superclass.
    if (requestCode == 12345) PlayServicesUpdater.handleResult(this, this)
  }

  /**
   * Dismissed before super.onPause, so no dialog stays shown while the activity is paused.
   */
  override fun onPause() {
    progressDialog?.dismiss()
    updateDialog?.dismiss()
    alertDialog?.dismiss()
    errorDialog?.dismiss()
    super.onPause()
  }

  override fun onDestroy() {
    super.onDestroy()
    acceptTermsLauncher = null
  }

  /**
   * Unlike onCreate, this calls continueFlow for every VIEW intent, even one without data.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    if ("android.intent.action.VIEW" == intent.action) {
      val appLinkData: Uri? = intent.data
      if (appLinkData != null) {
        presenter.handleDeepLink(appLinkData.toString())
      }
      presenter.continueFlow()
    }
  }

  /**
   * The given int is passed on to the SplashAction that sets up the launch.
   */
  fun openAcceptTerms(i: Int) {
    startActivity(AcceptTermsActivity::class, init = SplashAction(i, 0))
  }
}
