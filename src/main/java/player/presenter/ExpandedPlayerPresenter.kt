/*
 * Presenter for the expanded player screen. It loads the lyrics (search) and chord-chart (main)
 * panels and the song-sync state. It also updates the offline countdown, the lossless badge, the
 * skip control and the sync button. Each load keeps a Single and its Disposable: a non-null Single
 * marks a request in flight, and a stored list marks a finished one. PlayerCallback clears the
 * Single, stores the list and updates the view. onPause disposes the subscriptions, and onResume
 * subscribes again to any Single still pending. Every repository lookup casts facade to
 * PlayerFacadeImpl, so any other PlayerFacade throws ClassCastException.
 */
package player.presenter

import app.helpers.applySchedulers
import android.os.Bundle
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.device.info.DeviceInfo
import app.dispatch.ArtistNavigation as MultiModeHandler
import app.dispatch3.UserFetcher
import app.facade.PlayerFacade
import app.helpers.ViewUtils
import app.keys.ActionHandler
import app.library.queries.RealmCache
import app.lifecycle.Presenter
import app.player.callbacks.PlayerServiceConnection
import app.sync2.PlayerFacadeImpl
import app.sync2.TrackAndContentMapper
import app.timer.UiCountDownTimer
import app.wrapper.ArtistTrackMapper
import reactive.helpers.DisposeHelper as SubscriptionDisposer
import app.helpers.CommonHelpers
import com.galraro.data.realm.model.ProductType
import com.galraro.data.setting.model.AudioQuality
import com.galraro.data.user.UserRepository
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.service.music.MusicPlayerServiceImpl
import filters.CreatorFilter
import io.reactivex.Single
import app.delegate.ResultMapper
import io.reactivex.disposables.Disposable

class ExpandedPlayerPresenter(val facade: PlayerFacade, val preferences: AppConfig, analyticsTracker: AnalyticsTracker) : Presenter {
    /**
     * Must be set before any method that touches the view runs; otherwise lateinit throws.
     */
    lateinit var view: ExpandedPlayerContentView
    var secondaryView: ExpandedPlayerContentView? = null

    /** The player's interactor, as the view and its callbacks read it. */
    val interactor: PlayerFacade get() = facade

    /** The view once more, as the player view sets it. */
    var playerView: ExpandedPlayerContentView?
        get() = secondaryView
        set(value) { secondaryView = value }

    /** The view, as the screens it opens are started from (its context and config). */
    val router: ExpandedPlayerContentView get() = view

    val config: AppConfig get() = preferences
    /**
     * A non-null request field blocks a second load of the same kind. PlayerCallback sets it back
     * to null on both success and error, so a failed load can be retried.
     */
    var searchObservable: Single<*>? = null
    var searchDisposable: Disposable? = null
    var mainObservable: Single<*>? = null
    var mainDisposable: Disposable? = null
    var syncObservable: Single<*>? = null
    var syncDisposable: Disposable? = null
    /**
     * Once set, these lists make loadSearchResults and loadTracks show them at once without any
     * request.
     */
    var cachedSearchResults: List<*>? = null
    var cachedMainResults: List<*>? = null
    var syncEnabled = false

    // The current track's lyrics (the search results) and chord chart (the main results) with their
    // requests and subscriptions, under the names the view drops them by when the track changes.
    var currentLyrics: Any?
        get() = cachedSearchResults
        set(value) { cachedSearchResults = value as List<*>? }
    /**
     * Setting a value that is not a List throws ClassCastException. Setting null clears the cache,
     * so the next load runs a fresh request.
     */
    var currentChordChart: Any?
        get() = cachedMainResults
        set(value) { cachedMainResults = value as List<*>? }
    var lyricsRequest: Any?
        get() = searchObservable
        set(value) { searchObservable = value as Single<*>? }
    var chordChartRequest: Any?
        get() = mainObservable
        set(value) { mainObservable = value as Single<*>? }
    var lyricsDisposable: Disposable?
        get() = searchDisposable
        set(value) { searchDisposable = value }
    var chordChartDisposable: Disposable?
        get() = mainDisposable
        set(value) { mainDisposable = value }

    // Whether the tempo is locked.
    var lockTempo = false

    /** The index the player's song options sheet last set through [setCurrentIndex]. */
    var lastSetIndex = -1

    /**
     * This only records the index.
     */
    fun setCurrentIndex(index: Int) {
        lastSetIndex = index
    }

    override fun onDestroy() = Unit

