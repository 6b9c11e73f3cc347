/*
 * Runs one of several station-screen actions, chosen by an integer case, reading its state from
 * the view's presenter. Each action opens a screen, restarts a presenter subscription or builds a
 * reactive chain delivered on the Android main thread. Calling invoke copies the view and the case
 * into a new instance and runs its body once, synchronously, returning Unit without suspending.
 * Case 5 starts playback and case 2 starts or removes a station download. Cases 0 and 1
 * re-subscribe the station and track sources, cases 3 and 4 open related product lists, and any
 * other case opens the station banner link.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.likes.ui

import kotlinx.coroutines.CoroutineScope as z_2
import app.presentation.intents.IntentConfigurator as AlertSetup
import android.net.Uri
import android.view.View
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.model.Station
import com.galraro.data.user.UserRepository
import com.galraro.presentation.rewardoffline.view.RewardOfflineActivity
import app.dranera.DispatchingCallback as StationConsumer
import app.device.info.DeviceInfo
import app.sync2.CoverImageCacheSink as CacheResultMapper
import domain.InteractorFunction
import domain.InteractorTransform
import app.sync2.ProductHistoryMapper
import domain.StationFunction
import presenteractions.PresenterCallback
import queries.CacheQueries
import app.library.queries.RealmCache
import stationpresenter.PresenterConsumer
import sync.ProductSyncFunction
import app.helpers.ViewUtils
import kotlin.coroutines.Continuation
import app.coroutines.SuspendLambda

/**
 * Click handlers of the station overview screen; [caseId] selects the action to run.
 */
