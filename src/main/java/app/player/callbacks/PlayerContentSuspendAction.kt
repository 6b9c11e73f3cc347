/*
 * Runs one fixed action for the player content view. The integer given at construction picks one
 * branch of a single `when` in `invoke`, so each listener is its own instance with its own index.
 * Seven branches only start the music service or an activity with a small command object. The
 * seek-release branch maps the seek bar position onto the view's segment list. The later branches
 * build Rx chains from the presenter's facade and subscribe them with presenter callbacks. No
 * branch reads the scope or target arguments.
 */
package app.player.callbacks

import android.view.View
import androidx.core.content.ContextCompat
import app.actions.SplashAction
import app.bottomsheet.AddToPlaylistSheet
import app.device.info.DeviceInfo
import player.actions.PlayerActionHandler as DialogSetup
import app.downloads.DownloadResultHandler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ad.h_2 as PeekOperator
import app.helpers.ViewUtils
import app.helpers.transform
import app.products.ProductTracksMapper
import app.products.observeProductById
import app.state.StateConsumer
import app.sync2.DownloadToggleMapper
import app.sync2.SyncResultMapper
import app.state.StateConsumer as SyncStep
import app.player.callbacks.PlayerDownloadLimitCheck as TrackAndContentMapper
import app.state.StateConsumer as RepositoryTask
import app.videoplayer2.ActionHandler
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepositoryImpl
import com.galraro.data.user.model.Settings
import com.galraro.data.user.model.User
import com.galraro.presentation.player.view.HPPlayerContentView
import com.galraro.presentation.player.view.PlayerSettingActivity
import com.galraro.presentation.rewardoffline.view.RewardOfflineActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import kotlinx.coroutines.CoroutineScope
import app.fenririx.callbacks.ActivityActionFunction as PlayerActionHandler
import player.presenter.PlayerPresenter as PlayerPresenter2
import player.presenter.PlayerStateCallback

/**
 * Click and seek handlers of [HPPlayerContentView], the handler being selected by [caseIndex].
 */