    fun updateSkipState() {
        val facadeImpl = facade as PlayerFacadeImpl
        val userRepo = facadeImpl.stationRepository as UserRepository
        val settings = userRepo.settings
        // With no settings loaded, skips count as limited, so the badge is hidden.
        val isRestricted = settings?.limitSkips ?: true
        // The badge is shown only for unlimited skips combined with lossless audio
        val isLossless = !isRestricted && userRepo.currentUser?.audioQuality == AudioQuality.LOSSLESS
        ViewUtils.setVisible(view.binding.losslessBadge, isLossless, null, 6)
    }

    override fun onCreate(bundle: Bundle?) = Unit

    /** The view's name for the presenter's start, when it is laid out. */
    fun start() = onStart()

    /** Whether the user's skips are limited; with no settings loaded they count as limited. */
    fun isRestricted(): Boolean =
        (facade as PlayerFacadeImpl).stationRepository.settings?.limitSkips ?: true

    fun updateTrialCountdown() {
        val facadeImpl = facade as PlayerFacadeImpl
        val userRepo = facadeImpl.stationRepository as UserRepository
        val user = userRepo.currentUser
        // A null user counts as not subscribed.
        val isSubscribed = user?.hasActiveSub ?: false
        val settings = facadeImpl.albumRepository
        // A subscriber's reward timestamp is cleared and the remaining time taken as 0, which
        // keeps the countdown hidden.
        val remainingMs = if (isSubscribed) {
            settings.clearRewardOfflineTimestamp()
            0L
        } else {
            settings.getRewardOfflineRemainingMillis()
        }
        // All three conditions must hold. For example, with the preference on, no active
        // subscription and 10 minutes left (600,000 ms), the timer is shown.
        if (preferences.showOfflineCountdown && !(userRepo.currentUser?.hasActiveSub ?: false) && remainingMs > 0) {
            ViewUtils.show(view.binding.offlineTimer.container, null)
            // The cut-off is 30 × 60 × 1000 = 1,800,000 ms. At 45 minutes (2,700,000 ms) the first
            // background is used, and at 10 minutes the second.
            view.binding.offlineTimer.container.setBackgroundResource(if (remainingMs > 30 * 60 * 1000) 2131230921 else 2131230922)
            view.binding.offlineTimer.timeText.text = ViewUtils.formatRemaining(view.context, remainingMs)
            // The previous hide timer is cancelled first so two countdowns never run against the
            // same view.
            view.hideTimer?.cancel()
            view.hideTimer = UiCountDownTimer(remainingMs, view, 6).start()
        } else {
            view.cancelHideTimer()
        }
    }

    fun loadSongs(anonymous: Int) {
        // Only one song-sync check runs at a time. PlayerCallback codes 6 and 7 handle its result
        // and its error, and both clear syncObservable.
        if (syncObservable == null) {
            val facadeImpl = facade as PlayerFacadeImpl
            val value = ProductType.SONGS.value
            syncObservable = ViewUtils.cached(facadeImpl.playlistRepository.getTracksByProduct(-22, value).map(CreatorFilter(anonymous, 9))).also {
                syncDisposable = ViewUtils.subscribe(it, PlayerCallback(this, 6), PlayerCallback(this, 7))
            }
        }
    }

    fun updateSyncState() {
        val facadeImpl = facade as PlayerFacadeImpl
        val settings = facadeImpl.stationRepository.settings
        // Sync counts as allowed only when the user setting and all three preferences agree.
        // Missing settings count as not allowed.
        val isSyncAllowed = (settings?.allowSync ?: false) && preferences.isSyncFeatureEnabled && preferences.isSyncSupported && preferences.isSyncAvailable
        if (!isSyncAllowed) {
            view.waveformEnabled = false
            ViewUtils.hide(view.binding.syncButton, null)
        }
        // This check is separate from the one above. A null token counts as having no right, which
        // dims the button to half opacity without hiding it.
        val hasRight = facadeImpl.authRepository.getToken()?.hasCatalogueSyncRight ?: false
        if (!hasRight) {
            view.binding.syncButton.alpha = 0.5f
        }
    }

    /**
     * Lays the expanded player's backgrounds out again once the source line has appeared
     * (ExpandedPlayerUpdater 6), so the background image and the animated background behind the
     * content take its new size.
     */
    fun layoutParallaxBackground() {
        view.binding.backgroundImage.requestLayout()
        view.binding.animatedBackground.requestLayout()
    }

    /** Shows the offline countdown and the sync button's state again, when the player is shown. */
    fun refresh() {
        // The countdown is updated before the sync button; the two updates do not depend on each
        // other.
        updateTrialCountdown()
        updateSyncState()
    }

    // The two panels' loads under the names the metadata callback uses, by the track's media id.
    fun displayLyrics(mediaId: String?, lyricFindId: String?) = loadSearchResults(mediaId?.toIntOrNull() ?: 0, lyricFindId)

