/*
 * Drives the home screen's carousel and reward-offline state. It builds RxJava Singles for pages,
 * dynamic pages, a station, an album and indexed content, keeps each Single apart from its
 * subscription's Disposable, and pushes results and errors into HomeView. restoreState reads the
 * Bundle and prepares the page Single without subscribing; onResume subscribes every stored
 * Single, and onPause disposes the subscriptions but keeps the Singles. The station and album
 * Singles clear their own field when they finish, which holds off repeat requests while one runs.
 * refreshState chooses between the refresh indicator, the upgrade callout and a countdown.
 */
package app.catalog.presenter

import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.landing.RewardOfflineLauncher as ClickAction
import app.functions.FacadeOperation
import app.helpers.applySchedulers
import app.helpers.dimenValue
import app.helpers.formatRemainingTime
import app.helpers.hide
import app.helpers.startActivity
import app.helpers.openUri
import app.helpers.registerReceiverCompat
import crash.session.setClickAction
import app.helpers.show
import app.helpers.subscribeBy
import app.intent.StationAction
import app.landing.PageAdapter
import app.lifecycle.Presenter
import app.sync2.HomeContentLoader
import app.sync2.CallbackDispatcher as HomeFacadeFunction
import app.sync2.HomeFacadeMapper
import app.sync2.HomeFacadeStep
import app.sync2.StationPageMapper
import app.timer.UiCountDownTimer
import com.galraro.data.page.model.Page
import com.galraro.data.station.model.Station
import com.galraro.data.user.UserRepository
import com.galraro.presentation.main.view.HomeView
import com.galraro.presentation.station.view.StationActivity
import java.util.concurrent.TimeUnit

