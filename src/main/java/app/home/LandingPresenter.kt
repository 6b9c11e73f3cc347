/*
 * Drives the landing screen's startup. On view creation, flags from restored state can trigger a
 * profile refresh or a subscription offer; after that, a batch of content loads starts through
 * StartupLoader and the device is registered. startLanding either shows the landing route directly
 * or starts a current-user load whose results go to LandingCallback. landingFacade is cast to
 * StartupLoader throughout, so it must be one.
 */
package app.home

import android.os.Bundle
import app.galsalin.AppConfig
import app.actions.NavigationFunction as AdPlacement
import app.analytics.AnalyticsTracker
import io.reactivex.disposables.Disposable
import app.functional.addTo
import app.helpers.ViewUtils.fromCallable
import app.helpers.subscribeBy
import app.helpers.applySchedulers
import app.landing.LandingFacade
import app.landing.LandingRouter
import app.landing.LandingView
import app.lifecycle.Presenter
import ad.j as ChainedObservable
import io.reactivex.Observable
import app.sync2.StartupLoader
import app.sync2.SyncStep as StartupTask
import actions.ActionDispatcher as StartupSupplier
import com.galraro.data.user.UserRepository

class LandingPresenter(
    /* ───── dependencies ───── */
    val landingFacade: LandingFacade,
    analytics: AnalyticsTracker,
    val config: AppConfig,
) : Presenter {

    /* ───── mutable state ───── */
    var pendingLanding: Observable<*>? = null
    private var subscription: Disposable? = null
    private var isLoading   = false
    private var firstResume = true
    lateinit var view: LandingView
    lateinit var router: LandingRouter

    /* ───── lifecycle ───── */


    override fun onViewCreated(bundle: Bundle?) {
        // Both flags are read only from a restored bundle, so a fresh view skips this block.
        if (bundle != null) {
            if (bundle.getBoolean("refresh_profile_and_setting")) {
                (landingFacade as StartupLoader).loadUserProfile()
                    .applySchedulers().toObservable()
                    .subscribeBy(LandingCallback(this, 0), AdPlacement(12))
            }
            if (bundle.getBoolean("is_true_id_login", false)) {
                val user = ((landingFacade as StartupLoader).userRepository as UserRepository).currentUser
                // The offer appears when there is no current user or when hasActiveSub is anything
                // other than true.
                if (user?.hasActiveSub != true) {
                    view.showSubscriptionOffer()
                }
            }
        }
        // Unlike the block above, these loads and the device registration run for fresh and
        // restored views alike.
        val loader = landingFacade as StartupLoader
        loader.loadLibrary().toObservable().addTo()
        loader.loadStations().toObservable().addTo()
        loader.loadPlaylists().toObservable().addTo()
        loader.loadPodcasts().toObservable().addTo()
        loader.loadAlbums().toObservable().addTo()
        loader.loadAudiobooks().toObservable().addTo()
        loader.loadPodcastDetails().toObservable().addTo()
        loader.loadUserProfile().toObservable().addTo()
        ChainedObservable(fromCallable(StartupSupplier(23)), StartupTask(loader, 1), 0).toObservable().addTo()
        loader.deviceRegistry.registerDevice()
        loader.deviceRegistry.needsProfileSetup()
        view.onStartupLoaded()
    }

    override fun onPause() {
        subscription?.dispose()
    }

    override fun onResume() {
        subscription = pendingLanding?.subscribeBy(
            LandingCallback(this, 1),
            LandingCallback(this, 2)
        )

        // startLanding runs on the first resume only; later resumes just resubscribe to any
        // pending load.
        if (firstResume) {
            startLanding()
            firstResume = false
        }
    }

    override fun onDestroy() = Unit

    /* ───── helpers ───── */

    fun startLanding() {
        // With the check enabled, the very first launch marks itself done and shows the landing
        // route without loading the user.
        if (config.firstLaunchCheckEnabled) {
            val loader = landingFacade as StartupLoader
            if (!loader.isFirstLaunchDone()) {
                loader.markFirstLaunchDone()
                router.showLanding(); return
            }
        }

        // A load that is already running or pending routes to the landing screen rather than
        // starting a second load.
        if (isLoading || pendingLanding != null) {
            router.showLanding(); return
        }

        isLoading = true
        val landing = (landingFacade as StartupLoader).loadCurrentUser()
            .applySchedulers().toObservable()
        // Stored so that onResume can resubscribe after onPause disposes the subscription, and so
        // that LandingCallback can clear it when a result arrives.
        pendingLanding = landing
        subscription = landing.subscribeBy(
            LandingCallback(this, 1),
            LandingCallback(this, 2)
        )
    }
}
