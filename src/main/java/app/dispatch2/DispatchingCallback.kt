/*
 * Routes many unrelated callbacks through one class. The integer kind, fixed at construction,
 * selects which branch of accept or apply runs and what type target and the input are cast to.
 * accept performs side effects: hiding player buttons, marking list adapters as loading, saving
 * tokens and URLs to preferences, and enforcing a download limit. apply turns its input into a
 * plain value or a Single, for example mapped search results or a rebuilt saved queue.
 * onPlayerStateChanged drives the video player activity held in target and schedules progress
 * ticks on one executor shared by all instances.
 */
package app.dispatch2

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.exoplayer2.ExoPlaybackException
import com.galraro.data.album.AlbumMapper
import com.galraro.data.album.AlbumRepository
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roTrackQueue
import com.galraro.data.search.SearchDataSource
import com.galraro.data.search.model.SongSearchResult
import com.galraro.data.search.model.response.ElasticSongSearchResult
import com.galraro.data.station.StationRepository
import com.galraro.data.terms.TermsRepository
import com.galraro.data.terms.model.TermsAndConditions
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.data.user.model.User
import com.galraro.data.util.PagedResults
import com.galraro.data.util.ZipStatus
import com.galraro.presentation.common.LimitReachedException
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import app.helpers.IntegerFunction as CountFunction
import app.helpers.ViewUtils as Extensions
import okhttp3.ResponseBody
import app.image.ThumborImageManager
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.launcher.AppLog as Logger
import mappers.PodcastMapper
import player.PlayerEvent
import app.player.PlayerEventListener
import app.playlist.PlaylistPresenter
import app.podcast.presenter.PodcastPresenter
import app.podcast.ui.ArtistSeeAllState as PodcastFooterAdapter
import app.ui.list.ProductHeaderAdapter
import app.productlist.ProductListPresenter
import progress.ProgressRunnable
import progress.TickRunnable
import app.actions.SplashAction as IdQuery
import app.queue.RealmPersister as ListAction
import local.ListResultMapper as ListMapper
import app.queue.QueueFunctions.Companion as QueueMappers
import app.queue.SavedQueueUseCase as QueueRepository
import app.queue.SavedQueueBuilder as QueueResultMapper
import app.library.queries.ProductMapper
import app.library.queries.RealmCache as RealmDataStore
import runnables.DelayedAction as UseCaseRunnable
import sources.BasicSource
import support.PairFunction
import usecase.AlbumTracksUseCase
import app.sync2.FenriRixEditor as CancellableUseCase
import usecase.DownloadLimitUseCase
import usecase.LiveStreamConnector
import app.sync2.TpAuthDependencies as PlaybackErrorUseCase
import app.sync2.LoginDependencies as PlaybackInitUseCase
import app.dispatch3.UserFetcher
import usecase.RealmMigrationUseCase
import usecase.TrackListUseCase
import app.videoplayer.PremiumVideoPlayerPresenter
import java.util.Objects
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import app.helpers.ViewUtils

/**
 * target is the object each branch casts and acts on, and kind picks the branch. Every cast is an
 * unchecked as-cast, so a kind paired with the wrong target or input fails with ClassCastException
 * when the callback fires, not when the instance is built.
 */
