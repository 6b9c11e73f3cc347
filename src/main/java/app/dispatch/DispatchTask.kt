/*
 * Combines three roles in one object, selected by a kind code. It is an Rx Consumer that notifies
 * a home page listener. It is an Rx Function whose apply switches on kind to build the next
 * reactive step from an interactor. It is also a MediaListener that follows load events for one
 * player slot of MusicPlayerServiceImpl. Every path casts the untyped target field to the type its
 * role expects, so target must match both kind and the method the caller invokes. The integer
 * index serves as an entity id, a page lookup key, a count threshold or a player slot, depending
 * on the role.
 */
package app.dispatch

import android.view.View
import app.storage2.MediaFileCache as ChapterStore
import app.catalog.presenter.HomePresenter
import com.galraro.data.track.TrackRepository
import app.queue.ListCombiner as TrackListTransform
import app.helpers.ViewUtils
import app.sync2.AlbumTrackHolder as AlbumInteractor
import app.sync2.RecentSearchRepository as AlbumQueueInteractor
import app.interactors.AlbumTrackMapper
import app.interactors.DetailTracksInteractor
import app.interactors.LibraryInteractor
import app.sync2.ProductFacade as PlaylistInteractor
import app.interactors.ProfileInteractor
import app.interactors.ProfileListInteractor
import app.interactors.SavedItemInteractor
import app.interactors.SavedStateInteractor
import app.sync2.ProfileAlbumDependencies as SavedToggleInteractor
import app.interactors.ToggleFollowUp
import app.sync2.LivePlaybackHolder as ToggleInteractor
import app.interactors.TrackListInteractor
import app.interactors.TrackPageInteractor
import app.sync2.ContentFeed as TrackQueueInteractor
import app.library.LibraryCalls
import app.launcher.AppLog as Logger
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.LoadEventInfo
import app.media.MediaListener
import com.google.android.exoplayer2.source.MediaSource
import app.playback.PlaybackWorker
import app.reactive.CompletableStep
import ad.j as SingleStep
import app.library.queries.PlaylistOwnerMarker as OwnerMapper
import app.repository.TrackMerger
import app.tasks.IndexedTask
import app.toggles.ToggleCalls
import app.queue.ListCombiner as TrackListMapper
import app.widgets.StateFollowUp
import app.work.ListTask
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.PlaylistActions
import com.galraro.data.playlist.PlaylistMapper
import com.galraro.data.podcast.model.Episode
import com.galraro.data.search.SearchDataSource
import com.galraro.data.search.model.AlbumSearchResult
import com.galraro.data.search.model.response.ElasticSongSearchResult
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.data.user.model.User
import com.galraro.data.util.PagedResults
import com.galraro.presentation.main.view.HomeView
import app.landing.PageAdapter
import com.galraro.service.music.MusicPlayerServiceImpl
import app.dranera.PlaybackController as MusicPlayerController
import app.dranera.startPreBuffer
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class DispatchTask : io.reactivex.functions.Consumer<Any>, io.reactivex.functions.Function<Any, Any>,
    MediaListener {
    /**
     * Selects the branch taken in apply; accept and the media callbacks never read it.
     */
    @JvmField
    val kind: Int

    /**
     * Cast on each use: to HomePresenter in accept, to MusicPlayerServiceImpl in the load
     * callbacks, and to the interactor or store named by each kind in apply. A mismatch throws
     * ClassCastException at that cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * Mutable and role dependent: the page lookup key in accept, the player slot compared with
     * currentPlayerIndex in the load callbacks, and an id or threshold in apply.
     */
    @JvmField
    var index: Int = 0

    /**
     * Stores all three arguments unchanged; it matches the (target, index, kind) constructor
     * except for parameter order.
     */
    constructor(index: Int, target: Any?, kind: Int) {
        this.kind = kind
        this.index = index
        this.target = target
    }

    /**
     * Always sets kind 4, so apply takes the chapter branch with chapterStore as target. The first
     * argument is not stored.
     */
    constructor(trackRepository: Any?, index: Int, chapterStore: ChapterStore?) {
        kind = 4
        this.index = index
        target = chapterStore
    }

    constructor(target: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.index = index
    }

    /**
     * Empty; only the started, source started, completed and error callbacks change service state.
     */
    override fun onLoadStart(period: MediaSource.MediaPeriodId?) {
    }

    /**
     * Reports this listener as enabled unconditionally.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Acts only for the current player slot. It stops the progress monitor and copies that
     * player's current position into playerPositions[index]. Loads on any other slot leave the
     * service untouched.
     */
    override fun onLoadStarted(period: MediaSource.MediaPeriodId?, info: LoadEventInfo?, data: MediaLoadData?) {
        val service = target as MusicPlayerServiceImpl
        if (index == service.currentPlayerIndex) {
            service.cancelProgressMonitor()
            service.playerPositions.set(
                index,
                service.trackPlayers[index].currentPosition()
            )
        }
    }

    /**
     * Ignores the emitted value. It looks up the pager position for index through
     * HomeView.findPageIndex and invokes that page's listener with 6. A negative position skips
     * the call, and a null listener at that position is skipped by the safe call.
     */
    override fun accept(value: Any) {
        val view = (target as HomePresenter).view
        val pageAdapter = view.binding.pager.adapter as PageAdapter
        val pageIndex = HomeView.findPageIndex(pageAdapter.pages, index)
        if (pageIndex >= 0) {
            pageAdapter.pageListeners[pageIndex]?.invoke(6)
        }
    }

    /**
     * Each kind casts value to the input it needs and returns the next step or result. The else
     * branch catches every kind not listed, so it expects a List and a DetailTracksInteractor
     * target.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            4 -> {
                // The chapter list is handed to a ListTask with the ChapterStore, mapped over a
                // single built from index.
                val chapters = value as List<*>
                ViewUtils.singleOf(IndexedTask(index, 12))
                    .map(ListTask(8, chapters, target as ChapterStore, false))
            }

            10 -> {
                val results = value as PagedResults<ElasticSongSearchResult>
                // Builds one album result per distinct album id, taking title, image, rights and
                // flags from the first hit of that album. Artists are gathered from every hit of
                // the album and deduplicated by id. For example, songs of album A by X, by X and
                // Y, and by Z give one result listing X, Y and Z. A null title or image becomes an
                // empty string.
                val albums = results.results.distinctBy { it.albumInfo.id }.map { result ->
                    val artists = results.results
                        .filter { it.albumInfo.id == result.albumInfo.id }
                        .map { it.artists }
                        .flatten()
                        .distinctBy { it.id }
                    AlbumSearchResult(
                        result.albumInfo.id,
                        result.albumInfo.title ?: "",
                        null,
                        result.albumInfo.image ?: "",
                        artists.map { Artist(it.id, it.name ?: "", "", null, null) },
                        0.0f,
                        SearchDataSource.joinRightCountries(target as SearchDataSource, result.rights),
                        result.isExplicit,
                        result.isBlockchain
                    )
                }
                // The flag is true when the reported total is at least index, so index acts as a
                // threshold here; for example, count 40 with index 20 gives true.
                Pair(albums, results.count >= index)
            }

            // Selects a profile using the emitted user's id and index. Kind 15 does the same
            // through ProfileListInteractor.
            11 -> {
                val user = value as User
                val repository = (target as ProfileInteractor).fenriRixRepository
                repository.selectProfile(user.userId, index)
            }

            // Loads the track with id index, then combines it with the emitted list through
            // TrackListMapper built with code 7.
            12 -> {
                val tracks = value as List<*>
                (target as TrackListInteractor).trackRepository.getById(index).map(TrackListMapper(7, tracks))
            }

            // True means the entry is currently set, so it is removed. False adds it and wraps the
            // add with a StateFollowUp using code 24, so the follow-up exists only on the add
            // path.
            13 -> {
                val isSet = value as Boolean
                val interactor = target as ToggleInteractor
                val completable: CompletableStep
                if (isSet) {
                    completable = ToggleCalls.remove(interactor.trackSource, index, true)
                } else {
                    val added = ToggleCalls.add(interactor.trackSource, index, true)
                    completable = CompletableStep(added, StateFollowUp(interactor, 24), 2)
                }
                completable
            }

            // Ignores value and updates the library store for index.
            14 -> LibraryCalls.update((target as LibraryInteractor).libraryStore, index, true, 4)

            15 -> {
                val user = value as User
                val repository = (target as ProfileListInteractor).fenriRixRepository
                repository.selectProfile(user.userId, index)
            }

            // Same toggle pattern as kind 13, using the saved item repository and a ToggleFollowUp
            // with code 3 on add.
            16 -> {
                val isSet = value as Boolean
                val interactor = target as SavedItemInteractor
                val completable: CompletableStep
                if (isSet) {
                    completable = interactor.repository.remove(index)
                } else {
                    val added = interactor.repository.add(index)
                    completable = CompletableStep(added, ToggleFollowUp(interactor, 3), 2)
                }
                completable
            }

            // TrackListTransform and TrackListMapper are the same ListCombiner class; this kind
            // passes code 15 where kind 12 passes 7.
            17 -> {
                val tracks = value as List<*>
                (target as TrackPageInteractor).trackRepository.getById(index).map(TrackListTransform(15, tracks))
            }

            // Requests favourite playlists with index and 10, maps the response through
            // PLAYLIST_RESULTS and wraps it with PlaylistActions. It then marks ownership against
            // the emitted user's id through OwnerMapper.
            18 -> {
                val user = value as User
                val repository = (target as PlaylistInteractor).playlistRepository
                val userId = user.userId
                val playlists = repository.playlistApi.getFavouritePlaylists(index, 10).map(PlaylistMapper.PLAYLIST_RESULTS)
                val actions = PlaylistActions(repository, 2)
                SingleStep(playlists, actions, 0).map(OwnerMapper(1, userId))
            }

            // Same toggle pattern, on the interactor's store, with a ToggleFollowUp using code 8
            // on add.
            19 -> {
                val isSet = value as Boolean
                val interactor = target as SavedStateInteractor
                val completable: CompletableStep
                if (isSet) {
                    completable = ToggleCalls.remove(interactor.store, index, true)
                } else {
                    val added = ToggleCalls.add(interactor.store, index, true)
                    completable = CompletableStep(added, ToggleFollowUp(interactor, 8), 2)
                }
                completable
            }

            // Combines the track for index with the emitted list through TrackMerger with code 18.
            20 -> {
                val tracks = value as List<*>
                (target as TrackQueueInteractor).trackRepository.getById(index).map(TrackMerger(18, tracks))
            }

            // Unlike kinds 13, 16 and 19, no follow-up is attached: true unfollows index and false
            // follows it.
            21 -> {
                val isSet = value as Boolean
                val interactor = target as SavedToggleInteractor
                if (isSet) interactor.profileRepository.unfollow(index) else interactor.profileRepository.follow(index)
            }

            // Fetches the audio tracks of the album's primary release and maps them with the
            // album, index and 0. Kind 23 does the same from albumRepository with 1.
            22 -> {
                val album = value as Album
                (target as AlbumInteractor).releaseRepository
                    .getReleaseTracks(album.primaryRelease.id, TrackRequestType.AUDIO)
                    .map(AlbumTrackMapper(album, index, 0))
            }

            23 -> {
                val album = value as Album
                (target as AlbumQueueInteractor).albumRepository
                    .getReleaseTracks(album.primaryRelease.id, TrackRequestType.AUDIO)
                    .map(AlbumTrackMapper(album, index, 1))
            }

            else -> {
                // Uses getDetails rather than getById, then merges with the emitted list through
                // TrackMerger with code 25.
                val tracks = value as List<*>
                (target as DetailTracksInteractor).trackRepository.getDetails(index).map(TrackMerger(25, tracks))
            }
        }
    }

    /**
     * Empty, as are onLoadCompleted and onLoadHeaders.
     */
    override fun onLoadCancel(period: MediaSource.MediaPeriodId?) {
    }

    /**
     * For the current slot only, it cancels the existing monitor before replacing progressExecutor
     * and progressFuture. The new single-thread scheduler runs PlaybackWorker at once, then 83 ms
     * after each run ends, so a slow run pushes later runs back. The stored position resets to 0
     * because a new source is starting.
     */
    override fun onSourceLoadStarted(period: MediaSource.MediaPeriodId?, info: LoadEventInfo?, data: MediaLoadData?) {
        val service = target as MusicPlayerServiceImpl
        if (index == service.currentPlayerIndex) {
            Logger.debug("--------> Source Load Started Player $index")
            service.cancelProgressMonitor()
            service.progressExecutor = Executors.newScheduledThreadPool(1)
            service.progressFuture =
                service.progressExecutor!!.scheduleWithFixedDelay(
                    PlaybackWorker(
                        service, 2
                    ),
                    0L,
                    83L,
                    TimeUnit.MILLISECONDS
                )
            service.playerPositions.set(index, 0L)
        }
    }

    override fun onLoadCompleted(period: MediaSource.MediaPeriodId?) {
    }

    override fun onLoadHeaders(period: MediaSource.MediaPeriodId?, data: MediaLoadData?) {
    }

    /**
     * For the current slot, it seeks to resumePosition if that is positive. It then handles
     * pre-buffering, and finally ends the polling begun in onSourceLoadStarted and saves the
     * player's position.
     */
    override fun onSourceLoadCompleted(period: MediaSource.MediaPeriodId?, info: LoadEventInfo?, data: MediaLoadData?) {
        val service = target as MusicPlayerServiceImpl
        if (index == service.currentPlayerIndex) {
            Logger.debug("--------> Source Load Completed Player $index")
            val musicPlayerController = service.playerController()
            val resumePosition = musicPlayerController.resumePosition
            if (resumePosition > 0L) {
                musicPlayerController.seekTo(resumePosition, 1000L)
            }
            // With no pre-buffered asset, pre-buffering happens only when a next item exists and
            // the current asset is a TrackProductMediaAsset. During a cross fade it is deferred by
            // setting pendingPreBuffer. onTrackPrepared then reports the current asset's id and
            // whether its product is an Episode or an AudiobookChapter.
            val preBuffered: MediaAsset? = musicPlayerController.preBufferedAsset
            if (preBuffered == null) {
                if (musicPlayerController.nextItem != null &&
                    musicPlayerController.currentAsset is app.dranera.TrackProductMediaAsset
                ) {
                    if (musicPlayerController.isCrossFading) {
                        Logger.debug("--------> Pre buffer delayed due to cross fade")
                        musicPlayerController.pendingPreBuffer = true
                    } else {
                        Logger.debug("--------> Start pre buffer after track loaded")
                        musicPlayerController.startPreBuffer()
                    }
                    musicPlayerController.player.onTrackPrepared(
                        musicPlayerController.currentAsset!!.id,
                        (musicPlayerController.currentAsset as app.dranera.TrackProductMediaAsset).trackProduct is Episode,
                        (musicPlayerController.currentAsset as app.dranera.TrackProductMediaAsset).trackProduct is AudiobookChapter
                    )
                }
            } else {
                // When an asset is already pre-buffered, preBufferPosition is reset to -1 and
                // pendingPreBuffer is set. The pre-buffered asset, not the current one, is then
                // reported to onTrackPrepared.
                Logger.debug("--------> Pre-buffered track ready " + preBuffered.id)
                musicPlayerController.preBufferPosition = -1L
                musicPlayerController.pendingPreBuffer = true
                musicPlayerController.player.onTrackPrepared(
                    musicPlayerController.preBufferedAsset!!.id,
                    (musicPlayerController.preBufferedAsset as app.dranera.TrackProductMediaAsset).trackProduct is Episode,
                    (musicPlayerController.preBufferedAsset as app.dranera.TrackProductMediaAsset).trackProduct is AudiobookChapter
                )
            }
            // Runs after either branch.
            service.cancelProgressMonitor()
            service.playerPositions.set(
                index,
                service.trackPlayers[index].currentPosition()
            )
        }
    }

    /**
     * The error and wasCanceled are not inspected. For the current slot it behaves like
     * onLoadStarted.
     */
    override fun onLoadError(
        period: MediaSource.MediaPeriodId?,
        info: LoadEventInfo?,
        data: MediaLoadData?,
        error: IOException,
        wasCanceled: Boolean
    ) {
        val service = target as MusicPlayerServiceImpl
        if (index == service.currentPlayerIndex) {
            service.cancelProgressMonitor()
            service.playerPositions.set(
                index,
                service.trackPlayers[index].currentPosition()
            )
        }
    }
}
