/*
 * Drives the splash screen: on creation it may post a delayed SplashTask and return early, or else
 * it styles the window, prepares a background Single and can play a muted splash video.
 * buildStartupFlow chooses a startup chain from login, device and config state and maps its result
 * through ZipMappers.loginStatusMapper. onResume subscribes to the startup and background sources
 * and onPause disposes both, so each resume starts them again. navigateToNextScreen logs a
 * pass-splash event and then opens the screen that matches loadState's FlowStatus.
 * requestNotificationPermission can sit in front of that navigation, and deep links are stored on
 * the device repository for later screens.
 */
package app.onboarding

import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.actions.BackgroundAction
import app.actions.FlagIntentSetup
import app.actions.IntentSetup
import app.actions.SplashCompletionListener
import app.actions.SplashErrorListener
import app.actions.SplashPreparedListener
import app.actions.SplashTask
import app.actions.VideoSurfaceCallback
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.callbacks.PresenterCallback
import app.device.info.DeviceInfo
import app.display.styleWindow
import app.helpers.applySchedulers
import app.helpers.attachDevice
import app.helpers.hide
import app.helpers.show
import app.helpers.startActivity
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.notifications.NotificationHelper
import app.routes.RouteSetup
import app.secureprefs.EncryptedPreferences
import app.signin.status.LoginStatus
import app.signin.status.ResultCode
import app.sync2.AccountManager
import app.sync2.DeviceLoginStep
import app.sync2.DeviceProfileStep
import app.sync2.DeviceRegistrationStep
import app.sync2.DeviceSessionStep
import app.sync2.DeviceTokenStep
import app.sync2.ErrorStep
import app.sync2.LoginResultMappers
import app.sync2.ProfileStep
import app.sync2.ResultStep
import app.sync2.SessionMapper
import app.sync2.SessionStep
import app.sync2.SettingsStep
import app.splash.SplashLoadTask
import app.dispatch3.UserFetcher.fetchUser as loadUser
import com.kochava.base.Tracker
import com.galraro.data.translation.TranslationTextResolver
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity
import com.galraro.presentation.initialisation.view.OnboardingActivity
import com.galraro.presentation.initialisation.view.SplashActivity
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.otp.view.AcceptTermsActivity
import com.galraro.presentation.otp.view.LanguageSelectionActivity
import com.galraro.presentation.subscription.view.InAppBillingActivity
import com.galraro.presentation.subscription.view.SubscribeActivity
import com.galraro.presentation.subscription.view.SubscribeProcessActivity

/**
 * splashFacade supplies the repositories, launch and refresh state and app config that onCreate,
 * buildStartupFlow and the SUB_REQUIRED route read; analytics is used only for the pass-splash and
 * app-open events.
 */