class DispatchingCallback(
    var target: Any?,
    val kind: Int,
) : SourceProvider,
    Function<Any?, Any?>,
    Consumer<Any?>,
    PlayerEventListener {
    /**
     * Only valid when target is a BasicSource, as the secondary constructor sets up for kinds
     * other than 1 and 5. With a null target (kind 1) or a list (kind 5), reading this property
     * throws.
     */
    override val source: Source
        get() = target as BasicSource

    override fun onRenderedFirstFrame() {}

    override fun onEvent(event: PlayerEvent) {}

    override fun onLoadingStarted() {}

    override fun accept(value: Any?) {
        // Kinds 4 through 28 are matched explicitly, and any other kind falls through to the
        // download-limit check at the end.
        when (kind) {
            4 -> {
                // Leaves only the previous button visible: both jump buttons, next and play/pause
                // are hidden. Share is made unclickable rather than hidden.
                val payload = target as PremiumVideoPlayerPresenter
                val itemView = payload.view.playerBinding
                itemView.jump5BackwardsBtn?.let { ViewUtils.hide(it, null) }
                itemView.jump5ForwardsBtn?.let { ViewUtils.hide(it, null) }
                itemView.previousBtn?.let { ViewUtils.show(it, null) }
                itemView.nextBtn?.let { ViewUtils.hide(it, null) }
                itemView.playPauseBtn?.let { ViewUtils.hide(it, null) }
                itemView.ivShare?.isClickable = false
            }
            10 -> {
                val presenter = target as ProductListPresenter
                // The read below only matters for its side effect, so nothing happens when
                // products already exist.
                if (presenter.products.isEmpty()) {
                    // Fails while the view has not been attached.
                    presenter.view
                }
            }
            12 -> {
                val presenter = target as PlaylistPresenter
                // Assumes the tracklist adapter is a ConcatAdapter whose first child is the
                // header. Changing the adapter order breaks this cast.
                val header =
                    (presenter.view.binding.tracklist.adapter as ConcatAdapter)
                        .adapters[0] as ProductHeaderAdapter
                header.isLoading = true
                // Only position 0 is rebound, so the header redraws its loading state without
                // refreshing the rest of the list.
                header.notifyItemChanged(0)
            }
            15 -> {
                val payload = value as AuthenticationToken
                val authRepository = target as AuthRepository
                // The token is read back after being set, so what gets persisted is whatever the
                // repository now reports. A null from getToken clears the stored preference
                // instead of writing JSON.
                authRepository.setToken(payload)
                val token = authRepository.getToken()
                val preferenceHelper = authRepository.preferences
                if (token == null) {
                    preferenceHelper.putString("authentication_token", null)
                } else {
                    preferenceHelper.putString("authentication_token", preferenceHelper.gson.toJson(token))
                }
            }
            19 -> {
                val payload = value as TermsAndConditions
                val termsRepository = target as TermsRepository
                // Overwrites the stored terms URL each time terms arrive. No previous value is
                // kept.
                termsRepository.preferenceHelper.putString("tcs_url", payload.terms.value)
            }
            21 -> {
                val presenter = target as PodcastPresenter
                // The footer is taken from index 2 of the ConcatAdapter, so this depends on the
                // recycler being built with at least three child adapters in that order.
                val footer =
                    (presenter.view.binding.recycler.adapter as ConcatAdapter)
                        .adapters[2] as PodcastFooterAdapter
                footer.showLoader = true
                footer.showError = false
                // notifyDataSetChanged is needed because both flags change together: the loader is
                // shown and any error state is cleared.
                footer.notifyDataSetChanged()
            }
            24 -> {
                val liveStreamConnector = target as LiveStreamConnector
                // A favourite is saved only when the current track is already liked. Otherwise
                // this branch does nothing.
                if (liveStreamConnector.currentTrack.isLiked) {
                    liveStreamConnector.userRepository.trackSaveAsFavourite()
                }
            }
            26 -> {
                (target as PlaybackErrorUseCase).sessionManager.clear()
            }
            27 -> {
                // Posting to the main looper runs the delayed action on the UI thread 100 ms
                // later, whatever thread accept was called on.
                Handler(Looper.getMainLooper()).postDelayed(UseCaseRunnable(target as CancellableUseCase, 3), 100L)
            }
            28 -> {
                // Only the User half of the pair is used. Its userId selects whose Realm data gets
                // migrated.
                val (user, _) = value as Pair<User, *>
                (target as RealmMigrationUseCase).dataStore.migrateRealm(user.userId)
            }
            else -> {
                // value is the number already counted, so one is added for the new item. Example:
                // value 4 gives count 5, which passes when the limit is 5 and throws when it is 4.
                val count = (value as Int) + 1
                val settings = (target as DownloadLimitUseCase).userRepository.getSettings()
                // Missing settings count as a limit of 0, so any non-negative value then throws
                // LimitReachedException.
                if (count > (settings?.maxDownloadLimit ?: 0)) {
                    throw LimitReachedException("Maximum download limit exceeded")
                }
            }
        }
    }

    override fun apply(input: Any?): Any? {
        return when (kind) {
            // Returns the trimmed URL as well as storing it, so downstream code gets the same
            // value that was saved.
            2 ->
                (input as ResponseBody).string().let {
                    val trimmedUrl = it.substring(1, it.length - 1)
                    (target as ThumborImageManager).preferences.putString("thumbor_url", trimmedUrl)
                    trimmedUrl
                }
            // Rebuilds a saved queue. Each sourced product gets one track Single and one source
            // Single, and both lists keep the order of sourcedTrackProducts.
            3 -> {
                val q = input as roTrackQueue
                val sourcedTrackProducts = q.sourcedTrackProducts
                val queueRepository = target as QueueRepository
                // Episodes and audiobook chapters are loaded through IdQuery with their own codes.
                // Every other product is looked up by id in the Realm store.
                val trackSingles =
                    sourcedTrackProducts.map { product ->
                        if (product.isEpisode) {
                            Extensions.singleOf(IdQuery(product.trackProductId, 17))
                                .map(QueueMappers.IDENTITY_EPISODE)
                        } else if (product.isAudiobookChapter) {
                            Extensions.singleOf(IdQuery(product.trackProductId, 16))
                                .map(QueueMappers.IDENTITY_CHAPTER)
                        } else {
                            (queueRepository.localStore as RealmDataStore).getTrackById(product.trackProductId)
                                .map(QueueMappers.IDENTITY_TRACK)
                        }
                    }
                // The source type string picks the lookup and the mapper. Several station-like
                // types share getStation, and SONGS and VIDEO share the track lookup.
                val sourceSingles =
                    sourcedTrackProducts.map { product ->
                        when (product.sourceType) {
                            "PLAYLIST" ->
                                (queueRepository.localStore as RealmDataStore).getPlaylistById(product.sourceId)
                                    .map(QueueMappers.ZIP_PLAYLIST)
                            "AUDIOBOOK" ->
                                (queueRepository.localStore as RealmDataStore).getAudiobookById(product.sourceId)
                                    .map(QueueMappers.ZIP_AUDIOBOOK)
                            "ARTIST_SHUFFLE" ->
                                Extensions.singleOf(IdQuery(product.sourceId, 13))
                                    .map(QueueMappers.ZIP_ARTIST)
                            "EPISODE" ->
                                Extensions.singleOf(IdQuery(product.sourceId, 17))
                                    .map(QueueMappers.ZIP_EPISODE)
                            "AUDIOBOOK_CHAPTER" ->
                                Extensions.singleOf(IdQuery(product.sourceId, 16))
                                    .map(QueueMappers.ZIP_CHAPTER)
                            "ALBUM" ->
                                (queueRepository.localStore as RealmDataStore).getAlbumById(product.sourceId)
                                    .map(QueueMappers.ZIP_ALBUM)
                            "PODCAST" ->
                                (queueRepository.localStore as RealmDataStore).getPodcastById(product.sourceId)
                                    .map(QueueMappers.ZIP_PODCAST)
                            "SONGS", "VIDEO" ->
                                (queueRepository.localStore as RealmDataStore).getTrackById(product.sourceId)
                                    .map(QueueMappers.ZIP_TRACK)
                            "PRESET", "SINGLE_ARTIST", "TAG", "USER", "ARTIST" ->
                                (queueRepository.localStore as RealmDataStore).getStation(product.sourceId)
                                    .map(QueueMappers.ZIP_STATION)
                            else ->
                                Single.just(
                                    ZipStatus<Any?>(
                                        null,
                                        IllegalArgumentException(
                                            "The ${product.sourceType} source type is not supported",
                                        ),
                                    ),
                                )
                        }
                    }
                // The track Singles are combined first, and the source Singles and the queue are
                // then merged in through PairFunction. QueueResultMapper(q) builds the final
                // result from that.
                val zipped = ad.g_2(3, trackSingles, QueueMappers.TRACK_PRODUCTS_LIST)
                ad.j(zipped, PairFunction(14, sourceSingles, q), 0)
                    .map(QueueResultMapper(q))
            }
            7 -> {
                // The incoming count is passed into CountFunction together with the audiobook
                // products, which are first mapped per track product.
                val trackCount = input as Int
                (target as RealmDataStore)
                    .getProductsByType(ProductType.AUDIOBOOK.value)
                    .map(ProductMapper.PER_TRACK_PRODUCT)
                    .map(CountFunction(1, trackCount))
            }
            14 -> {
                val album = input as Album
                (target as AlbumRepository).api
                    .cacheAlbum(album)
                    .map(AlbumMapper(album, 0))
            }
            16 -> {
                val podcast = input as Podcast
                val podcasts = listOf(podcast)
                // The single podcast is wrapped in a one-element list so the list-based persist
                // action can store it. The result is mapped back with the same podcast.
                Extensions.fromAction(ListAction(5, podcasts))
                    .map(PodcastMapper(podcast, 16))
            }
            17 -> {
                // Converts raw search hits into SongSearchResult one for one, so an empty page
                // yields an empty list.
                val resultList = (input as PagedResults<ElasticSongSearchResult>).results
                val searchDataSource = target as SearchDataSource
                val searchData =
                    resultList.map {
                        SongSearchResult(
                            id = it.id,
                            name = it.name,
                            image = it.albumInfo.image.orEmpty(),
                            artists =
                                it.artists.map { artist ->
                                    Artist(
                                        id = artist.id,
                                        name = artist.name.orEmpty(),
                                        "",
                                        null,
                                        null,
                                    )
                                },
                            score = 0.0f,
                            rights = SearchDataSource.joinRightCountries(searchDataSource, it.rights),
                            isExplicit = it.isExplicit,
                            tempoBpm = it.tempo?.toFloatOrNull()?.toInt(),
                            thematic = it.thematic,
                            isBlockchain = it.isBlockchain,
                        )
                    }
                searchData
            }
            18 -> {
                val stations = input as List<*>
                (target as StationRepository).api
                    .saveStations(stations)
                    .map(ListMapper(4, stations))
            }
            22 ->
                UserFetcher.fetchUser((target as PlaybackInitUseCase).userRepository, true, 2)
            23 -> {
                val tracks = input as List<*>
                (target as TrackListUseCase).execute(tracks)
            }
            else -> {
                val album = input as Album
                (target as AlbumTracksUseCase).trackRepository
                    .getTracks(album.primaryRelease.id, TrackRequestType.AUDIO)
                    .map(AlbumMapper(album, 1))
            }
        }
    }

    override fun onStart() {}

    override fun onStop() {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onRelease() {}

    override fun onSeekStarted() {}

    override fun onSeekFinished() {}

    override fun onPlayerError(error: ExoPlaybackException) {}

    override fun onPlayerStateChanged(playbackState: Int, playWhenReady: Boolean) {
        // Logged on every state change, before any branch runs.
        Logger.debug("---> Video player state change : playWhenReady $playWhenReady playbackState $playbackState")
        val activity = target as BasicVideoPlayerActivity
        // State 3 goes to the branch below that reacts to playWhenReady. Every other state only
        // refreshes controls, except state 4, which also advances the queue.
        if (playbackState != 3) {
            if (playbackState != 4) {
                activity.refreshControls()
            } else {
                activity.refreshControls()
                // Auto-advance happens only when playback was requested and the stream is not
                // live, so a live stream reaching this state stays where it is.
                if (playWhenReady && !activity.isLiveStream) {
                    val queueController = activity.getQueueController()
                    // The queue moves first, so current() returns the next track, and that track
                    // is the one whose play gets logged.
                    queueController.moveToNext()
                    val queue = queueController.queue
                    if (queue != null) {
                        val track = queue.current() as Track?
                        if (track != null) {
                            // playerSource is force-unwrapped, so a track without one throws here
                            // after the queue has already moved.
                            val playerSource = track.playerSource!!
                            // Duration is multiplied by 1000 into milliseconds, so 215 becomes
                            // 215000.
                            val durationMs = track.duration * 1000L
                            val sessionId = queueController.sessionId
                            // The logging Single runs with the helper's schedulers, and its result
                            // is not used by this method.
                            ViewUtils.subscribe(
                                ViewUtils.applySchedulers(
                                    queueController.playbackRepository.logPlay(playerSource, track, durationMs, sessionId),
                                ),
                            )
                        }
                    }
                }
            }
        } else if (playWhenReady) {
            activity.isPaused = false
            activity.refreshControls()
            val player = activity.player
            if (player != null) {
                // Any earlier progress task is cancelled first, so only one task ever updates this
                // activity. Passing false lets a tick that is already running finish.
                activity.progressTask?.cancel(false)
                activity.progressTask =
                    if (activity.isLiveStream) {
                        progressExecutor
                            .scheduleWithFixedDelay(TickRunnable(activity, 0), 0L, 1000L, TimeUnit.MILLISECONDS)
                    } else {
                        progressExecutor
                            .scheduleWithFixedDelay(ProgressRunnable(activity, player, 0), 0L, 200L, TimeUnit.MILLISECONDS)
                    }
            }
            // showControlsOnReady is a one-shot flag. It is cleared here, so this first-ready
            // reveal happens once, and later ready states call onPlaybackResumed instead.
            if (activity.showControlsOnReady) {
                activity.showControlsOnReady = false
                ViewUtils.hide(activity.getBinding().progressBar)
                ViewUtils.show(activity.getBinding().playerControls, null)
                // The seek bar is shown only for non-live media, and the live label and dot only
                // for live streams.
                if (!activity.isLiveStream) {
                    ViewUtils.show(activity.getBinding().seekBarContainer, null)
                }
                if (activity.isLiveStream) {
                    ViewUtils.show(activity.getBinding().liveLabel, null)
                    ViewUtils.show(activity.getBinding().liveDot, null)
                }
            } else {
                activity.onPlaybackResumed()
            }
        } else {
            // Any non-playing state 3 counts as paused: the flag is set before the controls
            // refresh, so they reflect the paused state.
            activity.isPaused = true
            activity.refreshControls()
            activity.onPlaybackPaused()
        }
    }

    private companion object {
        /**
         * One scheduler thread, created on first use and shared by every instance, runs all
         * progress tasks one after another.
         */
        private val progressExecutor by lazy { Executors.newScheduledThreadPool(1) }
    }

    /**
     * Picks a default target from kind: null for 1, an empty ArrayList for 5, and a BasicSource
     * built with 11 for any other kind.
     */
    constructor(kind: Int) : this(
        when (kind) {
            1 -> null
            5 -> ArrayList<Any?>()
            else -> BasicSource(11)
        },
        kind,
    )
}
