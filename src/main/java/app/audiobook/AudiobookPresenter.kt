/*
 * Restores the audiobook screen from a saved Bundle in onCreate, building reactive loaders that
 * are only subscribed in onResume and disposed in onPause, so onCreate must run before the first
 * onResume. Each loader pulls from the facade's sources or its playlist cache, and results go to
 * AudiobookCallback handlers chosen by index. The view and router must be assigned before any
 * method that reaches them. User actions such as download, bookmark, play and author navigation
 * start their own chains, and state is shared through the audiobook, chapters and isFavorite
 * fields.
 */
package app.audiobook

import ad.h_2
import ad.l_2
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.ConcatAdapter
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import calls.ArtistCall
import app.audiobook2.AudiobookDeferredAction
import app.audiobook2.AudiobookEventHandler
import app.audiobook2.AudiobookPlayerConnection
import app.auth.dialog.UpgradeDialog
import app.callbacks.DownloadCompletionMapper
import app.dispatch.DispatchTask
import app.downloads.DownloadResultMapper
import app.helpers.applySchedulers
import app.helpers.ViewUtils.alertDialog as bindEvents
import app.helpers.bindService
import app.extensions.combineWith
import app.helpers.ViewUtils.startActivity as navigate
import app.helpers.startActivity
import app.extensions.subscribeOnSuccess
import app.extensions.subscribeSafe
import app.fenririx.callbacks.ActivityActionFunction
import app.library.adapter.AudiobookAuthorIntentAction
import app.lifecycle.Presenter
import app.limits.DownloadLimitCheck
import app.delegate.ResultMapper
import app.offline.OfflineStateMapper
import app.podcast.ui.ActivityResultCallback
import app.products.observeProductById
import app.saving.AudiobookSaveStep
import app.storage.ChapterSaveStep
import app.sync2.MultiTargetDispatcher as AudiobookPageMapper
import app.sync2.AudiobookPlaybackHolder
import app.sync2.CatalogMapper
import app.sync2.ProductCacheMapper
import com.galraro.data.audiobook.AudiobookChapterRefresher
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.product.model.ProductDownloadState
import com.galraro.data.realm.model.ProductType
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.audiobook.view.AudiobookAuthorActivity
import app.ui.list.ProductHeaderAdapter
import com.galraro.presentation.rewardoffline.view.RewardOfflineActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import g8.isWifiConnected
import g8.getTracksByProduct
import g8.getAudiobookById