class PlayerContentSuspendAction(
    val view: HPPlayerContentView,
    val caseIndex: Int
) : suspend (CoroutineScope, View?) -> Unit {
    /** The form the views create it in: the coroutine's continuation, always null here, comes second. */
    constructor(view: HPPlayerContentView, continuation: Any?, caseIndex: Int) : this(view, caseIndex)

    /**
     * Every branch ends in a return, so each call performs exactly one action, chosen only by
     * caseIndex.
     */
    override suspend fun invoke(scope: CoroutineScope, target: View?) {
        when (caseIndex) {
            // Opens the player settings screen through the router's context, not through the
            // view's own context.
            0 -> {
                val context = this.view.presenter.router.context
                ViewUtils.startActivity(context, PlayerSettingActivity::class)
                return
            }
            // Cases 1 and 4 to 8 start the same service and differ only in the integer passed to
            // IntentInitializer.
            1 -> {
                val context = this.view.context
                ViewUtils.startService(context, MusicPlayerServiceImpl::class, IntentInitializer(1))
                return
            }
            2 -> {
                // Marks the start of a drag and swaps the thumb drawable; case 3 clears the flag
                // and swaps it back.
                this.view.isSeeking = true
                this.view.binding.seekBar.thumb = ContextCompat.getDrawable(view.context, 2131231028)
                return
            }
            3 -> {
                this.view.isSeeking = false
                this.view.binding.seekBar.thumb = ContextCompat.getDrawable(view.context, 2131231027)
                // Find the segment that contains the released seek position.
                val atIndex: Int = this.view.durations.withIndex().firstOrNull { indexedValue: IndexedValue<SimpleMetadata> ->
                    return@firstOrNull view.binding.seekBar.progress >= indexedValue.value.start &&
                        view.binding.seekBar.progress < indexedValue.value.start + indexedValue.value.duration
                }?.index ?: -1
                // If no segment contains the position, for example past the last end or with an
                // empty list, nothing is sent and currentItemIndex keeps its old value. The thumb
                // has still been reset above.
                if (atIndex != -1) {
                    // For segments starting at 0 (length 120) and 120 (length 200), a release at
                    // 150 finds index 1. If item 1 is already current, the skip value is (150 -
                    // 120) * 1000 = 30000.
                    if (this.view.currentItemIndex == atIndex) {
                        val positionSkip: Long = ((view.binding.seekBar.progress - view.durations[atIndex].start) * 1000).toLong()
                        ViewUtils.startService(view.context, MusicPlayerServiceImpl::class, ActionHandler(positionSkip, 8))
                    } else {
                        // The release landed in a different segment, so the segment index is sent
                        // instead of an offset.
                        ViewUtils.startService(view.context, MusicPlayerServiceImpl::class, SplashAction(atIndex, 29))
                    }
                    // Updated in both paths, so a later release inside the same segment takes the
                    // offset path.
                    this.view.currentItemIndex = atIndex
                }
                return
            }
            4 -> {
                val context = this.view.context
                ViewUtils.startService(context, MusicPlayerServiceImpl::class, IntentInitializer(2))
                return
            }
            5 -> {
                val context = this.view.context
                ViewUtils.startService(context, MusicPlayerServiceImpl::class, IntentInitializer(3))
                return
            }
            6 -> {
                val context = this.view.context
                ViewUtils.startService(context, MusicPlayerServiceImpl::class, IntentInitializer(4))
                return
            }
            7 -> {
                val context = this.view.context
                ViewUtils.startService(context, MusicPlayerServiceImpl::class, IntentInitializer(5))
                return
            }
            8 -> {
                val context = this.view.context
                ViewUtils.startService(context, MusicPlayerServiceImpl::class, IntentInitializer(6))
                return
            }
            9 -> {
                val presenter: PlayerPresenter2 = this.view.presenter
                val sourceId = this.view.run {
                    this.currentSource?.sourceId
                } ?: 0
                val isPlaylist = this.view.isPlaylist
                val facade = presenter.facade
                val thisUser: User? = (facade.userRepository as UserRepositoryImpl).currentUser
                // && binds tighter than ||. This is therefore true when there is no user, or when
                // the user has no logins and is not a sub-profile. Either case ends with
                // launchContent(false).
                if (thisUser == null || thisUser.logins.isNullOrEmpty() && !thisUser.isSubProfile) {
                    presenter.view.launchContent(false)
                } else if (presenter.infoSource == null && !facade.playerSettings.isOffline()) {
                    // Runs only when no chain is stored in infoSource and playback is not offline.
                    // While infoSource is set, further clicks start nothing.
                    val source = facade.createSource(sourceId, isPlaylist)
                    val toggleMapper = DownloadToggleMapper(isPlaylist, facade, sourceId, 1)
                    @Suppress("UNCHECKED_CAST") val historySource = ViewUtils.applySchedulers(ad.j(source, toggleMapper, 0)) as ad.l_2<Unit>
                    presenter.infoSource = historySource
                    // The error handler receives the flag's value from before the toggle below.
                    val second = presenter.shareEnabled
                    presenter.infoSubscription = ViewUtils.subscribe(
                        historySource,
                        PlayerStateCallback(presenter, 8),
                        PlayerActionHandler(presenter, second, 4)
                    )
                    // The flag and the icon change right after subscribing, without waiting for
                    // the chain to emit.
                    presenter.shareEnabled = !presenter.shareEnabled
                    presenter.view.updatePlayIcon(presenter.shareEnabled)
                }
                return
            }
            10 -> {
                val presenter: PlayerPresenter2 = this.view.presenter
                var isAnonymousVar = false
                // The tier is checked only when the config has the tab. A missing user counts as
                // tier 0, so any tier below 2 leads to launchContent(true) instead of the sheet.
                if (presenter.config.hasTab) {
                    val thisUser: User? = (presenter.facade.userRepository as UserRepositoryImpl).currentUser
                    if ((thisUser?.contentTier ?: 0) < 2) {
                        isAnonymousVar = true
                    }
                }
                if (isAnonymousVar) {
                    presenter.view.launchContent(true)
                } else {
                    val contentView = presenter.view
                    val items = contentView.items
                    // With no loaded track list nothing opens. Otherwise the sheet gets the ids of
                    // all items in list order.
                    if (items != null) {
                        AddToPlaylistSheet(contentView.context, items.map { it.id }).show()
                    }
                }
                return
            }
            11 -> {
                val presenter: PlayerPresenter2 = this.view.presenter
                // A null source stays null, and the download chain below is then skipped.
                val clearDownloadedContent: Product? = this.view.currentSource as Product?
                val getSource: ArrayList<Track>? = this.view.items
                val facade = presenter.facade
                val token: AuthenticationToken? = facade.authRepository.getToken()
                // A missing token is handled the same way as a token without the sync right.
                if (token?.hasCatalogueSyncRight != true) {
                    presenter.view.launchContent(false)
                } else {
                    val playerSettings = facade.playerSettings
                    val userRepository = facade.userRepository
                    // With reward offline enabled, a user without an active subscription needs
                    // remaining reward time. A value of zero or less opens the reward screen and
                    // ends the action.
                    if (presenter.config.rewardOfflineEnabled) {
                        val thisUser: User? = (userRepository as UserRepositoryImpl).currentUser
                        if (thisUser == null || !thisUser.hasActiveSub) {
                            val scheduleForceOnline: Long
                            if ((userRepository as UserRepositoryImpl).currentUser?.hasActiveSub == true) {
                                playerSettings.clearForceOnline()
                                scheduleForceOnline = 0L
                            } else {
                                scheduleForceOnline = playerSettings.getRewardOfflineRemainingMillis()
                            }
                            if (scheduleForceOnline <= 0L) {
                                ViewUtils.startActivity(presenter.router.context, RewardOfflineActivity::class)
                                return
                            }
                        }
                    }
                    // When mobile data streaming is not allowed and there is no connection, the
                    // device info is marked and an alert is shown instead of starting the
                    // download.
                    if (!playerSettings.isMobileDataStreamingAllowed()) {
                        val deviceInfo = facade.deviceInfo as DeviceInfo
                        if (!deviceInfo.hasNetworkConnection()) {
                            deviceInfo.markFirstLaunchDone()
                            ViewUtils.showAlert(presenter.view.context, DialogSetup(29))
                            return
                        }
                    }
                    if (clearDownloadedContent != null && getSource != null) {
                        val settings: Settings? = userRepository.settings
                        // A missing settings object is treated as downloads not being limited.
                        val limitCheck = Single.just(settings != null && settings.limitDownloads)
                        // The limit flag flows through the track mapper and then the product
                        // mapper. The result is observed on the main thread and handed to
                        // DownloadResultHandler, with PlayerStateCallback (code 7) as the second
                        // consumer.
                        val withTracks = ad.j(limitCheck, TrackAndContentMapper(0, facade, getSource), 0)
                        val withProduct = ad.j(withTracks, ProductTracksMapper(clearDownloadedContent, facade, getSource, 29), 0)
                        val favoriteCheck = PeekOperator(withProduct, StateConsumer(presenter, 8), 1)
                        ViewUtils.subscribe(
                            ad.l_2(favoriteCheck, AndroidSchedulers.mainThread(), 0),
                            DownloadResultHandler(presenter, clearDownloadedContent, 11),
                            PlayerStateCallback(presenter, 7)
                        )
                    }
                }
                return
            }
            else -> {
                // Any index above 11 lands here. A current source that is missing gives id 0 for
                // the product lookup.
                val presenter: PlayerPresenter2 = this.view.presenter
                val sourceId = this.view.run {
                    this.currentSource?.sourceId
                } ?: 0
                val isPlaylist = this.view.isPlaylist
                val facade = presenter.facade
                // The product type follows the view's isPlaylist flag, and its value is the type
                // passed to the lookup.
                val clearDownloadedContent = if (isPlaylist) ProductType.PLAYLIST
                else ProductType.ALBUM
                val productSource = observeProductById(facade.productRepository, sourceId, clearDownloadedContent.value, -1L)
                val filtered = ad.j(productSource, SyncStep(facade, 5), 0)
                val withTracks = ad.j(filtered, RepositoryTask(facade, 24), 0)
                val toggled = ad.j(withTracks, DownloadToggleMapper(isPlaylist, facade, sourceId, 0), 0)
                // The toggled result is mapped with SyncResultMapper, then observed on the main
                // thread by PlayerStateCallback (code 6).
                val addToPlaylistDownload = PeekOperator(toggled, StateConsumer(facade, 26), 2).transform(SyncResultMapper.INSTANCE)
                ViewUtils.subscribe(
                    ad.l_2(addToPlaylistDownload, AndroidSchedulers.mainThread(), 0),
                    PlayerStateCallback(presenter, 6)
                )
                return
            }
        }
    }
}