class StationActionsLambda(
    val view: StationOverviewView,
    completion: Continuation<Any?>?,
    val caseId: Int
) : SuspendLambda(3, completion), Function3<z_2, View, Continuation<Any?>, Any?> {

    /**
     * The scope and the clicked view are ignored and only the continuation is carried into the
     * fresh instance, so the action depends only on the caseId and view given at construction.
     */
    override fun invoke(scope: z_2, anchor: View, continuation: Continuation<Any?>): Any? {
        StationActionsLambda(view, continuation, caseId).invokeSuspend(Result.success(Unit))
        return Unit
    }

    /**
     * Every branch ends by returning Unit, including the early exits taken when a right is missing
     * or a guard blocks the action.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, before any action runs.
        result.getOrThrow()
        when (caseId) {
            5 -> {
                // Taps are ignored while the loading indicator is visible.
                if (!ViewUtils.isVisible(view.binding.loadingIndicator)) {
                    val presenter = view.presenter
                    // The station must already be loaded; a null station throws here.
                    val station = presenter.station!!
                    val interactor = presenter.interactor
                    // Single-artist stations need the artist shuffle right; a null token counts as
                    // no right and shows the settings dialog instead of playing.
                    if (station.type == Station.StationType.SINGLE_ARTIST) {
                        val token = interactor.authenticationRepository.getToken()
                        if (token?.hasArtistShuffleRight != true) {
                            presenter.view.showSettingsDialog()
                            return Unit
                        }
                    }
                    // When offline, the tracks come from the Realm cache for this station's id
                    // under the station product type and are delivered to the presenter on the
                    // main thread; when online, the presenter's current track list goes straight
                    // to the view.
                    if (interactor.settings.isOffline()) {
                        val playableTracks = (interactor.localCache as RealmCache).getTracksByProduct(presenter.station!!.id, ProductType.STATION.value)
                            .map(ProductHistoryMapper.trackProductIds)
                        val mappedTracks = ad.j(playableTracks, CacheResultMapper(interactor), 0)
                        ViewUtils.subscribe(ad.l_2(mappedTracks, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0), PresenterConsumer(presenter, 0))
                    } else {
                        presenter.view.playStation(presenter.station!!, presenter.tracks)
                    }
                }
            }
            2 -> {
                // Which of the two buttons is visible decides between starting and removing a
                // download; with neither visible, nothing happens.
                if (ViewUtils.isVisible(view.binding.actionsLayout.downloadButton)) {
                    val presenter = view.presenter
                    val interactor = presenter.interactor
                    val token = interactor.authenticationRepository.getToken()
                    // Without the catalogue sync right, including when the token is null, the
                    // settings dialog is shown in place of the download.
                    if (token?.hasCatalogueSyncRight != true) {
                        presenter.view.showSettingsDialog()
                    } else {
                        val draneraEnabled = presenter.features.draneraEnabled
                        val settings = interactor.settings
                        if (draneraEnabled) {
                            val userRepository = interactor.userRepository as UserRepository
                            // With the feature flag on and no active subscription on the current
                            // user, the remaining reward-offline time decides whether the download
                            // may proceed.
                            if (userRepository.currentUser?.hasActiveSub != true) {
                                val remainingMillis = if (userRepository.currentUser?.hasActiveSub == true) {
                                    settings.clearForceOnline()
                                    0L
                                } else {
                                    settings.getRewardOfflineRemainingMillis()
                                }
                                // For example, 0 ms remaining opens RewardOfflineActivity and
                                // stops here, while 1 ms lets the download continue to the
                                // connectivity check.
                                if (remainingMillis <= 0L) {
                                    ViewUtils.startActivity(presenter.router.context, RewardOfflineActivity::class)
                                    return Unit
                                }
                            }
                        }
                        // With mobile-data streaming off, the download needs Wi-Fi; otherwise the
                        // device is asked (the answer unused) and an alert is shown.
                        if (!settings.isMobileDataStreamingAllowed()) {
                            val deviceInfo = interactor.deviceInfo as DeviceInfo
                            if (!deviceInfo.isWifiConnected()) {
                                deviceInfo.isEmulator()
                                ViewUtils.showAlert(presenter.view.context, AlertSetup(25))
                                return Unit
                            }
                        }
                        // A station that is still null skips the download without any feedback.
                        val station = presenter.station
                        if (station != null) {
                            val id = station.id
                            // The station is fetched again by id, combined with the presenter's
                            // current station, and observed on the main thread by the two
                            // callbacks passed to subscribe.
                            val fetchedStation = interactor.stationRepository.getStation(id)
                            val withCallback = ad.h_2(fetchedStation, PresenterCallback(presenter, 1), 1)
                            val withStation = ad.j(withCallback, StationFunction(29, presenter, station), 0)
                            ViewUtils.subscribe(
                                ad.l_2(withStation, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0),
                                StationConsumer(12, presenter, station),
                                PresenterConsumer(presenter, 8)
                            )
                        }
                    }
                } else if (ViewUtils.isVisible(view.binding.actionsLayout.removeDownloadButton)) {
                    val presenter = view.presenter
                    val station = presenter.station
                    if (station != null) {
                        val id = station.id
                        val interactor = presenter.interactor
                        val value = ProductType.STATION.value
                        // Removal looks up the cached product for this station, passing -1 as the
                        // last query argument. It then runs through the interactor's mapping,
                        // transform and sync steps keyed by the station id, and the result reaches
                        // the presenter on the main thread.
                        val product = CacheQueries.queryProduct(interactor.localCache, id, value, -1L)
                        val mapped = ad.j(product, InteractorFunction(interactor, 10), 0)
                        val transformed = ad.j(mapped, InteractorTransform(interactor, 7), 0)
                        val synced = ad.j(transformed, ProductSyncFunction(interactor, id, 24), 0)
                        val syncResult = ad.h_2(synced, CacheResultMapper(interactor), 2).map(ProductHistoryMapper.syncResultMapper)
                        ViewUtils.subscribe(ad.l_2(syncResult, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0), PresenterConsumer(presenter, 7))
                    }
                }
            }
            1 -> {
                val presenter = view.presenter
                // The previous track subscription is disposed before a new source is built, so
                // only one feeds the presenter; the new disposable is stored so the next call can
                // dispose it.
                presenter.tracksDisposable?.let { it.dispose() }
                presenter.tracksSource = presenter.createTracksSource()
                presenter.tracksDisposable = ViewUtils.subscribe(presenter.tracksSource, PresenterConsumer(presenter, 3), PresenterConsumer(presenter, 4))
            }
            3 -> {
                val presenter = view.presenter
                // Nothing opens while the station is not loaded.
                presenter.station?.let { presenter.router.openProductList(ProductListType.STATION_FEATURE_ARTIST, it.id) }
            }
            4 -> {
                val presenter = view.presenter
                // Same as case 3, but it opens the similar-stations list.
                presenter.station?.let { presenter.router.openProductList(ProductListType.STATION_SIMILAR, it.id) }
            }
            0 -> {
                val presenter = view.presenter
                // Mirrors case 1 for the station source, with its own disposable and callbacks.
                presenter.stationDisposable?.let { it.dispose() }
                presenter.stationSource = presenter.createStationSource()
                presenter.stationDisposable = ViewUtils.subscribe(presenter.stationSource, PresenterConsumer(presenter, 5), PresenterConsumer(presenter, 6))
            }
            else -> {
                val presenter = view.presenter
                val station = presenter.station
                // A null or empty banner URL leaves the tap without effect; otherwise the parsed
                // URI is opened from the router's context.
                if (station != null && !station.bannerURL.isNullOrEmpty()) {
                    val router = presenter.router
                    ViewUtils.openUri(router.context, Uri.parse(station.bannerURL))
                }
            }
        }
        return Unit
    }
}