class SplashPresenter(
    val splashFacade: AccountManager,
    translations: TranslationTextResolver,
    val analytics: AnalyticsTracker,
    val config: AppConfig
) : Presenter {

    /**
     * view and router hold the same activity type and are lateinit, so both must be assigned
     * before onCreate or any navigation runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: SplashActivity
    lateinit var router: SplashActivity
    /**
     * When loginSource is null, subscribeToStartup returns null and nothing runs on resume.
     */
    var loginSource: io.reactivex.Single<*>? = null
    var loginSubscription: io.reactivex.disposables.Disposable? = null
    /**
     * Built in onCreate with fromCallable, so it is cold: every onResume subscription runs
     * BackgroundAction again on the io scheduler.
     */
    var resumeSource: io.reactivex.Single<*>? = null
    var resumeSubscription: io.reactivex.disposables.Disposable? = null
    /**
     * Set to true in onCreate when the video plays; while it is true,
     * requestNotificationPermission returns without navigating.
     */
    var videoStarted: Boolean = false
    var skipBackgroundRefresh: Boolean = false
    /**
     * navigateToNextScreen dereferences this with !!, so it must be set before navigation or a
     * NullPointerException is thrown.
     */
    var loadState: SplashResult? = null
    var loaded: Boolean = true

    override fun onDestroy() {
    }

    fun requestNotificationPermission() {
        // Continues only once a load result exists, loaded is false and no video is holding the
        // screen; otherwise the call is a no-op.
        if (loadState == null || loaded || videoStarted) {
            return
        }
        val activity = view
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices go
        // straight on.
        if (Build.VERSION.SDK_INT < 33) {
            activity.presenter.navigateToNextScreen()
        } else if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
            // A checkSelfPermission result of 0 is PERMISSION_GRANTED, so no prompt is needed.
            activity.presenter.navigateToNextScreen()
        } else if (NotificationHelper.shouldSkipPrompt(activity)) {
            activity.presenter.navigateToNextScreen()
        } else {
            // When the launcher exists, navigation is not called here; only a missing launcher
            // falls back to navigating at once.
            val launcher = activity.notificationPermissionLauncher
            if (launcher != null) {
                launcher.launch("android.permission.POST_NOTIFICATIONS", null)
            } else {
                activity.presenter.navigateToNextScreen()
            }
        }
    }

    /** The splash video's completion and error listeners: the video no longer holds navigation back. */
    fun onVideosEnded() = requestNotificationPermission()

    override fun onCreate(args: Bundle?) {
        val facade = splashFacade
        val freshStart = facade.isFreshStart()
        // With a pending launch that is not a fresh start and has a signed-in user, a SplashTask
        // is posted 500 ms later on the main looper. The early return skips window styling, the
        // background source and the video.
        if (facade.launchState.isPending()) {
            if (!freshStart && (facade.userRepository as UserRepository).currentUser != null) {
                val router = router
                Handler(Looper.getMainLooper()).postDelayed(SplashTask(router, 0), 500L)
                return
            }
            // Any other pending launch is cleared so the next onCreate does not take the shortcut.
            facade.clearPending()
        }
        if (freshStart) {
            // A fresh start forces a refresh; a later start leaves the refresh flag as it was.
            facade.refreshState.setRefreshRequired(true)
        }
        // A null bundle, or a bundle without the key, gives false, so the landing screen's refresh
        // stays on in LOGIN_SUCCESS.
        skipBackgroundRefresh = if (args != null) args.getBoolean("skip_background_refresh") else false
        val activity = view
        styleWindow(activity, activity)
        val backgroundAction = BackgroundAction(24, 0.toByte())
        // Only built here, not subscribed; onResume subscribes and onPause disposes.
        resumeSource = (io.reactivex.Single.fromCallable(backgroundAction).subscribeOn(io.reactivex.schedulers.Schedulers.io())).applySchedulers()
        if (config.playSplashVideo) {
            videoStarted = true
            val videoActivity = view
            // The static logo, background and footer are hidden so the video view alone fills the
            // screen.
            videoActivity.binding.logoView.hide(null)
            videoActivity.binding.backgroundView.hide(null)
            videoActivity.binding.footerView.hide(null)
            videoActivity.binding.videoView.show(null)
            val player = MediaPlayer()
            // The surface callback receives the player, and the three listeners receive the
            // activity, so video events reach the activity.
            videoActivity.binding.videoView.holder.addCallback(VideoSurfaceCallback(player))
            player.setOnPreparedListener(SplashPreparedListener(videoActivity, player))
            player.setOnCompletionListener(SplashCompletionListener(videoActivity, 0))
            player.setOnErrorListener(SplashErrorListener(videoActivity, player))
            // An android.resource URI built from the package name and a numeric resource id as its
            // path points the player at a bundled raw file.
            val uri = Uri.Builder().scheme("android.resource").authority(videoActivity.packageName)
                .path(2131886086.toString()).build()
            player.setDataSource(videoActivity, uri)
            // muted playback of the bundled splash video
            player.setVolume(0.0f, 0.0f)
            // prepare() is synchronous and throws if the source cannot be loaded.
            player.prepare()
        }
    }

    /**
     * Chooses one of four top-level paths: signed-in user, device login, onboarding, or
     * BOARDING_REQUIRED. Each chosen Single is mapped through ZipMappers.loginStatusMapper before
     * applySchedulers.
     */
    fun buildStartupFlow(): io.reactivex.Single<*> {
        val facade = splashFacade
        val repository = facade.userRepository
        val users = repository as UserRepository
        val loggedIn = users.currentUser != null
        val appConfig = facade.appConfig
        val deviceStore = facade.deviceRepository as DeviceInfo
        val activated = deviceStore.isActivated()
        val device = deviceStore.getDevice()
        val onboardingEnabled = appConfig.onboardingEnabled
        val startup: io.reactivex.Single<*>
        // A signed-in user fetches the user, then runs device and session steps; onboardingEnabled
        // selects between the login/registration/session sequence and the
        // registration/token/settings sequence.
        if (loggedIn) {
            if (onboardingEnabled) {
                // Each step below is passed, in order, to an ad call together with the previous
                // Single; the sequence of steps is what differs between branches.
                val user = loadUser(repository, false, 3)
                val withLogin = ad.j(user, DeviceLoginStep(facade, device, 0), 0)
                val withRegistration = ad.j(withLogin, DeviceRegistrationStep(facade, device, 1), 0)
                val withSession = ad.j(withRegistration, SessionStep(facade, 1), 0).map(SessionMapper(facade, 0))
                startup = ad.e_2(withSession, app.reactive.DefaultValueFallbacks(24), null, 1)
            } else {
                val user = loadUser(repository, false, 3)
                val withRegistration = ad.j(user, DeviceRegistrationStep(facade, device, 0), 0)
                val withToken = ad.j(withRegistration, DeviceTokenStep(facade, device, 0), 0)
                val withSettings = ad.j(withToken, SettingsStep(facade, 0), 0).map(ResultStep(facade, 0))
                startup = ad.e_2(withSettings, app.reactive.DefaultValueFallbacks(23), null, 1)
            }
        } else if (appConfig.deviceLoginEnabled) {
            val profileDevice = deviceStore.getDevice()
            val profileId = users.activeProfileId()
            // With no active profile, the user is looked up by device, and session, token,
            // settings and result steps follow.
            if (profileId == null) {
                val login = users.getUserForDevice(profileDevice)
                val withSession = ad.j(login, DeviceSessionStep(facade, profileDevice, 1), 0)
                val withSessionStep = ad.j(withSession, SessionStep(facade, 3), 0)
                val mapped = ad.h_2(withSessionStep, SessionMapper(facade, 2), 2)
                val withToken = ad.j(mapped, DeviceTokenStep(facade, profileDevice, 2), 0)
                val withSettings = ad.h_2(withToken, SettingsStep(facade, 1), 2)
                startup = ad.h_2(withSettings, ResultStep(facade, 3), 0).map(LoginResultMappers.withoutProfile)
            } else {
                // each family profile is registered as its own device id
                val profileDeviceId = "${profileDevice.uniqueId}-$profileId"
                val uniqueId = profileDevice.uniqueId
                val token = profileDevice.token
                // For example, uniqueId "abc" with profileId 7 registers "abc-7" alongside the
                // plain id and token.
                val registration = facade.authenticationRepository.registerProfileDevice(uniqueId, profileDeviceId, token)
                val withErrors = ad.j(registration, ErrorStep(facade, 1), 0)
                val withDevice = attachDevice(
                    ad.j(withErrors, DeviceProfileStep(facade, profileDevice, 1), 2),
                    profileDevice,
                    repository
                )
                // DeviceProfileStep is applied twice, with flags 1 then 0, around attachDevice.
                val withProfile = ad.j(withDevice, DeviceProfileStep(facade, profileDevice, 0), 0)
                val withProfileStep = ad.h_2(withProfile, ProfileStep(19, facade, profileId), 2)
                startup = ad.h_2(withProfileStep, ResultStep(facade, 2), 0).map(LoginResultMappers.withProfile)
            }
        } else if (onboardingEnabled) {
            val hheEnabled = appConfig.hheEnabled
            val languageSelection = appConfig.languageSelectionEnabled
            // This is true only when hheEnabled is set and the device is not activated.
            if (hheEnabled && (!hheEnabled || !activated)) {
                if (languageSelection) {
                    // With language selection enabled, HHE is left to the language screen instead
                    // of running the msisdn chain.
                    startup = io.reactivex.Single.just(LoginStatus(ResultCode.HHE_REQUIRED))
                } else {
                    // The encrypted msisdn from the configured endpoint starts the registration,
                    // session, token, login, result, profile and error steps.
                    val session = users.getEncryptedMsisdn(appConfig.msisdnEndpoint)
                    val withRegistration = ad.j(session, DeviceRegistrationStep(facade, device, 2), 0)
                    val withSession = ad.j(withRegistration, DeviceSessionStep(facade, device, 2), 0)
                    val withToken = ad.j(withSession, DeviceTokenStep(facade, device, 3), 0)
                    val withLogin = ad.j(withToken, DeviceLoginStep(facade, device, 3), 0)
                    val withResult = ad.j(withLogin, ResultStep(facade, 5), 0)
                    val withProfile = ad.j(withResult, DeviceProfileStep(facade, device, 2), 0)
                    val withErrors = ad.h_2(withProfile, ErrorStep(facade, 3), 2).map(SessionStep(facade, 4))
                    val mapped = ad.h_2(withErrors, SessionMapper(facade, 3), 0)
                    startup = ad.j(mapped, ErrorStep(facade, 2), 2)
                }
            } else {
                // An activated device, or one with HHE disabled, skips straight to a
                // language-selection or terms status without any network call.
                startup = if (languageSelection) {
                    io.reactivex.Single.just(LoginStatus(ResultCode.LANGUAGE_SELECTION_REQUIRED))
                } else {
                    io.reactivex.Single.just(LoginStatus(ResultCode.TERMS_REQUIRED))
                }
            }
        } else {
            startup = io.reactivex.Single.just(LoginStatus(ResultCode.BOARDING_REQUIRED))
        }
        return startup.map(ZipMappers.loginStatusMapper).applySchedulers()
    }

    /**
     * Both handlers are SplashStatusHandler instances that differ only in their second argument;
     * disposing the result stops the chain.
     */
    fun subscribeToStartup(): io.reactivex.disposables.Disposable? {
        return loginSource?.let {
            (ad.h_2(it, PresenterCallback(this, 11), 1)).subscribeBy(SplashStatusHandler(this, 1),
                SplashStatusHandler(this, 2))
        }
    }

    fun navigateToNextScreen() {
        val tracker = analytics
        val trackerConfig = tracker.config
        val context = tracker.context
        // The event name depends on legacyEventNames: "Pass_Splash_Page" when set, otherwise
        // "pass_splash".
        if (trackerConfig.legacyEventNames) {
            tracker.logAppsFlyerEvent(context, "Pass_Splash_Page", mapOf())
        } else {
            tracker.logAppsFlyerEvent(context, "pass_splash", mapOf())
        }
        // The user is read from encrypted preferences named after the package, for example
        // "app.x_user_preferences", under key "current_user"; with no stored user, no per-user
        // events are sent.
        val userPreferences = EncryptedPreferences(context, "${context.packageName}_user_preferences")
        val user = userPreferences.getEncrypted<User>("current_user")
        if (user != null) {
            val userId = user.userId
            val preferences = tracker.preferences
            // A missing flag counts as false, so the events fire on the first pass and the flag is
            // then written.
            val hasPassedSplash = preferences.getEncrypted<Boolean>("has_passed_splash") ?: false
            // the first pass of the splash screen is reported once per install
            if (!hasPassedSplash) {
                val bundle = Bundle()
                bundle.putString("customer_id", userId.toString())
                tracker.firebaseAnalytics.logEvent("Pass_Splash_Page", bundle)
                Tracker.sendEvent(Tracker.Event(10).setName("Pass_Splash_Page").setUserId(userId.toString()))
                preferences.putEncrypted("has_passed_splash", true.toString())
            }
        }
        // loadState must be set here, because !! throws on null.
        when (loadState!!.status) {
            // These statuses mean startup has not reached a routable result; navigating in that
            // state throws instead of opening a screen.
            FlowStatus.NO_NETWORK,
            FlowStatus.SERVICE_STOPPED,
            FlowStatus.SERVICE_NOT_AVAILABLE,
            FlowStatus.REQUIRE_UPDATE,
            FlowStatus.SUGGEST_UPDATE -> throw IllegalStateException("Login not finished")
            FlowStatus.REQUIRE_ON_BOARDING -> {
                val router = router
                router.startActivity(OnboardingActivity::class, IntentSetup(0), 2)
            }
            FlowStatus.REQUIRE_LANGUAGE -> {
                val router = router
                router.startActivity(LanguageSelectionActivity::class, FlagIntentSetup(false, 0), 2)
            }
            FlowStatus.REQUIRE_HHE -> {
                val router = router
                router.startActivity(LanguageSelectionActivity::class, FlagIntentSetup(true, 0), 2)
            }
            FlowStatus.REQUIRE_TERMS -> {
                val router = router
                router.openAcceptTerms(7)
            }
            FlowStatus.REQUIRE_OTP -> {
                val router = router
                router.startActivity(AcceptTermsActivity::class, RouteSetup(28), 2)
            }
            FlowStatus.SERVICE_UNAVAILABLE -> {
                val router = router
                router.startActivity(SubscribeProcessActivity::class, RouteSetup(29), 2)
            }
            FlowStatus.HHE_SUCCESS -> {
                val router = router
                router.openAcceptTerms(4)
            }
            FlowStatus.HHE_SUCCESS_SKIP_TERMS -> {
                val router = router
                router.startActivity(LandingActivity::class, false, FlagIntentSetup(false, 1))
            }
            FlowStatus.HHE_SUCCESS_SUB_REQUIRED -> {
                val router = router
                router.openAcceptTerms(5)
            }
            FlowStatus.SUB_REQUIRED -> {
                val router = router
                // In-app billing wins over the subscribe screen. The launching intent's data, if
                // any, is kept as the delayed deep link before billing opens.
                if (router.config.inAppBillingEnabled) {
                    val data = router.intent.data
                    if (data != null) {
                        router.presenter.setUpDeepLink(data.toString())
                    }
                    router.startActivity(InAppBillingActivity::class, false, IntentSetup(1))
                } else if (router.config.subscribeScreenEnabled) {
                    router.startActivity(SubscribeActivity::class, IntentSetup(2), 2)
                } else {
                    // "/pop/premium" is set only when no delayed link is already stored, so an
                    // earlier link takes precedence.
                    if ((router.presenter.splashFacade.deviceRepository as DeviceInfo).delayedDeeplink == null) {
                        router.presenter.setUpDeepLink("/pop/premium")
                    }
                    router.startActivity(LandingActivity::class, false, IntentSetup(3))
                }
            }
            FlowStatus.LOGIN_SUCCESS -> {
                val router = router
                // skipBackgroundRefresh from onCreate's bundle is inverted here, so true in the
                // bundle launches the landing screen with false.
                val refresh = !skipBackgroundRefresh
                router.startActivity(LandingActivity::class, false, FlagIntentSetup(refresh, 1))
            }
            FlowStatus.FAMILY_PROFILE_LOGIN_SUCCESS -> {
                val router = router
                router.startActivity(FenriRixLandingActivity::class, false, IntentSetup(4))
            }
            FlowStatus.DEVICE_LOGIN_SUCCESS -> {
                val router = router
                router.startActivity(LandingActivity::class, false, FlagIntentSetup(false, 1))
            }
        }
    }

    /**
     * A link is kept for the landing screen to open once startup has finished; without one the
     * normal start-up path is the start's load (startLoading), run when the splash shows.
     */
    fun handleDeepLink(uriString: String?) {
        if (uriString != null) {
            setUpDeepLink(uriString)
        }
    }

    /**
     * After a kept link the start goes on as without one: the start's load (startLoading, run when
     * the splash shows) builds and follows the startup chain, so none is built here a second time.
     */
    fun continueFlow() {}

    /** The start's load (SplashLoadTask): the Play services check, then the app's data and the version gate. */
    fun startLoading() {
        // The view is passed twice, as both constructor arguments of the task.
        SplashLoadTask(view, view).execute()
    }

    fun cancelStartup() {
        // The login subscription is disposed and the window restyled; resumeSubscription keeps
        // running until onPause.
        loginSubscription?.dispose()
        val activity = view
        styleWindow(activity, activity)
    }

    fun setUpDeepLink(uriString: String) {
        (splashFacade.deviceRepository as DeviceInfo).delayedDeeplink = uriString
    }

    /**
     * Both subscriptions are disposed, but the sources are kept, so onResume can subscribe to them
     * again.
     */
    override fun onPause() {
        loginSubscription?.dispose()
        resumeSubscription?.dispose()
    }

    override fun onResume() {
        analytics.logAppsFlyerEvent(analytics.context, "app_open", mapOf())
        // Subscribing again on every resume restarts the startup chain and the background
        // callable, replacing the disposables from the last pause.
        loginSubscription = subscribeToStartup()
        resumeSubscription =
            resumeSource?.let {
                it.subscribeBy(SplashStatusHandler(this, 3), SplashStatusHandler(this, 0))
            }
    }
}
