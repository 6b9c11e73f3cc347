/*
 * Drives the landing screen: it starts background catalogue and profile loads when the screen is
 * created, keeps a few long-lived flows subscribed only between resume and pause, and walks the
 * user through a chain of one-time start-up steps. onCreate prepares work and builds the reward
 * flow; onResume (re)subscribes every stored flow, sets up the profile badge and, on the first
 * resume only, calls routeLanding. routeLanding runs its steps in a fixed order (tour, saved
 * queue, remote consent, local consent dialog, background-restriction alert, deep link), and each
 * step that starts work returns, so later steps wait for another call. The flags below keep each
 * step to a single run per presenter instance.
 */
package app.catalog.presenter

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import actions.ActionDispatcher
import app.actions.NavigationFunction
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.bottomsheet.GdprConsentDialog
import app.device.info.DeviceInfo
import app.fenririx.callbacks.ServiceConnectionHandler
import app.helpers.ViewUtils
import app.landing.LandingActionHandler
import app.landing.LandingCallbacks
import app.helpers.showAlert
import app.landing.LandingFacade
import app.lifecycle.Presenter
import io.reactivex.Single
import app.listeners.SuccessHandler
import app.queue.SavedQueueUseCase
import app.sync2.ResultMapper
import app.sync2.StartupLoader
import app.sync2.SyncStep
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.galraro.data.reward.model.RewardMessage
import com.galraro.data.tag.model.TagType
import com.galraro.data.realm.model.ProductType
import com.galraro.presentation.initialisation.view.SplashActivity
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.rewardoffline.view.RewardOfflineActivity
import com.galraro.presentation.tour.view.TourActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class LandingPresenter(
    landingFacade: LandingFacade,
    savedQueueUseCase: SavedQueueUseCase,
    analytics: AnalyticsTracker,
    config: AppConfig,
) : Presenter {

    val landingFacade = landingFacade
    /**
     * Cast on every access, so a facade that does not implement StartupLoader fails with
     * ClassCastException at the first use.
     */
    val loader: StartupLoader get() = landingFacade as StartupLoader
    val savedQueueUseCase = savedQueueUseCase
    val analytics = analytics
    val config = config

    /**
     * Both must be assigned before onCreate, onResume or routeLanding run; reading either earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var view: LandingActivity
    lateinit var router: LandingActivity

    /**
     * One-shot guards for the routeLanding steps; once set they stay set for this instance, except
     * restrictionPopupShown, which routeLanding clears again at its end.
     */
    var savedQueueRequested = false
    var loadingRequested = false
    var consentPopupShown = false
    /**
     * Built in onCreate but subscribed only in onResume and disposed in onPause, so its callbacks
     * run only while the screen is resumed.
     */
    var rewardFlow: Observable<*>? = null

    var loadingFlow: Single<*>? = null
    var loadingDisposable: Disposable? = null
    var rewardDisposable: Disposable? = null

    var restrictionFlow: Observable<Unit>? = null
    var restrictionDisposable: Disposable? = null
    var restrictionPopupShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Checked before anything else, and the early return means none of the loads below start
        // for a user who is sent back to the splash screen.
        if (config.kickOutOnProfileSetup && loader.needsProfileSetup()) {
            loader.userRepository.setShouldKickOut(true)
            ViewUtils.startActivity(router, SplashActivity::class, false, NavigationFunction(22))
            return
        }

        var refreshProfile = false
        // A null bundle gives null, and only an explicit true triggers the device re-registration.
        val arg = savedInstanceState?.getBoolean("refresh_profile_and_setting")
        if (arg == true) refreshProfile = true
        if (refreshProfile) {
            ViewUtils.subscribe(
                ViewUtils.applySchedulers(loader.registerDevice()),
                HomeCallback(this, 0),
                NavigationFunction(9)
            )
        }

        // Fire-and-forget loads: their disposables are not kept, so onPause does not cancel them.
        ViewUtils.subscribe(ViewUtils.applySchedulers(loader.loadLibrary()))
        ViewUtils.subscribe(ViewUtils.applySchedulers(loader.loadAlbums()))
        ViewUtils.subscribe(ViewUtils.applySchedulers(loader.loadStations()))
        ViewUtils.subscribe(ViewUtils.applySchedulers(loader.loadPlaylists()))
        ViewUtils.subscribe(ViewUtils.applySchedulers(loader.loadPodcasts()))
        ViewUtils.subscribe(ViewUtils.applySchedulers(loader.loadAudiobooks()))
        ViewUtils.subscribe(ViewUtils.applySchedulers(loader.loadPodcastDetails()))
        ViewUtils.subscribe(ViewUtils.applySchedulers(loader.loadUserProfile()))

        // Subscribed the same fire-and-forget way as the loads above.
        val remover = ViewUtils.fromCallable(ActionDispatcher(23))
        val sync = SyncStep(loader, 1)
        ViewUtils.subscribe(ViewUtils.applySchedulers(ad.j(remover, sync, 0)))

        if (config.rewardsEnabled) {
            rewardFlow = ViewUtils.applySchedulers(
                loader.catalogueSource.observeUnreadCount(RewardMessage.Status.UNREAD, true)
            )
        }

        // Holds at most one tag, so when the flag is off the list is empty and no tag request is
        // made.
        val validTags = ArrayList<TagType>()
        if (config.privateGenreEnabled) validTags.add(TagType.PRIVATE_GENRE)
        if (validTags.isNotEmpty()) {
            for (tag in validTags) {
                ViewUtils.subscribe(
                    ViewUtils.applySchedulers(loader.tagRepository.getTagsOfType(tag, true))
                )
            }
        }

        // Open the station tab when stations make up most of the plays
        var shouldShowStation = false
        // Example: 40 plays with 25 on stations gives 15 < 25, so the station tab opens; 20
        // station plays gives 20 < 20, false, so a tie does not count, and 30 or fewer plays in
        // total never qualify.
        if (config.stationTabEnabled) {
            val stationCount = loader.userRepository.getProductPlayCount(ProductType.STATION)
            val allCount = loader.userRepository.getProductPlayCount(null)
            if (allCount > 30) {
                if ((allCount - stationCount) < stationCount) shouldShowStation = true
            }
        }

        if (shouldShowStation) {
            val v = view
            // The default index is set every time, but the pager is moved only on a fresh start so
            // a recreated activity keeps the tab it restored.
            v.defaultTabIndex = 1
            if (!v.isActivityRecreated) {
                v.viewpager.setCurrentItem(1)
            }
        }

        if (config.bindPlayerService) {
            // Stored on the view first because the bind call reads it back from there; the !!
            // relies on that assignment.
            val conn = ServiceConnectionHandler(view, 1)
            view.serviceConnection = conn
            ViewUtils.bindService(view, MusicPlayerServiceImpl::class, view.serviceConnection!!)
        }

        // As on the FenriRix landing: the forced online mode is cleared, then the clock offset check is scheduled.
        loader.eventLogger.clearForceOnline()
        loader.eventLogger.scheduleTimeDiffCheck()

        // Local consent path, used only when remote consent is off: a user who already opted in
        // but has no acknowledgement gets it recorded here without a dialog. Users who did not opt
        // in are handled by the dialog step in routeLanding.
        if (!config.remoteConsentEnabled && config.consentEnabled && !loader.needsProfileSetup()) {
            if (loader.userRepository.currentUser?.optedIn == true) {
                if (!loader.isConsentAcknowledged()) {
                    analytics.setConsent(true)
                    loader.userRepository.preferences.putEncrypted("is_consent_acknowledged_status", "true")
                }
            }
        }
    }

    override fun onDestroy() {
        // no-op
    }

    override fun onPause() {
        // Undoes what onResume subscribes; the flow objects themselves stay stored so the next
        // onResume can subscribe them again.
        savedQueueDisposable?.dispose()
        rewardDisposable?.dispose()
        loadingDisposable?.dispose()
        restrictionDisposable?.dispose()
    }

    /**
     * Each stored flow is subscribed again with the same callback pairs that routeLanding and
     * onCreate use, so a step whose result arrives after a pause is still delivered.
     */
    override fun onResume() {
        var savedQueueFlow = savedQueueFlow
        savedQueueDisposable = savedQueueFlow?.let {
            ViewUtils.subscribe(it, HomeCallback(this, 9), HomeCallback(this, 10))
        }
        val rewardFlow = rewardFlow
        rewardDisposable = rewardFlow?.let {
            ViewUtils.subscribe(it, HomeCallback(this, 5), HomeCallback(this, 6))
        }
        val loadingFlow = loadingFlow
        loadingDisposable = loadingFlow?.let {
            ViewUtils.subscribe(it, HomeCallback(this, 3), HomeCallback(this, 4))
        }
        val restrictionFlow = restrictionFlow
        restrictionDisposable = restrictionFlow?.let {
            ViewUtils.subscribe(it, HomeCallback(this, 1), HomeCallback(this, 2))
        }

        // Exactly one of the three profile views ends up visible: the premium frame, the plain
        // image frame, or the default icon.
        var profileShown = false
        if (config.premiumProfileIconEnabled) {
            val user = loader.userRepository.currentUser
            if (user?.hasActiveSub == true) {
                profileShown = true
                val profileUrl = loader.userRepository.currentUser?.image
                val v = view
                ViewUtils.hide(v.ivProfileIcon, null)
                ViewUtils.hide(v.flProfileImage, null)
                ViewUtils.show(v.flProfilePremium, null)
                if (profileUrl != null) {
                    val session = v.userSession
                    session.bindActivity(v)
                    session.setUrl(profileUrl)
                    // 24 dp is scaled by the display density, e.g. a density of 2.0 gives 48 px
                    // for the requested image.
                    val sizePx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 24f, v.resources.displayMetrics
                    ).toInt()
                    session.buildThumborUrl(sizePx)
                    session.downloadAndLoad(null, null, LandingActionHandler(v, 6))
                }
            }
        }

        if (!profileShown) {
            val v = view
            if (config.profileImageEnabled && !loader.needsProfileSetup()) {
                val profileUrl = loader.userRepository.currentUser?.image
                ViewUtils.hide(v.ivProfileIcon, null)
                ViewUtils.show(v.flProfileImage, null)
                ViewUtils.hide(v.flProfilePremium, null)
                if (profileUrl != null) {
                    val session = v.userSession
                    session.bindActivity(v)
                    session.setUrl(profileUrl)
                    val sizePx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 24f, v.resources.displayMetrics
                    ).toInt()
                    session.buildThumborUrl(sizePx)
                    session.downloadAndLoad(null, null, LandingActionHandler(v, 5))
                }
            } else {
                ViewUtils.show(v.ivProfileIcon, null)
                ViewUtils.hide(v.flProfileImage, null)
                ViewUtils.hide(v.flProfilePremium, null)
            }
        }

        val prefs = loader.eventLogger
        // Missing or non-"true" values (compared ignoring case) read as false.
        val shouldOpenReward = prefs.preferences.getEncrypted<String>("open_reward_on_launch")?.toBoolean() ?: false
        if (shouldOpenReward) {
            ViewUtils.startActivity(router, RewardOfflineActivity::class)
            // Cleared after launching so the reward screen opens only on one launch per stored
            // request.
            prefs.setOpenRewardOnLaunch(false)
        }

        // True only for the first onResume after construction, so the landing chain starts once;
        // later calls come through routeLanding directly.
        if (initialized) {
            routeLanding()
            initialized = false
        }
    }

    fun routeLanding() {
        // Marked done before launching, so coming back from the tour does not show it again.
        if (config.tourEnabled && !loader.isFirstLaunchDone()) {
            loader.markFirstLaunchDone()
            router.pendingLandingRoute = true
            ViewUtils.launchForResult(router, TourActivity::class, router.activityResultLauncher)
            return
        }

        // Both checks are needed: the flag stops a second request while the first is running, and
        // a non-null flow means onResume already owns its subscription.
        if (!savedQueueRequested && savedQueueFlow == null) {
            savedQueueRequested = true
            val flow = ViewUtils.applySchedulers(loader.loadCurrentUser())
            savedQueueFlow = flow
            savedQueueDisposable = ViewUtils.subscribe(
                flow,
                HomeCallback(this, 9),
                HomeCallback(this, 10)
            )
            return
        }

        // Remote consent path: the mapped profile result is stored as loadingFlow so onResume can
        // resubscribe it after a pause.
        if (!loadingRequested && config.remoteConsentEnabled && config.consentEnabled && !loader.needsProfileSetup()) {
            loadingRequested = true
            val profileFlow = ViewUtils.applySchedulers(
                loader.userRepository.fetchCurrentUser().map(ResultMapper.USERCENTRICS_ID)
            )
            loadingFlow = profileFlow
            loadingDisposable = ViewUtils.subscribe(
                profileFlow,
                HomeCallback(this, 3),
                HomeCallback(this, 4)
            )
            return
        }

        // Shown at most once per instance, and only to a user who neither opted in nor
        // acknowledged consent; opted-in users are covered in onCreate.
        if (!consentPopupShown && !config.remoteConsentEnabled && config.consentEnabled && !loader.needsProfileSetup()) {
            val user = loader.userRepository.currentUser
            val optedIn = user?.optedIn ?: false
            if (!optedIn) {
                if (!loader.isConsentAcknowledged()) {
                    consentPopupShown = true
                    GdprConsentDialog(view).show()
                    return
                }
            }
        }

        // The stored status is the last check's result: "true" is saved only when the app was
        // restricted, so a restricted device sees the alert once while an unrestricted one is
        // checked again in later instances.
        if (!restrictionPopupShown) {
            val popupShown = (loader.deviceRepository as DeviceInfo).preferences
                .getEncrypted<String>("app_background_restricted_popup_status")?.toBoolean() ?: false
            if (!popupShown) {
                restrictionPopupShown = true
                val v = view
                // Background restriction can only be queried from API 28 on
                val isRestricted = Build.VERSION.SDK_INT >= 28 &&
                    app.helpers.SystemServices.activityManager(v).isBackgroundRestricted
                (v.presenter.loader.deviceRepository as DeviceInfo).preferences
                    .putEncrypted("app_background_restricted_popup_status", isRestricted.toString())
                // The restricted case stops here and waits on the alert's handler; otherwise
                // routeLanding is called again, and since restrictionPopupShown is now true that
                // nested call skips this block and goes on to the deep link step.
                if (isRestricted) {
                    showAlert(v, LandingActionHandler(v, 4))
                    return
                } else {
                    v.presenter.routeLanding()
                    return
                }
            }
        }

        // A stored delayed deep link wins and is cleared before it opens, so it is used once; only
        // without one is the intent checked for a Firebase Dynamic Link.
        val delayedDeeplink = (loader.deviceRepository as DeviceInfo).delayedDeeplink
        if (delayedDeeplink != null) {
            (loader.deviceRepository as DeviceInfo).delayedDeeplink = null
            ViewUtils.openUri(router, Uri.parse(delayedDeeplink))
        } else {
            val dynamicTask = FirebaseDynamicLinks.getInstance().getDynamicLink(router.intent)
            val dynamicSuccess = LandingActionHandler(router, 3)
            dynamicTask.addOnSuccessListener(SuccessHandler(dynamicSuccess, 19))
                .addOnFailureListener(LandingCallbacks(router))
        }
        // Cleared so a later routeLanding call checks the background restriction again.
        restrictionPopupShown = false
    }

    var savedQueueFlow: Single<*>? = null
    var savedQueueDisposable: Disposable? = null
    /**
     * Read and cleared only in onResume.
     */
    var initialized = true

    /**
     * Whether the signed-in user is on the free tier: true unless the stored user has an active
     * subscription (no stored user counts as free). The consent start (MultiActionLambda kind 4)
     * restores a saved consent session only for a subscriber.
     */
    val isFreemakerUser: Boolean
        get() = loader.userRepository.currentUser?.hasActiveSub != true

    /** A landing prompt was declined (LandingDialogClickListener's other kind): the landing steps go on. */
    fun onDialogDeclined() = routeLanding()
}