    /**
     * A media id that is null or not a number loads with 0. For example, "42" gives 42 and "abc"
     * gives 0.
     */
    fun getMBSCTranscript(mediaId: String?) = loadTracks(mediaId?.toIntOrNull() ?: 0)

    fun isOffline(): Boolean = (facade as PlayerFacadeImpl).albumRepository.isOffline()

    fun loadTracks(anonymous: Int) {
        // A stored result is shown again without any request.
        cachedMainResults?.let { view.showResults(it, true); return }
        // Nothing happens while a request is already in flight.
        if (mainObservable == null) {
            val facadeImpl = facade as PlayerFacadeImpl
            if (facadeImpl.albumRepository.isOffline()) {
                view.showLyricsPlaceholder(true)
            } else {
                // With no network, the chain is a failed Single carrying "No internet connection".
                // It reaches PlayerCallback 1, which clears the request and shows the placeholder.
                mainObservable = ViewUtils.cached(ad.h_2((if (facadeImpl.artistRepository.hasNetworkConnection()) facadeImpl.trackRepository.loadMain(anonymous).map(TrackAndContentMapper.LYRICS_NORMALIZER).map(MultiModeHandler(true, facadeImpl, 11)) else CommonHelpers.failedSingle("No internet connection")).applySchedulers(), ResultMapper(this, 12), 1))
                mainDisposable = ViewUtils.subscribe(mainObservable!!, PlayerCallback(this, 0), PlayerCallback(this, 1))
                // Starting this panel's load disposes the lyrics subscription but leaves
                // searchObservable set, so onResume subscribes to it again.
                searchDisposable?.let(SubscriptionDisposer::dispose)
            }
        }
    }

    /**
     * Works like loadTracks for the lyrics panel, with the result callbacks 3 and 4.
     */
    fun loadSearchResults(anonymous: Int, str: String?) {
        cachedSearchResults?.let { view.showResults(it, false); return }
        if (searchObservable == null) {
            val facadeImpl = facade as PlayerFacadeImpl
            if (facadeImpl.albumRepository.isOffline()) {
                view.showLyricsPlaceholder(false)
            } else {
                val obs = if ((facadeImpl.artistRepository as DeviceInfo).hasNetworkConnection()) {
                    // A non-null lyrics id takes the user fetch and ActionHandler path. Without
                    // one, the search is loaded from trackRepository by the numeric id.
                    if (str != null) ad.j(UserFetcher.fetchUser(facadeImpl.stationRepository, false, 3), ActionHandler(29, facadeImpl, str, false), 0)
                    else facadeImpl.trackRepository.loadSearch(anonymous).map(TrackAndContentMapper.LYRICS_NORMALIZER).map(MultiModeHandler(false, facadeImpl, 11))
                } else CommonHelpers.failedSingle("No internet connection")
                searchObservable = ViewUtils.cached(ad.h_2(obs.applySchedulers(), ArtistTrackMapper(this, 6), 1))
                searchDisposable = ViewUtils.subscribe(searchObservable!!, PlayerCallback(this, 3), PlayerCallback(this, 4))
                // The mirror of loadTracks: starting this panel's load drops the chord-chart
                // subscription but keeps its pending request.
                mainDisposable?.let(SubscriptionDisposer::dispose)
            }
        }
    }

    fun onSkipClicked() {
        val settings = (facade as PlayerFacadeImpl).stationRepository.settings
        // Limited skips, or no settings, bind MusicPlayerServiceImpl through a
        // PlayerServiceConnection. Unlimited skips just pulse the skip view.
        if (settings?.limitSkips ?: true) {
            val callback = PlayerServiceConnection(view, 2)
            val context = view.context
            ViewUtils.bindService(context, MusicPlayerServiceImpl::class, callback)
        } else {
            ViewUtils.pulse(view.binding.skipView)
        }
    }

    override fun onPause() {
        // Only the subscriptions are disposed. The request Singles stay set so onResume can
        // subscribe to them again.
        searchDisposable?.let(SubscriptionDisposer::dispose)
        mainDisposable?.let(SubscriptionDisposer::dispose)
        syncDisposable?.let(SubscriptionDisposer::dispose)
    }

    override fun onResume() {
        // A request that finished before the pause has already been cleared by its callback, so
        // only still-pending requests are subscribed again.
        searchDisposable = searchObservable?.let { ViewUtils.subscribe(it, PlayerCallback(this, 3), PlayerCallback(this, 4)) }
        mainDisposable = mainObservable?.let { ViewUtils.subscribe(it, PlayerCallback(this, 0), PlayerCallback(this, 1)) }
        // Skip limits and audio quality may have changed while paused, so the badge and volume
        // control are read again.
        updateSkipState()
        view.setVolumeControlVisible(facade.albumRepository.isPlayerVolumeControlEnabled())
    }
}
