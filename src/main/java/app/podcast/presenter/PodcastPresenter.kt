/*
 * Drives the podcast detail screen. onCreate reads the podcast, episode id and autoplay flag from
 * the launch bundle and builds Rx Singles for the podcast, its episodes and its favourite state.
 * onResume subscribes to the stored Singles and onPause disposes the subscriptions, so onCreate
 * has to run first, and view and router must be assigned before either. Episode results and
 * download-status results both end in view.showEpisodes with the list ordered by sortOption, and a
 * pending autoplay fires once when both podcast and episodes are present. Subscription toggling
 * updates the view before the request returns and rolls it back on failure. Download starts only
 * after checks on sync rights, reward-offline time and network.
 */
package app.podcast.presenter

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.ConcatAdapter
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.auth.dialog.UpgradeDialog
import app.helpers.applySchedulers as async
import app.helpers.subscribeBy as launch
import app.helpers.subscribeSuccess as launchOnSuccess
import app.helpers.startActivity
import app.lifecycle.Presenter
import app.sync2.EpisodeDownloader
import com.galraro.data.download.model.SortOption
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.ProductDownloadState
import com.galraro.data.realm.model.ProductType
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.presentation.podcast.view.PodcastHostActivity
import app.ui.list.ProductHeaderAdapter
import com.galraro.presentation.rewardoffline.view.RewardOfflineActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ads.ImageDialog
import app.bottomsheet.StoryShareDialog
import app.podcast.ui.PodcastActionHandler
import app.podcast.ui.PodcastEventHandler
import com.galraro.data.product.model.Product
import g8.getTracksByProduct

/**
 * The facade supplies the repositories, preferences, token, settings and download calls. The
 * config decides the initial sort order and enables offline, hosts and reward-offline behaviour.
 */
