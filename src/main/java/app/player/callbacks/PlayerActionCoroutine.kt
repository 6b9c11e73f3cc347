/*
 * Runs one of four player actions, chosen by mode, against the expanded player view and the given
 * track metadata. Modes 0 and 1 toggle the two expanded panels and ask the presenter to load
 * content for the track. Mode 2 checks token rights, reward-offline time and network before
 * building and subscribing a reactive chain that reaches the presenter. Any other mode looks the
 * track up in the song collection and subscribes a chain with a fallback value.
 */
package app.player.callbacks

import android.support.v4.media.MediaMetadataCompat
import app.actions.IndexedAction
import app.common.SharedFunction
import app.consumers.PresenterConsumer
import app.functions.InteractorMapper
import app.handlers.TrackResultHandler
import app.helpers.ViewUtils
import app.interactor.ExpandedPlayerInteractor
import app.interactor.InteractorCallback
import app.interactor.InteractorMappers
import app.interactor.TrackIdFunction
import app.library.CollectionRepository
import ad.h_2 as PeekSingle
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import app.storage.DownloadStorage
import app.reactive.DefaultValueFallbacks
import com.galraro.data.realm.model.ProductType
import com.galraro.data.user.UserDataRepository
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.presentation.rewardoffline.view.RewardOfflineActivity
import player.presenter.PlayerCallback

class PlayerActionCoroutine(
    private val playerView: ExpandedPlayerContentView,
    private val metadata: MediaMetadataCompat,
    private val mode: Int
) {
    suspend operator fun invoke() {
        val pv = playerView
        val meta = metadata
        when (mode) {
            // Mode 0 toggles the primary panel. An open primary panel is closed, an open secondary
            // panel is switched via selectPanel with true, and with neither open the primary panel
            // is opened. Both opening paths load search results with the track id and the
            // metadata's lyric_find_id string, which is null when that key is absent.
            0 -> {
                if (pv.primaryPanelOpen) {
                    pv.hideExpandedPanels(true)
                } else if (pv.secondaryPanelOpen) {
                    ExpandedPlayerContentView.selectPanel(pv, true)
                    pv.presenter.loadSearchResults(ViewUtils.getTrackId(meta), meta.getString("lyric_find_id"))
                } else {
                    pv.switchPanel(true, isSecondary = false)
                    pv.presenter.loadSearchResults(ViewUtils.getTrackId(meta), meta.getString("lyric_find_id"))
                }
            }
            // Mode 1 mirrors mode 0 for the secondary panel, passing false to selectPanel and
            // loading the track list instead of search results.
            1 -> {
                if (pv.secondaryPanelOpen) {
                    pv.hideExpandedPanels(true)
                } else if (pv.primaryPanelOpen) {
                    ExpandedPlayerContentView.selectPanel(pv, false)
                    pv.presenter.loadTracks(ViewUtils.getTrackId(meta))
                } else {
                    pv.switchPanel(true, isSecondary = true)
                    pv.presenter.loadTracks(ViewUtils.getTrackId(meta))
                }
            }
            2 -> {
                val presenter = pv.presenter
                val trackId = ViewUtils.getTrackId(meta)
                // This cast throws if the presenter holds another interactor type, so this branch
                // depends on an ExpandedPlayerInteractor being set.
                val interactor = presenter.interactor as ExpandedPlayerInteractor
                val token = interactor.authStore.getToken()
                // A missing token and a token without the catalogue sync right are handled the
                // same way: the info dialog is shown and no download chain is built.
                if (token == null || !token.hasCatalogueSyncRight) {
                    presenter.view.showInfoDialog()
                } else {
                    val config = presenter.config
                    val offlineAllowance = interactor.offlineAllowance
                    val userRepository = interactor.userRepository
                    // Without an active subscription, downloading needs remaining reward time
                    if (config.rewardOfflineEnabled) {
                        val user = (userRepository as UserDataRepository).user
                        // A null user counts as having no subscription, so it goes through the
                        // remaining-time check.
                        if (user == null || !user.hasActiveSub) {
                            val currentUser = (userRepository as UserDataRepository).user
                            val remaining: Long
                            if (currentUser != null && currentUser.hasActiveSub) {
                                offlineAllowance.reset()
                                remaining = 0L
                            } else {
                                remaining = offlineAllowance.remainingTime()
                            }
                            // Zero or negative remaining time opens the reward offline screen and
                            // stops here, before the network check runs.
                            if (remaining <= 0L) {
                                ViewUtils.startActivity(presenter.router.context, RewardOfflineActivity::class)
                                return
                            }
                        }
                    }
                    // With mobile data disallowed and no Wi-Fi, an alert is shown and the method
                    // returns. When mobile data is allowed, the Wi-Fi state is not checked at all.
                    if (!offlineAllowance.isMobileDataStreamingAllowed()) {
                        val storage = interactor.downloadStorage as DownloadStorage
                        if (!storage.isWifiConnected()) {
                            storage.isEmulator()
                            ViewUtils.showAlert(presenter.view.context, IndexedAction(12))
                            return
                        }
                    }
                    val settings = (userRepository as UserDataRepository).currentSettings()
                    // Null settings are read as false, so the chain always starts from a single
                    // boolean.
                    val limitDownloads = Single.just(settings != null && settings.limitDownloads)
                    // Each step wraps the previous Single with an interactor-backed function, and
                    // the middle step carries the track id. The last wrapper receives the
                    // main-thread scheduler and is subscribed with handlers given the presenter
                    // and track id.
                    val checked = ad.j(limitDownloads, InteractorCallback(interactor, 4), 0)
                    val withTrack = ad.j(checked, TrackIdFunction(interactor, trackId, 3), 0)
                    val saved = ad.j(withTrack, SharedFunction(interactor, 23), 0)
                    val peeked = PeekSingle(saved, PresenterConsumer(presenter, 11), 1)
                    ViewUtils.subscribe(
                        ad.l_2(peeked, AndroidSchedulers.mainThread(), 0),
                        TrackResultHandler(presenter, trackId, 3),
                        PlayerCallback(presenter, 5)
                    )
                }
            }
            else -> {
                // Any mode other than 0, 1 or 2 lands here. It fetches song tracks from the
                // collection, passes the track id through interactor functions, maps with
                // resultMapper, adds a fallback value and subscribes a presenter callback. This
                // path has no rights or network checks.
                val presenter = pv.presenter
                val trackId = ViewUtils.getTrackId(meta)
                val interactor = presenter.interactor as ExpandedPlayerInteractor
                val value = ProductType.SONGS.value
                val collection = interactor.collectionRepository.getTracksByProduct(-22, value)
                val withTrack = ad.j(collection, TrackIdFunction(trackId, interactor, 0), 0)
                val mapped = ad.j(withTrack, InteractorMapper(interactor, 25), 0)
                val result = ad.j(mapped, TrackIdFunction(interactor, trackId, 2), 0)
                    .map(InteractorMappers.resultMapper)
                val fallback = ad.e_2<Any>(result, DefaultValueFallbacks(17), null, 1)
                ViewUtils.subscribe(
                    ad.l_2(fallback, AndroidSchedulers.mainThread(), 0),
                    PlayerCallback(presenter, 2)
                )
            }
        }
    }
}
