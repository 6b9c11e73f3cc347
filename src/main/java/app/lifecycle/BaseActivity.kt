/*
 * Serves as the common parent of the app's screens. It applies the saved language before resources
 * load, sets a default orientation, pulls shared settings and user data from the application
 * component, and keeps a process-wide list of live screens. Each instance registers a network
 * callback and broadcast receivers: the network group is dropped in onPause and re-added in
 * onResume, while the language and content-tier receivers live from onCreate to onDestroy. The
 * shared stack drives ad gating and the offline-session checks, and onResume restarts a countdown
 * for a timed offline session or, once no time is left, hands off to showSessionDialog.
 */
package app.lifecycle

import ads.LoadingDialog
import app.galsalin.AppConfig
import app.helpers.ViewUtils
import app.launcher.AppLog
import app.login.facebook.DismissAction
import app.login.facebook.MultiActionHandler
import app.mydownloads2.IntentConfigurer
import app.mydownloads2.NetworkStateCallback
import app.secureprefs.EncryptedPreferences
import app.timer.UiCountDownTimer
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity
import com.galraro.presentation.initialisation.view.SplashActivity
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import player.settings.PlayerSettings
import com.galraro.data.user.UserRepository
import app.resources.ResourceUtils
import app.helpers.clearOfflineProfile
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.view.View
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : androidx.appcompat.app.AppCompatActivity() {

    var localActivityName: String? = null
    var activityTag: String? = null
    /**
     * Taken when the instance is built, together with the short class name it forms the stack
     * entry added in onCreate and removed in onDestroy, so both must stay the same between those
     * calls.
     */
    protected val startTime = System.currentTimeMillis()
    /**
     * onResume ignores any value this lambda returns.
     */
    var pendingAction: (() -> Any?)? = null

    var appConfig: AppConfig? = null
    var sessionManager: PlayerSettings? = null
    var userProvider: UserRepository? = null
    /**
     * Holds the countdown for a timed offline session; onPause cancels and drops it, and onResume
     * builds a fresh one from the time still left.
     */
    var timer: CountDownTimer? = null

    /**
     * Set by showSessionDialog and never reset to null here, so each instance shows that session
     * dialog at most once.
     */
    private var dialog: Dialog? = null
    var loadingDialog: LoadingDialog? = null
    /** Runs when the loading dialog is dismissed (DismissAction kind 5). */
    var dismissCallback: (() -> Unit)? = null
    /** The no-connection alert while the network is lost (ConnectionChangeRunnable). */
    var connectionDialog: Dialog? = null

    /**
     * lossOfNetworkReceiver, paywallReceiver, deeplinkReceiver and timeDiffReceiver are registered
     * and unregistered as one group with networkCallback, guarded by networkCallbackRegistered;
     * languageReceiver and contentTierReceiver follow onCreate and onDestroy instead.
     */
    private val lossOfNetworkReceiver = ActivityReceiver(this, 3)
    private val networkCallback = NetworkStateCallback(this, 2)
    private val paywallReceiver = ActivityReceiver(this, 4)
    private val languageReceiver = ActivityReceiver(this, 2)
    private val contentTierReceiver = ActivityReceiver(this, 0)
    private val deeplinkReceiver = ActivityReceiver(this, 1)
    private val timeDiffReceiver = ActivityReceiver(this, 5)
    /**
     * True while the network group is registered; it stops onResume from registering a second time
     * right after onCreate, and stops onPause and onDestroy from unregistering what is not
     * registered.
     */
    private var networkCallbackRegistered = false

    companion object {
        /**
         * Shared by every BaseActivity in the process and kept in creation order; entries are
         * added in onCreate and removed in onDestroy.
         */
        val activityStack = arrayListOf<ActivityStack>()
        val skipStackActivities = listOf("MyProfileActivity", "InAppBillingActivity", "RewardOfflineActivity", "TourActivity",
            "RichLoginSelectionActivity", "PlernLoginSelectionActivity", "PlernStartupSelectionActivity" , "HPRegistrationSelectionActivity" ,
            "MobileVerifyActivity", "MobileOtpActivity", "EmailVerifyActivity", "EmailOtpActivity", "CreateAccountActivity",
            "OnboardingActivity", "GenreOnboardingActivity", "PreferencesOnboardingActivity", "PreferencesOnboardingSelectorActivity")

        /**
         * Search screens are left out of the depth count in shouldShowAd.
         */
        val searchActivities = listOf("SearchActivity", "SearchCategoryActivity")
        /**
         * Reuses the activity's existing LoadingDialog and sets its dismiss listener again on each
         * call. It shows the dialog one second later, only if the activity is not finishing by
         * then. Each call posts its own delayed show.
         */
        fun showLoadingDialog(activity: BaseActivity) {
            with(activity) {
                loadingDialog = if (loadingDialog != null) loadingDialog else LoadingDialog(activity)
                loadingDialog!!.setOnDismissListener(DismissAction(activity, 5))
                Handler(Looper.getMainLooper()).postDelayed({ if (!isFinishing) loadingDialog?.show() }, 1000)
            }
        }

        /**
         * Matches any name containing "LandingActivity", including FenriRixLandingActivity.
         */
        fun isLandingOnStack() = activityStack.firstOrNull { it.name.contains("LandingActivity") } != null

    }

    /**
     * Returns true only when a LandingActivity entry exists, at least two non-search screens sit
     * above the last one, and appConfig is present with ads not disabled.
     */
    fun shouldShowAd(): Boolean {
        var landingActivityIndex = -1
        activityStack.listIterator(activityStack.size).apply {
            while (hasPrevious()){
                if (previous().name.contains("LandingActivity")) {
                    // After previous(), nextIndex() is the index of the element just returned, so
                    // this is the position of the last entry whose name contains LandingActivity.
                    landingActivityIndex = nextIndex()
                    break
                }
            }
        }
        // The count of entries past the last LandingActivity is taken on a copy without search
        // screens after it; entries before it are kept so landingActivityIndex still lines up.
        activityStack.filterIndexed { i, entry -> i < landingActivityIndex || entry.name !in searchActivities }.let {stack ->
            return landingActivityIndex != -1 && stack.size - landingActivityIndex > 2 && appConfig?.adsDisabled == false
        }
    }

    /**
     * Subscribers have no offline countdown, so for them the stored timestamp is cleared and 0 is
     * returned. For everyone else the remaining millis come from the settings, or 0 when
     * sessionManager is null.
     */
    fun getRemainingTime() =
        if ((userProvider?.currentUser?.hasActiveSub == true)) {
            sessionManager?.clearRewardOfflineTimestamp()
            0L
        } else sessionManager?.getRewardOfflineRemainingMillis() ?: 0L
    /**
     * Builds a context with the language saved in the encrypted preferences file named after the
     * package, falling back to the device locale's language. Its configuration is applied here,
     * before the activity uses any resources.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        val prefs = EncryptedPreferences(base, "${base.packageName}_application")
        val defaultLanguage = ViewUtils.getLocale(base).language
        val configuration  =
             ViewUtils.setLocale(base, prefs.readString("language") ?: defaultLanguage).resources.configuration
        applyOverrideConfiguration(configuration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, so an orientation set in the manifest is kept;
        // only screens without one get these defaults.
        if (requestedOrientation == -1) {
            requestedOrientation = when {
                this is BasicVideoPlayerActivity -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                this is PremiumVideoPlayerActivity -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        (applicationContext as TunedApplication).applicationComponent.apply {
            this@BaseActivity.appConfig = appConfig
            // The cast throws if tagProvider supplies anything other than PlayerSettings.
            this@BaseActivity.sessionManager = tagProvider.get() as PlayerSettings
            this@BaseActivity.userProvider = userRepository
        }

        // A new instance starts with the flag false, so this block runs in every onCreate; the
        // onResume that follows then sees the flag set and skips its own registration.
        if (!networkCallbackRegistered) {
            // With both transports named, a network that has either cellular or Wi-Fi matches the
            // callback.
            val request = NetworkRequest.Builder().apply {
                addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            }.build()
            app.helpers.SystemServices.connectivityManager(this).registerNetworkCallback(request, networkCallback)

            ViewUtils.registerReceiverCompat(this, lossOfNetworkReceiver, IntentFilter("com.galraro.android.LOSS_OF_NETWORK"))
            ViewUtils.registerReceiverCompat(this, paywallReceiver, IntentFilter("com.galraro.android.SHOW_PAYWALL"))
            ViewUtils.registerReceiverCompat(this, deeplinkReceiver, IntentFilter("com.galraro.android.DEEPLINK"))
            ViewUtils.registerReceiverCompat(this, timeDiffReceiver, IntentFilter("com.galraro.android.TIME_DIFF_CHANGED"))
            networkCallbackRegistered = true
        }

        // These two stay registered across pause and resume, so language and content-tier
        // broadcasts still reach paused screens lower in the back stack.
        ViewUtils.registerReceiverCompat(this, languageReceiver, IntentFilter("com.galraro.android.LANGUAGE_CHANGE"))
        ViewUtils.registerReceiverCompat(this, contentTierReceiver, IntentFilter("com.galraro.android.CONTENT_TIER_CHANGE"))

        // localClassName can contain dots, so only its last segment is stored as the name used by
        // the stack checks.
        localActivityName = localClassName.split(".").lastOrNull()
        localActivityName?.let {
            activityStack.add(ActivityStack(startTime, it))
            AppLog.log("Current Stack + : ")
            activityStack.forEach { r ->
                AppLog.log(r.toString())
            }
        }
    }

    override fun onDestroy() {
        if (networkCallbackRegistered) {
            app.helpers.SystemServices.connectivityManager(this).unregisterNetworkCallback(networkCallback)
            unregisterReceiver(lossOfNetworkReceiver)
            unregisterReceiver(paywallReceiver)
            unregisterReceiver(deeplinkReceiver)
            unregisterReceiver(timeDiffReceiver)
            networkCallbackRegistered = false
        }
        unregisterReceiver(languageReceiver)
        unregisterReceiver(contentTierReceiver)

        localActivityName?.let {
            // Removal needs ActivityStack equality to match the entry added in onCreate for the
            // same startTime and name; ArrayList.remove drops only the first equal entry.
            activityStack.remove(ActivityStack(startTime, it))
            AppLog.log("Current Stack - : ")
            activityStack.forEach { r ->
                AppLog.log(r.toString())
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        if (networkCallbackRegistered) {
            app.helpers.SystemServices.connectivityManager(this).unregisterNetworkCallback(networkCallback)
            unregisterReceiver(lossOfNetworkReceiver)
            unregisterReceiver(paywallReceiver)
            unregisterReceiver(deeplinkReceiver)
            unregisterReceiver(timeDiffReceiver)
            networkCallbackRegistered = false
        }
        // Cancelling here stops the countdown from running while the screen is not in front;
        // onResume starts a new one.
        timer?.cancel()
        timer = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The action a screen leaves for when it shows runs once, on the first resume after it is set.
        pendingAction?.let { pendingAction = null; it() }
        if (!networkCallbackRegistered) {

            val request = NetworkRequest.Builder().apply {
                addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            }.build()
            app.helpers.SystemServices.connectivityManager(this).registerNetworkCallback(request, networkCallback)

            ViewUtils.registerReceiverCompat(this, lossOfNetworkReceiver, IntentFilter("com.galraro.android.LOSS_OF_NETWORK"))
            ViewUtils.registerReceiverCompat(this, paywallReceiver, IntentFilter("com.galraro.android.SHOW_PAYWALL"))
            ViewUtils.registerReceiverCompat(this, deeplinkReceiver, IntentFilter("com.galraro.android.DEEPLINK"))
            ViewUtils.registerReceiverCompat(this, timeDiffReceiver, IntentFilter("com.galraro.android.TIME_DIFF_CHANGED"))
            networkCallbackRegistered = true
        }
        // The timestamp flag is read before getRemainingTime, which clears it for subscribers, so
        // a subscriber with a stored timestamp gets showSessionDialog(expired = false) instead of
        // a countdown.
        val hasRewardOfflineTimestamp = sessionManager?.hasRewardOfflineTimestamp() ?: false
        val hasRemainingTime = getRemainingTime() > 0

        if (hasRewardOfflineTimestamp) {
            if (hasRemainingTime) {

                // The remaining time is read again here, so the countdown starts from a fresh
                // value rather than the one tested above.
                val remainingTime = getRemainingTime()
                timer?.cancel()
                timer = null
                timer = UiCountDownTimer(remainingTime, this, 5).start()
            } else
                showSessionDialog(expired = false)
        }
    }

    /**
     * Ends a timed offline session and does nothing on SplashActivity. With no MyDownloadsActivity
     * on the stack, it only clears the timestamp, plus a broadcast and toast when expired.
     * Otherwise it shows a session dialog whose actions get isMusic and isOffline.
     */
    fun showSessionDialog(expired: Boolean) {
        if (localClassName.split(".").last().contains("SplashActivity"))
            return

        val isFamily = activityStack.firstOrNull { it.name.contains("MyDownloadsActivity") } != null
        // These flags are taken at call time; isOffline is true when a FenriRixLandingActivity is
        // alive anywhere in the shared stack.
        val isOffline = activityStack.firstOrNull { it.name.contains("FenriRixLandingActivity") } != null
        val isMusic = sessionManager?.isOffline() ?: false


        if (!isFamily) {
            sessionManager?.clearRewardOfflineTimestamp()
            if (expired) {
                ViewUtils.sendAppBroadcast(this, Intent("com.galraro.android.REWARD_OFFLINE_CLEARED_DUE_TO_BREACH"))
                ViewUtils.showToast(R.string.profile_family_music_stopped, this, 1)
            }

        } else {
            // Guarded by dialog, so the clearing, toast, broadcast and force_online write below
            // run only on the first call in this instance that reaches this branch.
            if (dialog == null) {

                dialog = if (appConfig?.customDialogsEnabled == true) {
                    // The two SessionDialogAction instances differ only in their last argument;
                    // show is skipped if the activity is already finishing.
                    SessionDialog(this, SessionDialogAction(this, isMusic, isOffline, 0), SessionDialogAction(this, isMusic, isOffline, 1)).apply {
                        if (!isFinishing && !isShowing) {
                            show()
                        }
                    }
                } else
                    ViewUtils.showOfflineSessionDialog(this, MultiActionHandler(this, isMusic, isOffline))

                sessionManager?.clearRewardOfflineTimestamp()

                if (expired) {
                    ViewUtils.showToast(R.string.profile_family_music_stopped, this, 1)
                    ViewUtils.sendAppBroadcast(this, Intent("com.galraro.android.REWARD_OFFLINE_CLEARED_DUE_TO_BREACH"))
                    // When a music offline session expires, the music service is also started,
                    // after the broadcast.
                    if (isMusic) ViewUtils.startService(this, MusicPlayerServiceImpl::class, IntentConfigurer(23))
                }

                if (isMusic)
                    // putString takes text, so the flag is stored as the string "true".
                    sessionManager?.preferences?.putString("force_online", true.toString())
            }
        }
    }

    /**
     * isMusic takes priority over isOffline. A music session clears the offline profile first and
     * restarts from SplashActivity, an offline one goes to FenriRixLandingActivity, and any other
     * case goes to LandingActivity.
     */
    fun navigateToHome(isMusic: Boolean, isOffline: Boolean) {
        if (isMusic) {
            sessionManager?.let { ResourceUtils.clearOfflineProfile(it) }
            ViewUtils.startActivity(this, SplashActivity::class, false, IntentConfigurer(24))

        } else if (isOffline)
            ViewUtils.startActivity(this, FenriRixLandingActivity::class, false, IntentConfigurer(25))
        else
            ViewUtils.startActivity(this, LandingActivity::class, false, IntentConfigurer(26))
    }

    /**
     * Only the View overload is overridden, so screens that call setContentView with a layout id
     * or with layout params do not get these fade transitions.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        val fade = Fade()
        window.enterTransition = fade
        window.exitTransition = fade
    }

}