class AudiobookPresenter(
    val facade: AudiobookPlaybackHolder,
    val analytics: AnalyticsTracker,
    val config: AppConfig
) : Presenter {
    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if read before assignment,
     * and onResume always reads view.
     */
    lateinit var view: AudiobookActivity
    lateinit var router: AudiobookActivity

    /**
     * Zero means no id was restored; onCreate treats it as the case where there is nothing to
     * load.
     */
    var audiobookId = 0
    var audiobook: Audiobook? = null
    var chapters: List<AudiobookChapter>? = null
    var autoPlay = false
    /**
     * -1 means no chapter was chosen, and it is also the default read back from the Bundle.
     */
    var chapterId = -1
    var isFavorite = false
    var isLoading = false

    /**
     * Each loader is built once and kept for the presenter's life, while its paired Disposable is
     * replaced on every onResume and disposed on every onPause.
     */
    var audiobookLoader: l_2<*>? = null
    var audiobookSubscription: io.reactivex.disposables.Disposable? = null

    var progressLoader: l_2<*>? = null
    var progressSubscription: io.reactivex.disposables.Disposable? = null

    var downloadLoader: l_2<*>? = null
    var downloadSubscription: io.reactivex.disposables.Disposable? = null

    var authorLoader: l_2<*>? = null
    var authorSubscription: io.reactivex.disposables.Disposable? = null
    var authorBooksLoader: h_2<*>? = null
    var headerSubscription: io.reactivex.disposables.Disposable? = null

    var offlineLoader: l_2<*>? = null
    var offlineSubscription: io.reactivex.disposables.Disposable? = null

    var offlineStatusLoader: l_2<*>? = null
    var offlineStatusSubscription: io.reactivex.disposables.Disposable? = null

    var chapterLoader: l_2<*>? = null
    var chapterSubscription: io.reactivex.disposables.Disposable? = null

    /**
     * Despite its name, this holds the subscription made on audiobookLoader in onResume, not a
     * loader.
     */
    var headerSubscriptionLoader: io.reactivex.disposables.Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // On a fresh start (null Bundle) no loader is built, so onResume subscribes nothing and
        // loadAudiobook does nothing while audiobook is still null.
        if (savedInstanceState != null) {
            audiobookId = savedInstanceState.getInt("audiobook_id")

            // The class-typed getParcelable overload is used from UPSIDE_DOWN_CAKE on; older
            // releases fall back to the untyped one.
            audiobook = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                savedInstanceState.getParcelable("audiobook", Audiobook::class.java)
            } else {
                savedInstanceState.getParcelable("audiobook")
            }
            autoPlay = savedInstanceState.getBoolean("auto_play")
            chapterId = savedInstanceState.getInt("chapter_id", -1)

            // There are three restore cases: a full parcelled audiobook, only an id, or neither.
            if (audiobook != null) {
                // The parcelled audiobook's own id overrides the separately saved "audiobook_id".
                audiobookId = audiobook!!.id
                updateHeaderDownloadState()
                authorLoader = (combineWith(
                    io.reactivex.Single.just(audiobook!!),
                    facade.playlistCache)).applySchedulers()
                if (!facade.isPlayable()) {
                    offlineLoader = facade.audiobookSource.checkFavourited(audiobook!!.id).applySchedulers()
                    // authors.first() throws NoSuchElementException when the restored audiobook
                    // has no authors.
                    authorBooksLoader = loadAuthorBooks(audiobook!!.authors.first().id)
                }
            } else if (audiobookId != 0) {
                val forceRefresh = savedInstanceState.getBoolean("force_refresh", false)
                val id = audiobookId
                // Offline, the audiobook is read from the cache; online, the saved force_refresh
                // flag is fed through two AudiobookChapterRefresher steps for the same id.
                val source = if (facade.adSource.isOffline()) {
                    facade.playlistCache.getAudiobookById(id)
                } else {
                    val refreshed = ad.j(
                        io.reactivex.Single.just(forceRefresh),
                        AudiobookChapterRefresher(facade.audiobookSource, id, 2), 0)
                    ad.j(refreshed, AudiobookChapterRefresher(facade.audiobookSource, id, 0), 2)
                }
                audiobookLoader = combineWith(source, facade.playlistCache).applySchedulers()
                if (!facade.isPlayable()) {
                    offlineLoader = facade.audiobookSource.checkFavourited(audiobookId).applySchedulers()
                }
            } else {
                // With neither an audiobook nor an id to restore, the view is given
                // AudiobookEventHandler 2 instead of any loader.
                bindEvents(view, AudiobookEventHandler(view, 2))
            }
        }
    }

    override fun onPause() {
        // Only subscriptions held in fields are disposed here, so the chains started by
        // onDownloadClicked and observeOfflineStatus keep running. The loaders survive, and
        // onResume subscribes to them again.
        audiobookSubscription?.let { it.dispose() }
        headerSubscription?.let { it.dispose() }
        progressSubscription?.let { it.dispose() }
        downloadSubscription?.let { it.dispose() }
        authorSubscription?.let { it.dispose() }
        offlineSubscription?.let { it.dispose() }
        offlineStatusSubscription?.let { it.dispose() }
        headerSubscriptionLoader?.let { it.dispose() }
        chapterSubscription?.let { it.dispose() }
    }

    // AudiobookCallback picks the presenter handler by its index.
    override fun onResume() {
        headerSubscriptionLoader = audiobookLoader?.let {
            subscribeSafe(it, AudiobookCallback(this, 13), AudiobookCallback(this, 14))
        }

        progressSubscription = subscribeToDownloads()
        downloadSubscription = downloadLoader?.let {
            subscribeSafe(it, AudiobookCallback(this, 15), AudiobookCallback(this, 16))
        }

        authorSubscription = authorLoader?.let {
            subscribeSafe(it, AudiobookCallback(this, 17), AudiobookCallback(this, 18))
        }

        offlineSubscription = offlineLoader?.let {
            subscribeSafe(it, AudiobookCallback(this, 7), AudiobookCallback(this, 8))
        }

        // isFavorite is read before subscribing, so ActivityActionFunction gets the value as it
        // stood at resume.
        val isInLibrary = isFavorite
        offlineStatusSubscription = offlineStatusLoader?.let {
            subscribeSafe(it, AudiobookCallback(this, 19), ActivityActionFunction(this, isInLibrary, 14))
        }

        headerSubscription = subscribeToAuthorBooks()
        chapterSubscription = chapterLoader?.let {
            subscribeSafe(it, AudiobookCallback(this, 2), AudiobookCallback(this, 3))
        }

        // The chapter rows are refreshed only when the explicit-content setting changed since the
        // last resume. For example, turning it on refreshes just the explicit chapters, and the
        // one at items index 0 is notified at adapter position 1.
        val explicitEnabled = facade.adSource.isExplicitContentEnabled()
        view.audiobookChapterAdapter.let {
            val needsNotify = it.explicitEnabled != explicitEnabled
            it.explicitEnabled = explicitEnabled
            if (needsNotify) {
                // The cast assumes every item is an AudiobookChapter; any other item type throws
                // ClassCastException.
                it.items.forEachIndexed { index, chapter -> if ((chapter as AudiobookChapter).isExplicit) it.notifyItemChanged(index + 1) }
            }
        }

        // This runs last, after every stored loader has been resubscribed.
        loadAudiobook()
    }

    override fun onDestroy() {
    }

    /**
     * The checks run in order, and each failing check ends the call: catalogue sync right, then
     * reward-offline time for child profiles without an active subscription, then the network.
     */
    fun onDownloadClicked() {
        if (facade.authSource.getToken()?.hasCatalogueSyncRight != true) {
            UpgradeDialog(view, false).show()
            return
        }
        if (config.isChildProfileRewardOfflineEnabled &&
            facade.gateway.currentUser?.hasActiveSub != true) {
            val remainingMillis = if (facade.gateway.currentUser?.hasActiveSub == true) {
                facade.adSource.clearRewardOffline()
                0L
            } else {
                facade.adSource.getRewardOfflineRemainingMillis()
            }
            // For example, 0 ms remaining routes to RewardOfflineActivity, while 60000 ms lets the
            // download continue.
            if (remainingMillis <= 0L) {
                router.startActivity(RewardOfflineActivity::class)
                return
            }
        }
        // The dialog appears only when mobile-data streaming is disallowed and Wi-Fi is not
        // connected.
        if (!facade.adSource.isMobileDataStreamingAllowed() && !facade.store.isWifiConnected()) {
            facade.store.isEmulator()
            bindEvents(view, ActivityResultCallback(26))
            return
        }
        // The call quietly does nothing until both the audiobook and a non-empty chapter list are
        // loaded.
        if (audiobook != null && !chapters.isNullOrEmpty()) {
            val product = audiobook!!
            val chapterList = chapters!!
            // The steps chain in order: download-limit check, save chapters, save audiobook, add
            // artists, then map the result. The outcome reaches AudiobookCallback 0 or 1 on the
            // main thread, and the Disposable is not kept in a field.
            val limitChecked = ad.j(
                io.reactivex.Single.just(facade.gateway.settings?.limitDownloads == true),
                DownloadLimitCheck(25, facade, chapterList, false), 0)
            val chaptersSaved = ad.j(limitChecked, ChapterSaveStep(facade, product, chapterList, 25), 0)
            val audiobookSaved = ad.j(chaptersSaved, AudiobookSaveStep(28, facade, product, false), 0)
            val artistsAdded = ad.j(audiobookSaved, ArtistCall(26, facade, chapterList), 0)
            val result = h_2(
                h_2(artistsAdded, DownloadResultMapper(facade, 23), 2),
                DownloadCompletionMapper(this, 2), 1)
            subscribeSafe(
                l_2(result, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0),
                AudiobookCallback(this, 0),
                AudiobookCallback(this, 1))
        }
    }

    fun playAll() {
        // chapters!! throws NullPointerException if chapters have not been loaded yet.
        if (chapters!!.isNotEmpty()) {
            // The offline flag is set on the shared audiobook before binding, so the player
            // connection sees the current value.
            audiobook!!.isOffline = facade.isPlayable()
            view.bindService(MusicPlayerServiceImpl::class,
                AudiobookPlayerConnection(chapters!!, audiobook!!, null, view, 0))
        }
    }

    fun observeOfflineStatus() {
        // The subscription is not stored in a field, so onPause does not dispose it.
        audiobook?.let { audiobook ->
            val id = audiobook.id
            val product = ad.j(
                observeProductById(facade.playlistCache, id, ProductType.AUDIOBOOK.value, -1L),
                ProductCacheMapper(facade, id, 0), 0)
            val offlineState = h_2(product, OfflineStateMapper(facade, 27), 2)
                .map(CatalogMapper.emptyFromObjectAlt)
            subscribeOnSuccess(
                l_2(offlineState, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0),
                AudiobookCallback(this, 6))
        }
    }

    fun toggleBookmark() {
        if (audiobook != null) {
            // Once offlineStatusLoader is set, later calls skip the request and the flip, and only
            // send analytics for the current isFavorite.
            if (offlineStatusLoader == null) {
                val id = audiobook!!.id
                val loader = (ad.j(
                    facade.audiobookSource.checkFavourited(id),
                    ProductCacheMapper(facade, id, 1), 0)).applySchedulers()
                offlineStatusLoader = loader
                // ActivityActionFunction receives isFavorite before the flip below, so it holds
                // the previous state.
                offlineStatusSubscription = subscribeSafe(
                    loader,
                    AudiobookCallback(this, 19),
                    ActivityActionFunction(this, isFavorite, 14))
                // The view is updated at once rather than after the request completes.
                isFavorite = !isFavorite
                view.setInCollection(isFavorite)
            }

            // Analytics reports the state after the flip; for example, going from false to true
            // tracks a collect.
            if (isFavorite) {
                audiobook!!.let { analytics.trackAudiobookCollect(it.id, it.title) }
            } else {
                audiobook!!.let { analytics.trackAudiobookUncollect(it.id, it.title) }
            }
        }
    }

    fun openAuthor() {
        // Navigation needs a loaded audiobook, at least one author and the config flag, and it
        // opens only the first author.
        if (audiobook != null &&
            audiobook!!.authors.isNotEmpty() &&
            config.isAuthorNavigationEnabled) {
            navigate(
                router,
                AudiobookAuthorActivity::class,
                false,
                AudiobookAuthorIntentAction(audiobook!!.authors.first(), 1))
        }
    }

    fun playChapter(id: Int) {
        if (chapters!!.isNotEmpty()) {
            // An id that matches no chapter returns without starting playback.
            val index = chapters!!.indexOfFirst { it.id == id }.takeIf { it != -1 } ?: return
            audiobook!!.isOffline = facade.isPlayable()
            view.bindService(MusicPlayerServiceImpl::class,
                AudiobookPlayerConnection(chapters!!, audiobook!!, index, view, 0))
        }
    }

    fun loadAudiobook() {
        audiobook?.let { audiobook ->
            audiobookSubscription = subscribeSafe(
                facade.playlistCache.getTracksByProduct(
                    audiobook.id, ProductType.AUDIOBOOK.value).applySchedulers(),
                AudiobookCallback(this, 9),
                AudiobookCallback(this, 10))
        }
    }

    fun updateHeaderDownloadState() {
        // Both checks can apply; NO_RIGHT is written second and wins. For example, sync disabled
        // together with no catalogue right leaves the header at NO_RIGHT.
        if ((facade.gateway.settings?.allowSync != true || !config.isSyncEnabled)) {
            // The cast assumes the list adapter is a ConcatAdapter whose first adapter is the
            // ProductHeaderAdapter; notifyItemChanged(0) redraws its header row.
            val headerView = (view.binding.rv.adapter as ConcatAdapter)
                .adapters[0] as ProductHeaderAdapter
            headerView.downloadState = ProductDownloadState.HIDDEN
            headerView.notifyItemChanged(0)
        }
        if (facade.authSource.getToken()?.hasCatalogueSyncRight != true) {
            val headerView = (view.binding.rv.adapter as ConcatAdapter)
                .adapters[0] as ProductHeaderAdapter
            headerView.downloadState = ProductDownloadState.NO_RIGHT
            headerView.notifyItemChanged(0)
        }
    }

    /**
     * Fetches the author's audiobooks with arguments 1 and 10 and passes them through
     * AudiobookPageMapper 19. The result is stored in authorBooksLoader and only subscribed by
     * subscribeToAuthorBooks.
     */
    fun loadAuthorBooks(authorId: Int): h_2<*> =
        h_2(
            facade.audiobookSource.fetchAuthorAudiobooks(authorId, 1, 10).applySchedulers(),
            AudiobookPageMapper(this, 19), 1)

    fun subscribeToAuthorBooks(): io.reactivex.disposables.Disposable? =
        authorBooksLoader?.let {
            subscribeSafe(it, AudiobookCallback(this, 11), AudiobookCallback(this, 12))
        }

    fun observeAudiobookState(productId: Int): l_2<*> {
        // Offline, the cached tracks are reduced to their ids and run through ResultMapper 29;
        // online, chapters come from the audiobook source. Both paths then go through DispatchTask
        // with the cache, the id and the stream source.
        val source = if (facade.adSource.isOffline()) {
            val tracks = facade.playlistCache
                .getTracksByProduct(productId, ProductType.AUDIOBOOK.value)
                .map(CatalogMapper.productTrackIds)
            ad.j(tracks, ResultMapper(facade, 29), 0)
        } else {
            facade.audiobookSource.audiobookChapters(productId)
        }
        return (ad.j(
            source,
            DispatchTask(facade.playlistCache, productId, facade.streamSource), 0)).applySchedulers()
    }

    fun subscribeToDownloads(): io.reactivex.disposables.Disposable? =
        progressLoader?.let {
            subscribeSafe(it, AudiobookCallback(this, 4), AudiobookCallback(this, 5))
        }

    /** The audiobook's options sheet (share, collection, ...), kept on the view while shown. */
    fun showOptions() = AudiobookDeferredAction(view, 5).invoke()

    // The footer's and chapter rows' actions under the names the screen calls them, with the
    // bodies its merged click handlers run: the author's books loaded again and all of them
    // listed (AudiobookDeferredAction 6 and 1, in the footer's order), a chapter's sheet
    // (AudiobookEventHandler 5, where its download is offered).
    fun reviewBook() = AudiobookDeferredAction(view, 6).invoke()

    fun reportIssue() = AudiobookDeferredAction(view, 1).invoke()

    fun downloadChapter(chapter: AudiobookChapter) = AudiobookEventHandler(view, 5).invoke(chapter)
}
