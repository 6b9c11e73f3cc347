/*
 * Drives the landing screen. onCreate starts the facade's content and profile loads, plus a
 * profile and settings refresh when the saved state asks for one. onResume subscribes again to any
 * pending landingSource and, on the first resume only, calls loadLanding, which starts the
 * current-user load. onPause disposes that subscription, and LandingCallback instances, chosen by
 * index, handle the results and clear landingSource.
 */
package landing

import ad.j
import ad.l_2
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.helpers.applySchedulers
import app.helpers.deferredSource
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.queue.SavedQueueUseCase
import app.sync2.SyncStep
import io.reactivex.disposables.Disposable
import android.os.Bundle
import app.landing.LandingFacade
import app.state.StateEvent
import player.actions.PlayerActionHandler
import actions.ActionDispatcher as DeferredCall

class LandingPresenter(
    landingFacade: LandingFacade,
    savedQueueUseCase: SavedQueueUseCase,
    analytics: AnalyticsTracker,
    val config: AppConfig,
) : Presenter {
    val facade = landingFacade
    /**
     * Held between onPause and onResume so the user load can be subscribed to again; set to null
     * once a result or error arrives.
     */
    var landingSource: io.reactivex.Single<*>? = null
    var landingSubscription: Disposable? = null
    /**
     * Never reset once true, so loadLanding starts the user load at most once per presenter.
     */
    var loadStarted = false
    var firstResume = true

    fun loadLanding() {
        // When the first-launch check is on and the facade reports no first launch, the flag is
        // marked done before the exception below.
        if (config.firstLaunchCheckEnabled) {
            if (!facade.isFirstLaunch) {
                facade.markFirstLaunchDone()
                // the router is not initialized at this point
                throw UninitializedPropertyAccessException("lateinit property router has not been initialized")
            }
        }
        if (!loadStarted && landingSource == null) {
            loadStarted = true
            landingSource = facade.loadCurrentUser().applySchedulers()
            // Index 1 handles the StateEvent and index 2 the error; both clear landingSource.
            landingSubscription = landingSource?.subscribeBy(LandingCallback(this,1),LandingCallback(this,2))
        } else {
            // the router is not initialized at this point
            if (facade.deviceRepository.getDelayedDeeplink() != null) {
                throw UninitializedPropertyAccessException("lateinit property router has not been initialized")
            } else throw UninitializedPropertyAccessException("lateinit property router has not been initialized")
        }
    }

    override fun onDestroy() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        facade.run {
            if (savedInstanceState != null) {
                if (savedInstanceState.getBoolean("refresh_profile_and_setting")) {
                    // Index 0 of LandingCallback handles the refreshed user, and the error goes to
                    // PlayerActionHandler(1).
                    refreshProfileAndSettings().applySchedulers().subscribeBy(
                        LandingCallback(this@LandingPresenter,0),
                        PlayerActionHandler(1)
                    )
                }
            }
            // These loads are subscribed with no handlers, and their Disposables are not kept, so
            // onPause does not stop them.
            loadLibrary().applySchedulers().subscribeBy()
            loadAlbums().applySchedulers().subscribeBy()
            loadStations().applySchedulers().subscribeBy()
            loadPlaylists().applySchedulers().subscribeBy()
            loadPodcasts().applySchedulers().subscribeBy()
            loadAudiobooks().applySchedulers().subscribeBy()
            loadPodcastDetails().applySchedulers().subscribeBy()
            loadUserProfile().applySchedulers().subscribeBy()
            j(deferredSource(DeferredCall(23)), SyncStep(this, 1), 0).applySchedulers().subscribeBy()
            if (config.landingViewEnabled) {
                // the landing view is not initialized at this point
                throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
            }
            eventLogger.flush()
            eventLogger.start()
        }
    }

    override fun onPause() {
        landingSubscription?.dispose()
    }

    override fun onResume() {
        landingSubscription = landingSource?.subscribeBy(LandingCallback(this,1),LandingCallback(this,2))
        // firstResume limits loadLanding to the first onResume; later resumes only subscribe again
        // to a pending landingSource.
        if (firstResume) {
            loadLanding()
            firstResume = false
        }
    }

}