class HomePresenter(
    val homeFacade: HomeContentLoader,
    private val analytics: AnalyticsTracker,
    val config: AppConfig
) : Presenter {

    /**
     * view and router are lateinit and must be set before any method here runs, or the first
     * access throws; router is used only for its context, to start screens, open links and show
     * the upgrade dialog.
     */
    lateinit var view: HomeView
    lateinit var router: HomeView
    /**
     * A null key makes the static carousel fetch with fetchPage(12); a non-null key loads that
     * section instead.
     */
    var carouselKey: String? = null
    var hasCarouselItems = false
    private var dynamicCarousel = false
    private var pageRecreated = false
    var reloadingPages = false
    private var firstLoad = true

    /**
     * Each load keeps its Single and its Disposable separate: onPause disposes the Disposable but
     * keeps the Single, so onResume can subscribe it again.
     */
    var pagesObservable: io.reactivex.Single<*>? = null
    private var pagesDisposable: io.reactivex.disposables.Disposable? = null
    var dynamicPagesObservable: io.reactivex.Single<*>? = null
    private var dynamicPagesDisposable: io.reactivex.disposables.Disposable? = null
    var stationObservable: io.reactivex.Single<*>? = null
    private var stationDisposable: io.reactivex.disposables.Disposable? = null
    var tileSelected = false
    var albumObservable: io.reactivex.Single<*>? = null
    private var albumDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Keyed by index: onResume subscribes each Single here into indexedSubscriptions, and each one
     * in pendingIndexedObservables into secondarySubscriptions under the same key; onPause
     * disposes both maps' entries.
     */
    val indexedObservables = mutableMapOf<Int, io.reactivex.Single<Any>?>()
    private val indexedSubscriptions = mutableMapOf<Int, io.reactivex.disposables.Disposable?>()
    val pendingIndexedObservables = mutableMapOf<Int, io.reactivex.Single<Any>?>()
    private val secondarySubscriptions = mutableMapOf<Int, io.reactivex.disposables.Disposable?>()
    /**
     * loadStation passes a lambda that stores a station result here under its station id.
     */
    val cachedTiles = mutableMapOf<Int, Any>()

    /** The signed-in user's store; its preferences hold the autoplay setting. */
    val userManager: UserRepository get() = homeFacade.userRepository as UserRepository
    /** While set, the carousel's station is not started by itself. */
    var isAutoPlayBlocked = false
    /** Autoplay fires once for the first pages shown; playing clears it. */
    var autoPlayPending = true

    /** Loads the station and hands it to the view to play. */
    fun playStationById(stationId: Int, autoPlay: Boolean) {
        homeFacade.stationRepository.getStation(stationId).applySchedulers().subscribeBy(
            { station -> view.playStation(station, autoPlay) },
            { err -> view.showError(err) }
        )
    }

    override fun onStart() {
    }

    fun refreshState() {
        // The reward-offline UI appears only when the feature is on and there is no subscription;
        // otherwise the refresh indicator shows and the callout is hidden.
        if (!config.rewardedOfflineEnabled || homeFacade.hasActiveSubscription()) {
            view.showRefreshIndicator()
            view.binding.upgradeCallout.hide(null)
            return
        }

        val remaining = if (homeFacade.hasActiveSubscription()) {
            homeFacade.cacheStore.clearForceOnline()
            0L
        } else {
            homeFacade.cacheStore.getRewardOfflineRemainingMillis()
        }

        // A used-up allowance, zero or below, shows the upgrade callout instead of a countdown.
        if (remaining <= 0L) {
            view.bindUpgradeCallout()
            view.showRefreshIndicator()
            return
        }

        view.binding.apply {
            upgradeCallout.hide(null)
            rewardCountdown.container.show(null)
            // The background depends on whether more than 30 minutes (1,800,000 ms) remain; 45
            // minutes picks the first resource and 10 minutes the second.
            rewardCountdown.container.setBackgroundResource(
                if (remaining > TimeUnit.MINUTES.toMillis(30))
                    2131230921
                else
                    2131230922
            )
            rewardCountdown.timeText.text = formatRemainingTime(view.context, remaining)
            rewardCountdown.container.setClickAction(
                ClickAction(
                    view,
                    12
                )
            )
        }
        // Cancelling first leaves only one timer running, and the new one counts down from the
        // same remaining millis that the text shows.
        view.autoScrollTimer?.cancel()
        view.autoScrollTimer = UiCountDownTimer(remaining, view, 2).start()
    }

    override fun restoreState(state: Bundle?) {
        // With the alternative ratio, height is width divided by a dimension resource. For
        // example, a width of 1080 and a value of 1.5 give 720, which is set as the container's
        // minimum height and the adapter's item height.
        if (state != null && state.getBoolean("use_alternative_carousel_ratio")) {
            view.pageHeight =
                (view.pageWidth / dimenValue(2131165293, view.context)).toInt()
            view.binding.carouselContainer.minimumHeight = view.pageHeight
            (view.binding.pager.adapter as PageAdapter).itemHeight = view.pageHeight
        }

        if (state != null && state.getBoolean("enable_station_carousel")) {
            view.isMediaSessionActive = true
            (view.binding.pager.adapter as PageAdapter).selectionEnabled = true

            // Registering only when no callback exists keeps a repeated restore from adding a
            // second media callback.
            if (view.mediaControllerCallback == null) {
                view.registerMediaCallback()
            }

            view.context.registerReceiverCompat(
                view.mediaStateReceiver,
                IntentFilter("android.intent.action.UPDATE_PAGE_FAVOURITE_ACTION")
            )
            view.isMediaReceiverRegistered = true
        }

        // A null state leaves the key null and both flags false, so the static carousel is fetched
        // with fetchPage(12).
        carouselKey = state?.getString("home_carousel_key")
        dynamicCarousel = state?.getBoolean("enable_dynamic_carousel") ?: false
        pageRecreated = state?.getBoolean("is_page_recreated") ?: false

        if (!dynamicCarousel) {
            // Cached pages are shown at once, passing false to updatePages, while the fresh Single
            // is only built here; onResume subscribes it.
            val storePages = homeFacade.pageStore.getCachedList(carouselKey)
            if (storePages == null) {
                hasCarouselItems = false
                view.clearPages()
            } else {
                hasCarouselItems = true
                view.updatePages(storePages, false)
            }

            pagesObservable = (if (carouselKey == null) {
                homeFacade.pageStore.fetchPage(12)
            } else {
                homeFacade.loadSection(carouselKey!!)
            }).applySchedulers()
        } else {
            view.clearPages()
            dynamicPagesObservable = loadDynamicPages()
        }
    }

    /**
     * Nothing is subscribed here; callers store the Single, and reloadPages and onResume subscribe
     * it. The nesting sets the order: the user catalog Single with DefaultValueFallbacks(18) is
     * innermost, then HomeFacadeStep 0, FacadeOperation 27, HomeFacadeMapper 1 and HomeFacadeStep
     * 1 wrap it, and StationPageMapper maps the outcome.
     */
    private fun loadDynamicPages(): io.reactivex.Single<*> {
        val catalog = ad.e_2(
            homeFacade.userRepository.getUserCatalog(),
            app.reactive.DefaultValueFallbacks(18),
            null,
            1
        )
        val steps = ad.j(
            ad.j(
                ad.j(catalog, HomeFacadeStep(homeFacade, 0), 0),
                FacadeOperation(homeFacade, 27),
                0
            ),
            HomeFacadeMapper(homeFacade, 1),
            0
        )
        return ad.j(steps, HomeFacadeStep(homeFacade, 1), 0)
            .map(StationPageMapper)
            .applySchedulers()
    }

    /**
     * True only for a signed-in user who has at least one login or is a sub profile, and who has
     * no active subscription; a user with empty logins who is not a sub profile gets false.
     */
    fun shouldShowUpsell(): Boolean {
        val user = homeFacade.userRepository.currentUser
        return user != null && (!user.logins.isNullOrEmpty() || user.isSubProfile) && !homeFacade.hasActiveSubscription()
    }

    fun onPageClick(page: Page) {
        // The tap is logged with the first non-null title value, or with an empty string when
        // there is none.
        analytics.trackCarouselItemTap(page.title.firstNotNullOfOrNull { it.value } ?: "")
        // A product wins first, then an album tile when album tiles are enabled, then any other
        // tile URL opened as a link; a page with none of these does nothing.
        if (page.product != null) {
            router.context.startActivity(StationActivity::class, StationAction(page.product as Station, 2), 2)
        } else if (config.inAppAlbumTiles && page.tileUrl != null && page.tileUrl!!.contains("/albums/", false)) {
            // If the text after the first eight characters of the tile URL is not an integer,
            // albumId is null and no load starts.
            val albumId = page.tileUrl!!.substring(8).toIntOrNull()
            // While an album load is in progress, further taps are ignored, because
            // albumObservable stays set until the load finishes.
            if (albumObservable == null && albumId != null) {
                // doOnEvent runs on success or error but not on dispose, so an album load paused
                // in flight keeps albumObservable set, and onResume subscribes it again.
                albumObservable = ad.j(
                    homeFacade.albumStore.getAlbum(albumId),
                    HomeFacadeFunction(homeFacade, 6),
                    0
                ).applySchedulers()
                    .doOnEvent { _, _ -> albumObservable = null }
                albumDisposable = albumObservable!!.subscribeBy(
                    { camp -> view.loadCampaign(camp) },
                    { camp -> view.showError(camp) }
                )
            }
        } else if (page.tileUrl != null) {
            router.context.openUri(Uri.parse(page.tileUrl!!))
        }
    }

    fun loadStation(stationId: Int, isTile: Boolean) {
        tileSelected = isTile
        // While a station request is in flight, stationObservable stays set, so
        // later calls only update tileSelected.
        if (stationObservable == null) {
            // The same dispose rule applies as for the album: doOnEvent clears stationObservable
            // only on success or error, so a request paused in flight is subscribed again by
            // onResume.
            stationObservable = ad.h_2(
                homeFacade.stationRepository.getStation(stationId),
                { result -> cachedTiles[stationId] = result },
                1
            ).applySchedulers()
                .doOnEvent { _, _ -> stationObservable = null }
            stationDisposable = stationObservable!!.subscribeBy(
                { product -> view.loadStation(product) },
                { err -> view.showError(err) }
            )
        }
    }

    /** A station widget on the carousel: the tap is logged under its title and the station loaded as a tile. */
    fun onWidgetStationClick(stationId: Int, title: String) {
        analytics.trackCarouselItemTap(title)
        loadStation(stationId, true)
    }

    fun reloadPages() {
        // Pages are cleared first, and the previous subscription is disposed before a new Single
        // replaces it, so an older result cannot reach updatePages after the reload.
        view.clearPages()
        if (!dynamicCarousel) {
            // reloadingPages is set only on the static path.
            reloadingPages = true
            if (pagesDisposable != null)
                pagesDisposable!!.dispose()
            pagesObservable = (if (carouselKey == null) {
                homeFacade.pageStore.fetchPage(12)
            } else {
                homeFacade.loadSection(carouselKey!!)
            }).applySchedulers()
            pagesDisposable = pagesObservable!!.subscribeBy(
                { items -> view.updatePages(items, true) },
                { err -> view.showError(err) }
            )
        } else {
            if (dynamicPagesDisposable != null)
                dynamicPagesDisposable!!.dispose()
            dynamicPagesObservable = loadDynamicPages()
            dynamicPagesDisposable = dynamicPagesObservable!!.subscribeBy(
                { items -> view.updatePages(items, true) },
                { err -> view.showError(err) }
            )
        }
    }

    override fun onPause() {
        // The Single fields stay set after disposal, so onResume resubscribes every load that was
        // stored.
        pagesDisposable?.dispose()
        dynamicPagesDisposable?.dispose()
        indexedSubscriptions.values.forEach { d -> d?.dispose() }
        secondarySubscriptions.values.forEach { d -> d?.dispose() }
        albumDisposable?.dispose()
        stationDisposable?.dispose()
    }

    override fun onResume() {
        // Subscriptions are rebuilt from the stored Singles, and a null field gives a null
        // Disposable; refreshState runs last, so the reward UI shows the current remaining time.
        pagesDisposable = pagesObservable?.subscribeBy(
            { items -> view.updatePages(items, true) },
            { err -> view.showError(err) }
        )
        dynamicPagesDisposable = dynamicPagesObservable?.subscribeBy(
            { items -> view.updatePages(items, true) },
            { err -> view.showError(err) }
        )
        indexedObservables.keys.forEach { i -> indexedSubscriptions[i] = subscribeIndex(i) }
        // Pending keys subscribe to their own observables from the pending map.
        pendingIndexedObservables.keys.forEach { i ->
            secondarySubscriptions[i] = pendingIndexedObservables[i]?.subscribeBy(
                { item -> view.addContentSync(i, item) },
                { err -> view.showError(err) }
            )
        }
        // The station subscription is stored, so onPause can dispose it.
        stationDisposable = stationObservable?.subscribeBy(
            { product -> view.loadStation(product) },
            { err -> view.showError(err) }
        )
        albumDisposable = albumObservable?.subscribeBy(
            { camp -> view.loadCampaign(camp) },
            { camp -> view.showError(camp) }
        )
        refreshState()
    }

    private fun subscribeIndex(index: Int): io.reactivex.disposables.Disposable? {
        // Returns null when no Single is stored at this index.
        return indexedObservables[index]?.subscribeBy(
            { item -> view.addContentSync(index, item) },
            { err -> view.showError(err) }
        )
    }

    /**
     * The home click RewardOfflineLauncher 0 forwards here (the reward countdown sets kind 12, which
     * opens the reward screen itself): a user the upsell is meant for gets the upgrade offer.
     */
    fun onActionClicked() {
        if (shouldShowUpsell()) {
            app.auth.dialog.UpgradeDialog(router.context, false).show()
        }
    }
}