class PodcastPresenter(
    val facade: EpisodeDownloader,
    private val config: AppConfig,
    private val analytics: AnalyticsTracker
) : Presenter {

    /**
     * Both fields are lateinit and hold the same activity type. Reading either before it is
     * assigned throws UninitializedPropertyAccessException, and onCreate already uses view.
     */
    lateinit var view: PodcastActivity
    lateinit var router: PodcastActivity

    /**
     * Each Single is built once and kept, with the Disposable of its current subscription beside
     * it. onResume subscribes to every non-null Single again, and onPause disposes the
     * subscriptions while keeping the Singles.
     */
    var podcastFetchSource: Single<Podcast>? = null
    private var podcastFetchDisposable: Disposable? = null
    private var podcastSource: Single<Podcast>? = null
    private var podcastSourceDisposable: Disposable? = null
    var episodesSource: Single<List<Episode>>? = null
    var episodesDisposable: Disposable? = null
    var countSource: Single<Boolean>? = null
    private var countDisposable: Disposable? = null
    /**
     * Non-null only while a toggle request is in flight. toggleSubscription starts no new request
     * until onSubscriptionLoaded or resetSubscriptionState sets it back to null.
     */
    var subscriptionState: Single<Boolean>? = null
    private var subscriptionDisposable: Disposable? = null
    private var loadDisposable: Disposable? = null
    var episodeSource: Single<List<Episode>>? = null
    private var episodeDisposable: Disposable? = null
    /** The similar podcasts the footer shows, requested once (PodcastActionHandler 0). */
    var similarPodcastsSingle: Single<List<Podcast>>? = null
    var similarPodcastsDisposable: Disposable? = null

    var podcast: Podcast? = null
    var episodes: List<Episode>? = null
    var episodeId = -1
    var autoPlay = false
    var syncing = false
    var subscribed = false
    /**
     * sortEpisodes reverses the stored list for DATE_DESCENDING, so the order in which episodes
     * arrive is treated as the ascending one.
     */
    var sortOption: SortOption =
        if (config.sortNewestFirst) SortOption.DATE_DESCENDING else SortOption.DATE_ASCENDING

    fun release() {}

    override fun onCreate(bundle: Bundle?) {
        // With no bundle every source stays null. onResume then only refreshes the explicit flags
        // and calls loadPodcast, which does nothing while podcast is null.
        if (bundle == null) return

        val podcastId = bundle.getInt(Extras.PODCAST_ID)
        // The typed getParcelable overload is used from Android 14 on; older versions use the
        // untyped call.
        podcast = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            bundle.getParcelable(Extras.PODCAST, Podcast::class.java)
        } else {
            bundle.getParcelable<Podcast>(Extras.PODCAST)
        }
        autoPlay = bundle.getBoolean(Extras.AUTO_PLAY)
        // -1 means no episode was requested. showEpisodes and playEpisode then get an id that
        // matches nothing.
        episodeId = bundle.getInt(Extras.EPISODE_ID, -1)

        // The parcelled podcast is drawn straight away. podcastSource later redraws it through
        // onPodcastLoaded, and this branch creates no repository fetch source.
        if (podcast != null) {
            updateHeaderState()
            view.bindPodcast(podcast!!)
            if (facade.isOffline()) {
                view.showUnavailableState()
            } else {
                view.showActions()
            }

            podcastSource = createPodcastSource(podcast!!.id)

            // While offline, countSource and episodeSource stay null, so the favourite state and
            // the episode list are never requested.
            if (!facade.isOffline()) {
                countSource = facade.podcastRepository.isPodcastFavourited(podcast!!.id).async()
                episodeSource = observeEpisodes(podcast!!.id)
            }
            return
        }

        // getInt returns 0 for a missing key, so a bundle without a podcast or an id shows the
        // load error.
        if (podcastId != 0) {

            if (!facade.isOffline()) {
                countSource = facade.podcastRepository.isPodcastFavourited(podcastId).async()
                episodeSource = observeEpisodes(podcastId)
            }

            // Two sources are built for the same id. Both deliver to onPodcastLoaded, but only a
            // failure of the repository fetch can show the error state.
            val forceRefresh = bundle.getBoolean(Extras.FORCE_REFRESH)
            podcastFetchSource = facade.podcastRepository.getPodcast(podcastId, forceRefresh).async()
            podcastSource = createPodcastSource(podcastId)
        } else {
            view.showLoadError()
        }
    }

    fun createPodcastSource(podcastId: Int): Single<Podcast> {
        return facade.getPodcast(podcastId).async()
    }

    /**
     * Disposing stops callbacks into a paused view. The Singles stay in their fields, so the next
     * onResume runs them again.
     */
    override fun onPause() {
        podcastFetchDisposable?.dispose()
        podcastSourceDisposable?.dispose()
        episodesDisposable?.dispose()
        countDisposable?.dispose()
        subscriptionDisposable?.dispose()
        loadDisposable?.dispose()
        loadDisposable?.dispose()
        episodeDisposable?.dispose()
    }

    override fun onResume() {
        podcastFetchDisposable = podcastFetchSource?.launch(::onPodcastLoaded, ::onPodcastLoadFailed)
        podcastSourceDisposable = podcastSource?.launch(::onPodcastLoaded, ::onLoadPodcastFailed)
        episodesDisposable = episodesSource?.launch(::onLoadEpisodes, ::onLoadEpisodesFailed)
        countDisposable = countSource?.launch(::onLoadCollectionState, ::onLoadCollectionStateFailed)
        val wasSubscribed = !subscribed
        subscriptionDisposable = subscriptionState?.launch(::onSubscriptionLoaded) {
            resetSubscriptionState(wasSubscribed)
        }

        episodeDisposable = episodeSource?.launch(::onEpisodeFetched, ::onEpisodeFetchFailed)

        // refresh the explicit indicators when the setting has changed
        val explicitVisibility = facade.preferences.isExplicitContentEnabled()
        val adapter = view.episodeAdapter
        if (adapter.explicitContent != explicitVisibility) {
            adapter.explicitContent = explicitVisibility
            // Rows are notified at index + 1, so the item at list index 2 is redrawn at adapter
            // position 3. The cast assumes every item in the adapter is an Episode.
            adapter.items.forEachIndexed { index, any ->
                if ((any as Episode).isExplicit) {
                    adapter.notifyItemChanged(index + 1)
                }
            }
        }

        // Called on every resume, so download states are read again after the user returns from
        // other screens.
        loadPodcast()
    }

    //LOAD PODCASTS
    fun loadPodcast() {
        // Does nothing until podcast is set. onPodcastLoaded calls it again once the podcast
        // arrives.
        podcast?.let {
            val podcastId = it.id
            loadDisposable = facade
                .downloadRepository
                .getTracksByProduct(podcastId, ProductType.PODCAST.value)
                .async()
                .launch(::onEpisodeDownloadStatusLoaded, ::onEpisodeDownloadStatusLoadFailure)
        }
    }

    private fun onPodcastLoaded(podcast: Podcast) {
        view.bindPodcast(podcast)
        if (podcast.isOffline) view.showUnavailableState() else view.showActions()
        // The podcast is stored before loadPodcast runs, because loadPodcast reads this field.
        this.podcast = podcast
        loadPodcast()
    }

    private fun onPodcastLoadFailed(throwable: Throwable) {
        // show error only if nothing is loaded
        if (podcast == null) {
            view.showLoadError()
        }
    }

    private fun onLoadPodcastFailed(throwable: Throwable) {
        //no code here to be executed when error occurs
    }

    private fun onLoadCollectionState(favourited: Boolean) {
        view.setInCollection(favourited)
        subscribed = favourited
    }

    private fun onLoadCollectionStateFailed(throwable: Throwable) {
        //no code here to be executed when error occurs
    }

    /**
     * doOnSuccess stores the list before the subscriber's callback runs, so sortEpisodes and
     * playEpisode already see it there. The store happens again on each resubscription.
     */
    fun observeEpisodes(podcastId: Int): Single<List<Episode>> {
        return facade.podcastRepository
            .getEpisodes(podcastId)
            .async()
            .doOnSuccess { episodes = it }
    }

    private fun onEpisodeFetched(episodeList: List<Episode>) {
        onLoadEpisodes(episodeList)
    }

    private fun onEpisodeFetchFailed(throwable: Throwable) {
        onLoadEpisodesFailed(throwable)
    }

    /**
     * The download result itself is not read; it only triggers a redraw once both podcast and
     * episodes exist. The pending autoplay plays and then clears autoPlay, so it fires only once.
     */
    private fun onEpisodeDownloadStatusLoaded(downloads: Any) {
        podcast?.let {
            episodes?.let {
                view.showEpisodes(sortEpisodes(sortOption), episodeId)

                if (autoPlay) {
                    playEpisode(episodeId)
                    autoPlay = false
                }

                updateDownloadButton(false)
            }
        }
    }

    /**
     * Does the same as the success path, so the list still appears when the download status cannot
     * be read.
     */
    private fun onEpisodeDownloadStatusLoadFailure(t: Throwable) {
        podcast?.let {
            episodes?.let {
                view.showEpisodes(sortEpisodes(sortOption), episodeId)

                if (autoPlay) {
                    playEpisode(episodeId)
                    autoPlay = false
                }

                updateDownloadButton(false)
            }
        }
    }

    //LOAD EPISODES
    private fun onLoadEpisodes(episodeList: List<Episode>) {
        // The list is stored even when no podcast is set yet. It is shown later by the
        // download-status callback that follows onPodcastLoaded.
        episodes = episodeList
        podcast?.let { view.showEpisodes(sortEpisodes(sortOption), episodeId) }

        if (autoPlay && podcast != null) {
            playEpisode(episodeId)
            autoPlay = false
        }

        updateDownloadButton(false)
    }

    private fun onLoadEpisodesFailed(throwable: Throwable) {
        podcast?.let { view.showLoadError() }
    }

    /**
     * Asserts episodes is not null, so calling it before the list arrives throws
     * NullPointerException. DATE_DESCENDING returns a reversed copy; any other option returns the
     * stored list itself.
     */
    fun sortEpisodes(sortOption: SortOption): List<Episode> =
        if (sortOption == SortOption.DATE_DESCENDING) episodes!!.reversed() else episodes!!

    fun updateHeaderState() {
        val settings = facade.getSettings()
        // The header is the first adapter in the ConcatAdapter, at its position 0. Both checks can
        // apply. The sync-right check runs second, so a user with sync turned off and no right
        // ends up with NO_RIGHT.
        if (settings?.allowSync != true || !config.offlineEnabled) {
            val adapter = view.binding.recycler.adapter as ConcatAdapter
            val headerAdapter = adapter.adapters[0] as ProductHeaderAdapter
            headerAdapter.downloadState = ProductDownloadState.HIDDEN
            headerAdapter.notifyItemChanged(0)
        }

        // check if user is allowed to sync
        val token = facade.getToken()
        if (token?.hasCatalogueSyncRight != true) {
            val adapter = view.binding.recycler.adapter as ConcatAdapter
            val headerAdapter = adapter.adapters[0] as ProductHeaderAdapter
            headerAdapter.downloadState = ProductDownloadState.NO_RIGHT
            headerAdapter.notifyItemChanged(0)
        }
    }

    /**
     * Play the selected episode and populate the queue with
     * the podcast episodes.
     */
    fun playEpisode(episodeId: Int) {
        podcast!!.isOffline = facade.isOffline()
        // An allowStream of null counts as streamable. If episodeId is not among the remaining
        // tracks, indexOfFirst gives -1 and that value is passed to playEpisodes.
        val tracks = episodes!!.filter { it.allowStream != false }
        if (tracks.isEmpty()) return
        val position = tracks.indexOfFirst { it.id == episodeId }
        view.playEpisodes(tracks, podcast!!, position, podcast!!.isOffline)
    }

    fun openHost() {
        val podcast = podcast ?: return
        // Opens only the first host, and only when hosts are enabled in config.
        if (podcast.hosts.isNotEmpty() && config.hostsEnabled) {
            val hostId = podcast.hosts.first().id
            router.startActivity(PodcastHostActivity::class) {
                putExtra(PodcastHostActivity.EXTRA_HOST_ID, hostId)
            }
        }
    }

    /**
     * Uses the same streamable filter as playEpisode but passes a null start position. It returns
     * early when episodes is null or every episode is filtered out.
     */
    fun playAllEpisodes() {
        val tracks = episodes?.filter { it.allowStream != false }
        if (tracks.isNullOrEmpty()) return

        podcast!!.isOffline = facade.isOffline()
        view.playEpisodes(tracks, podcast!!, null, podcast!!.isOffline)
    }

    fun refreshEpisodes() {
        podcast?.let {
            // The result is moved to the main thread before loadPodcast, because loadPodcast ends
            // up updating views.
            facade.refreshPodcastDownloads(it.id)
                .observeOn(AndroidSchedulers.mainThread())
                .launchOnSuccess { loadPodcast() }
        }
    }

    /**
     * The gates run in order: sync right, then reward-offline time for users without an active
     * subscription, then network, then the download itself. For example, a user without a
     * subscription whose remaining reward-offline millis are 0 is sent to RewardOfflineActivity
     * and nothing downloads.
     */
    fun downloadEpisodes() {
        // check if user has right to sync
        val token = facade.getToken()
        if (token?.hasCatalogueSyncRight == true) {
            // show reward offline
            if (config.rewardOfflineEnabled) {
                val preferences = facade.preferences
                val userRepository = facade.userRepository
                var remainingOfflineMillis = 0L
                val user = userRepository.currentUser
                if (user == null || !user.hasActiveSub) {
                    val user = userRepository.currentUser
                    if (user != null && user.hasActiveSub) {
                        preferences.clearRewardOfflineTimestamp()
                    } else {
                        remainingOfflineMillis = preferences.getRewardOfflineRemainingMillis()
                    }

                    if (remainingOfflineMillis <= 0) {
                        router.startActivity(RewardOfflineActivity::class)
                        return
                    }
                }
            }

            val cellularEnabled = facade.preferences.isMobileDataStreamingAllowed()
            // When mobile data is not allowed and Wi-Fi is off, the dialog is shown and the
            // download does not start.
            if (!cellularEnabled && !facade.deviceRepository.isWifiConnected()) {
                facade.deviceRepository.isEmulator()
                view.showMobileDataDialog()
                return
            }

            if (podcast != null && !episodes.isNullOrEmpty()) {
                facade.downloadEpisodes(podcast!!, episodes!!)
                    .doOnSuccess { syncing = true }
                    .observeOn(AndroidSchedulers.mainThread())
                    .launch(::onDownloadEpisodesSuccess, ::onDownloadEpisodesFailed)
            }
        } else {
            UpgradeDialog(view, false).show()
        }
    }

    private fun onDownloadEpisodesSuccess(result: Any) {
        updateDownloadButton(false)
    }

    private fun onDownloadEpisodesFailed(throwable: Throwable) {
        updateDownloadButton(false)
    }

    /**
     * The toggle is optimistic: subscribed flips and the view updates before the request
     * completes. For example, with subscribed false the view shows true at once, and an error
     * calls resetSubscriptionState(false). The analytics event is sent on every call that has a
     * podcast, even when a request is already pending and nothing flips.
     */
    fun toggleSubscription() {
        podcast?.let {
            if (subscriptionState == null) {
                val source = facade.togglePodcastCollection(it.id).async()
                subscriptionState = source
                val wasSubscribed = subscribed
                subscriptionDisposable = source.launch(::onSubscriptionLoaded) {
                    resetSubscriptionState(wasSubscribed)
                }
                subscribed = !subscribed
                view.setInCollection(subscribed)
            }

            if (subscribed) {
                analytics.trackPodcastCollect(it.id, it.title)
            } else {
                analytics.trackPodcastUncollect(it.id, it.title)
            }
        }
    }

    private fun resetSubscriptionState(state: Boolean) {
        subscribed = state
        view.setInCollection(state)
        subscriptionState = null
        subscriptionDisposable = null
    }

    /**
     * Success keeps the flipped state and only clears the in-flight marker, so the next toggle can
     * start.
     */
    private fun onSubscriptionLoaded(result: Boolean) {
        subscriptionState = null
    }

    /**
     * Not syncing shows progress or ready, depending on view.isInSync. While syncing, downloaded
     * false gives RE_DOWNLOAD_READY and downloaded true gives completed. Every call in this class
     * passes false.
     */
    fun updateDownloadButton(downloaded: Boolean) {
        podcast?.let {
            if (!syncing) {
                if (view.isInSync(it.id, ProductType.PODCAST.value)) {
                    view.setHeaderDownloadProgressing()
                } else {
                    view.setHeaderDownloadReady()
                }
            } else if (!downloaded) {
                val adapter = view.binding.recycler.adapter as ConcatAdapter
                val headerAdapter = adapter.adapters[0] as ProductHeaderAdapter
                headerAdapter.downloadState = ProductDownloadState.RE_DOWNLOAD_READY
                headerAdapter.notifyItemChanged(0)
            } else if (syncing) {
                view.setHeaderDownloadCompleted()
            }
        }
    }

    /**
     * Bundle keys read by onCreate. A caller sets either PODCAST or PODCAST_ID; when both are
     * present, the parcelled podcast wins.
     */
    object Extras {
        const val PODCAST = "podcast"
        const val PODCAST_ID = "podcast_id"
        const val EPISODE_ID = "episode_id"
        const val FORCE_REFRESH = "force_refresh"
        const val AUTO_PLAY = "auto_play"
    }

    // The podcast screen's actions under the names it calls them, with the bodies the screen's
    // merged click handlers run (PodcastCoroutine 1 and 3, PodcastEventHandler 0 and 5 to 7,
    // PodcastActionHandler 1).
    fun onShareClicked() {
        podcast?.let { StoryShareDialog(router, it, null).show() }
    }

    fun onArtworkClicked() {
        podcast?.image?.let { ImageDialog(view, it).show() }
    }

    fun onEpisodesHeaderClicked(episode: Episode) = playEpisode(episode.id)

    fun playPodcast(episode: Episode) = PodcastEventHandler(view, 5).invoke(episode)

    fun onPodcastClicked(podcast: Product) = PodcastEventHandler(view, 6).invoke(podcast)

    fun onPodcastSubscribeClicked(podcast: Product) = PodcastEventHandler(view, 7).invoke(podcast)

    fun onSeeAllClicked() = PodcastActionHandler(view, 1).invoke()

    // The header's action and more buttons and its offline state, and the similar podcasts'
    // retry, under the names the screen calls them: the merged handler's play all, options
    // sheet, episode refresh and similar-podcasts load (PodcastActionHandler 3, 6, 5 and 0).
    fun toggleDownloadPlus() = PodcastActionHandler(view, 3).invoke()

    fun onGoToVideoClicked() = PodcastActionHandler(view, 6).invoke()

    fun onOfflineStateClicked() = PodcastActionHandler(view, 5).invoke()

    fun onGoToAccountClicked() = PodcastActionHandler(view, 0).invoke()

    /** The repository's fetchPodcastEpisodes asks the similar-podcasts endpoint. */
    fun getSimilarPodcasts(podcastId: Int) = facade.podcastRepository.fetchPodcastEpisodes(podcastId).async()

    /** The screen is back: the episode rows are drawn again, so their played progress is current. */
    fun refreshEpisodeProgress() {
        // Redraws only when both are set, because sortEpisodes asserts that episodes is not null.
        if (podcast != null && episodes != null) view.showEpisodes(sortEpisodes(sortOption), episodeId)
    }
}
