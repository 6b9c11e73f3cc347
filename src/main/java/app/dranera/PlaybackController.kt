package app.dranera

import android.os.CountDownTimer
import android.os.Bundle
import android.os.Handler
import app.analytics.AnalyticsTracker
import app.galsalin.AppConfig
import app.dispatch.MediaAssetMapper
import app.queue.PlayerSource
import app.sync2.PlaybackPolicy
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.station.model.Rating
import com.galraro.dranera.model.DraneraSDKStatus
import com.galraro.data.podcast.model.Episode
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.stream.StreamService
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.stream.model.StreamProvider
import com.galraro.data.stream.model.StreamType
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.album.model.Album
import com.galraro.dranera.DraneraSDK
import callbacks.ResultCallback
import com.google.android.exoplayer2.Player
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.music.model.AdQueue
import com.galraro.service.music.model.IdentifierQueue
import com.galraro.service.music.model.StakkarQueue
import com.galraro.service.music.model.TrackQueue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID

/**
 * Runs the music queue for the service: which track is current, asking the server for its stream
 * and handing the asset to [player], which plays it.
 */
class PlaybackController(
    val player: MusicPlayerServiceImpl,
    private val streamService: StreamService
) {
    var queue: TrackQueue? = null
    var playerSource: PlayerSource? = null
    var currentAsset: MediaAsset? = null
    var suggestedTracks: List<Track>? = null

    /** Applied to the queue now and to each new one. */
    var repeatMode: Int = 0
        set(value) {
            field = value
            queue?.repeatMode = value
        }

    /** The id the server knows this device by (the signed-in user's, unless set); streams are asked for on its behalf. */
    var deviceId: Int? = null
        get() = field ?: player.currentDeviceId()

    /** Where the next stream starts, for a restored queue. */
    var startPosition = 0L

    /** Whether the user wants sound, kept while the stream is still being fetched. */
    var playRequested = false
    var streamRequest: Disposable? = null

    // The queue handlers' names for the current asset, the one before it and the queue.
    var currentMediaAsset: MediaAsset?
        get() = currentAsset
        set(value) { currentAsset = value }
    var mediaAsset: MediaAsset?
        get() = currentAsset
        set(value) { currentAsset = value }
    var trackAsset: MediaAsset?
        get() = currentAsset
        set(value) { currentAsset = value }
    val queueAsset: MediaAsset? get() = currentAsset
    var previousMediaAsset: MediaAsset? = null
    val previousAsset: MediaAsset? get() = previousMediaAsset
    var trackQueue: TrackQueue?
        get() = queue
        set(value) { queue = value }
    val playQueue: TrackQueue? get() = queue
    var source: PlayerSource?
        get() = playerSource
        set(value) { playerSource = value }
    var playWhenReady: Boolean
        get() = playRequested
        set(value) { playRequested = value }

    // What the mixing engine last reported, and how far it played each track (by identifier).
    var lastStatus: DraneraSDKStatus? = null
    var playing = false
    val trackPositions = HashMap<String, Long>()
    var ignoreTrackTime = false

    // Where playback stood when last saved or reported.
    var lastPosition = 0L
    var lastPositionMs = 0L
    var lastBufferPosition = 0L
    var pendingSeekPosition = 0L
    var lastSaveTime = 0L
    var externalPlaybackTime = 0L

    // Loading state of the current track and of more tracks for the queue.
    var isLoading = false
    var isStreaming = false
    var pendingPrepare = false
    var resumePending = false
    var restored = false
    var upgradeRequired = false
    var endOfQueue = false
    var loadCount = 0
    var pendingCount = 0
    var pendingLoad: Disposable? = null
    var singleTrackDisposable: Disposable? = null
    var pendingSessionId: String? = null
    var pendingSessionId2: String? = null

    // The user's verdict on the current track, and dislikes not yet sent.
    var rating: Rating? = null
    var trackFavourited = false
    var dislikesPending = 0

    // Skips left and the station tracks already played, for the skip limit of stations.
    var remainingSkips = 0
    val stationHistory = ArrayList<TrackProduct>()
    var playbackBlocked = false

    /** The countdown before the mixing engine is started again; cancelled when it is no longer wanted. */
    var draneraTimer: CountDownTimer? = null

    /** Posts the queue handlers' delayed work; null until one needs it. */
    var handler: Handler? = null
    var isLoadingMoreTracks = false

    /** Where the current track stands now, in milliseconds. */
    val playbackPosition: Long get() = player.position

    /** Whether the user wants sound now. */
    val isPlaying: Boolean get() = playRequested

    val config: AppConfig get() = player.config

    /** What the mixing engine last reported to the service. */
    val draneraStatus: DraneraSDKStatus? get() = player.draneraStatus

    /** The analytics the queue handlers report finished books and plays to. */
    val analytics: AnalyticsTracker get() = player.analytics

    /**
     * The rules for skips, adverts and mixing the queue handlers consult (an app.sync2.PlaybackPolicy,
     * which some of them cast to); set by whoever runs the queue with them.
     */
    lateinit var playbackPolicy: QueuePolicy
    val policy: QueuePolicy get() = playbackPolicy

    /** Stops what the player holds, so the next asset starts from a clean player. */
    fun preparePlayer() = player.currentPlayer.stop()

    /** What the server attached to the coming track: adverts, stakkars and identifiers, played before it. */
    var adQueue: AdQueue? = null
    var stakkarQueue: StakkarQueue? = null
    var identifierQueue: IdentifierQueue? = null

    /** Tracks whose download is under way while they are queued. */
    val bufferedTracks = ArrayList<TrackProduct>()

    /** Tracks fetched to keep playing after the queue ends, and a station's upcoming tracks. */
    val continuousTracks = ArrayList<Track>()
    var stationQueue: List<*>? = null

    /** The ad rules of the queue (an app.sync2.StakkarInteractor, which its users cast to); set with [playbackPolicy]. */
    var interactor: Any? = null

    // The sleep timer and the fades the playback tick (app.task.TaskRunnable) runs against it: when
    // the timer ends (epoch ms, 0 for none), whether the fade-out runs now or waits for the next
    // track, and the cross fade into the next track (its length in ms as the settings screen sends
    // it, the second player it hands over to, and whether this track was already checked for it).
    var sleepTimerEndTimestamp = 0L
    var isFading = false
    var fadeNextPending = false
    var fadeNextTriggered = false
    var crossFading = false
    var crossFadeChecked = false
    var restrictCrossFade = false
    var crossFadeDuration = 0L
    var crossFadePlayer: Player? = null

    /** Where the payload attached to the current track (advert, stakkar) starts, in ms; -1 for none. */
    var payloadPosition = -1L

    /** Work held back until the transition under way ends; no cross fade starts while it waits. */
    var pendingAction: Runnable? = null

    /** Whether the next playback tick publishes the playback state again. */
    var pendingStateUpdate = false

    // The audiobook whose listening progress the tick last published, and its total elapsed time then.
    var lastAudiobookId: Int? = null
    var lastAudiobookElapsed = 0L

    /** How long the sound fades out before the sleep timer stops it, in milliseconds. */
    fun fadeDuration(): Long = SLEEP_FADE_MS

    /** Whether the queue plays on into the tracks fetched after its end. */
    var continuousPlay = false

    fun isContinuousPlay(): Boolean = continuousPlay

    fun resetContinuousPlay(enabled: Boolean) {
        continuousPlay = enabled
    }

    /** The external radio station playing now, streamed straight from its own address. */
    var externalStation: Station? = null
    var mediaSourceType: MediaSourceType = MediaSourceType.DEFAULT
        private set

    fun setMediaSourceType(type: MediaSourceType) {
        mediaSourceType = type
    }

    /** Whether the external station [sourceId] is the one loaded now. */
    fun isCurrentExternalStation(sourceId: Int?): Boolean =
        mediaSourceType == MediaSourceType.EXTERNAL_RADIO && externalStation?.sourceId == sourceId && currentAsset != null

    /** The loaded external station goes on from where the player holds it. */
    fun resumeExternalStation() {
        isStreaming = true
        playRequested = true
    }

    /** An external station's stream is about to be handed to the player: the station is the source. */
    fun startExternalPlayback() {
        playerSource = externalStation
        externalPlaybackTime = 0L
    }

    fun onExternalPlaybackStarted() = player.onPlaybackStarted()

    /** The radio station playing now, with the title and artist its stream reports (null: the station's own). */
    fun updateStationMetadata(station: Station, title: String?, artist: String?) =
        player.updateStationMetadata(station, title, artist)

    /** Forgets the current track's asset, verdict and positions. */
    fun clearTrackState() {
        streamRequest?.dispose()
        previousMediaAsset = null
        currentAsset = null
        rating = null
        trackFavourited = false
        trackPositions.clear()
        lastPosition = 0L
        lastBufferPosition = 0L
        pendingSeekPosition = 0L
    }

    /** Forgets the queue and what was attached to or fetched for it. */
    fun clearQueueState() {
        queue = null
        adQueue = null
        stakkarQueue = null
        identifierQueue = null
        stationQueue = null
        continuousTracks.clear()
        bufferedTracks.clear()
        stationHistory.clear()
        pendingLoad?.dispose()
        pendingLoad = null
        endOfQueue = false
        loadCount = 0
    }

    /** Back to nothing loaded: no fade, cross fade or pending preparation carries over. */
    fun resetPlaybackState() {
        isLoading = false
        isStreaming = false
        pendingPrepare = false
        resumePending = false
        playbackBlocked = false
        isFading = false
        fadeNextPending = false
        fadeNextTriggered = false
        crossFading = false
        crossFadeChecked = false
        payloadPosition = -1L
        pendingAction = null
    }

    /**
     * Hands the queue to the mixing engine once its countdown ran out ([restart]: also when it
     * mixes already); with the engine off the player keeps the queue.
     */
    fun startDranera(restart: Boolean = false) {
        draneraTimer?.cancel()
        draneraTimer = null
        val engine = DraneraSDK.getInstance() ?: return
        if (engine.on() && !restart) return
        player.updateDraneraState(true)
    }

    /**
     * New [tracks] are about to join a queue the mixing engine may take: it is started for them
     * ([restart]: also when it mixes already), as after a reorder; the engine reads the queue itself.
     */
    @Suppress("UNUSED_PARAMETER")
    fun dranera(tracks: List<*>, restart: Boolean) = startDranera(restart)

    /** Whether [sourceId] is the source the queue plays from now. */
    fun isCurrentSource(sourceId: Int): Boolean = playerSource?.sourceId == sourceId

    /** Whether [trackId] is the current track of the queue. */
    fun isCurrentTrack(trackId: Int): Boolean = currentTrack()?.id == trackId

    /** Takes up the queue in place where it stands; its current track is loaded again when nothing holds it. */
    fun restore() {
        if (currentAsset == null) loadCurrent()
    }

    /** With [paused] the sound waits; otherwise the user wants it. */
    fun setPaused(paused: Boolean) {
        playRequested = !paused
    }

    /** The session (and the notification it backs) shows the playback state again. */
    fun updateNotification() = player.updatePlaybackState(player.currentPlaybackState())

    /** Whether more tracks may be fetched for the queue: its source has not run out and no fetch is under way. */
    fun canLoadMoreTracks(): Boolean = !endOfQueue && pendingLoad == null

    /** The tracks already fetched for the queue and not yet in it. */
    fun moreTracksOffset(): Int = stationQueue?.size ?: 0

    /** A station's queue was put in place: nothing of the last queue's adverts or fetches is left. */
    fun onQueueCreated() {
        endOfQueue = false
        adQueue = null
        stakkarQueue = null
        identifierQueue = null
        stationHistory.clear()
    }

    /** The session shows the queue; with [restored] it was put back from storage, paused. */
    fun updateQueueState(restored: Boolean = false) {
        this.restored = restored
        player.onQueueChanged()
    }

    /** The player is cleared for an advert before the queue's first track. */
    fun prepareAdPlayback() {
        streamRequest?.dispose()
        preparePlayer()
    }

    /** Plays the next advert of [ads] (or of the attached queue); with none left the queue starts. */
    fun playAdvert(ads: AdQueue?) {
        val next = (ads ?: adQueue)?.takeIf { it.hasNext() }?.next()
        if (next is MediaAsset) {
            currentAsset = next
            player.playAsset(next, true)
        } else {
            pendingPrepare = false
            startQueue()
        }
    }

    /** The station asked for is gone: the sound stops and the session says so ([broadcast]: also to the app). */
    fun onStationNotFound(broadcast: Boolean) {
        playerSource = null
        playRequested = false
        player.onStationLoadFailed()
        player.onNoMoreTracks(broadcast)
    }

    /** The stream of [product] failed: it is no longer being loaded. */
    fun onTrackError(product: TrackProduct) {
        isLoading = false
        onStreamFailed(product)
    }

    /** The current track is loaded again from the start of its stream. */
    fun restartPlayback() {
        playRequested = true
        loadCurrent()
    }

    /** The engine moved on to [product]: the session shows it. */
    fun setCurrentProduct(product: TrackProduct) = player.updateMetadata(product)

    /** Plays [tracks] of [album] from [start] (the first track when null). */
    fun playAlbum(
        album: Album,
        start: Track?,
        tracks: List<Track>,
        append: Boolean,
        playWhenReady: Boolean,
        isUserAction: Boolean
    ) = startPlayback(album, start?.let { tracks.indexOf(it) }?.takeIf { it >= 0 }, tracks, append, playWhenReady, isUserAction)

    /** Adds [tracks] to the end of the queue (they start one when there is none), then tells [onEnqueued]. */
    fun enqueueTracks(tracks: List<TrackProduct>, onEnqueued: ResultCallback? = null) {
        addToStationQueue(tracks)
        notifyQueueChanged()
        onEnqueued?.invoke(queue)
    }

    /** How far the current track has played, in milliseconds, as played-time reports count it. */
    val elapsedTime: Long get() = playbackPosition

    fun isActive(): Boolean = queue != null

    /** Publishes the current track again, with the user's verdict on it. */
    fun updateCurrentTrack() {
        currentTrack()?.let { player.updateMetadata(it) }
    }

    /** The engine moved on to another track of the queue: the session shows it. */
    fun notifyTrackChanged() = updateCurrentTrack()

    /** Puts [track]'s new state in place of the queued copies with its id. */
    fun updateTrackInQueue(track: TrackProduct) {
        val tracks = queue?.tracks ?: return
        for (i in tracks.indices) if (tracks[i].id == track.id) tracks[i] = track
    }

    /**
     * The queue changed: the session lists it again and tells the player screens ("queue_change";
     * with [isAddToQueue] the user added tracks, which the screens confirm).
     */
    fun notifyQueueChanged(isAddToQueue: Boolean = false) {
        player.onQueueChanged()
        player.sessionEvents().send(Bundle().apply { putBoolean("extra_is_add_to_queue", isAddToQueue) }, "queue_change")
    }

    /** Adds the user's [tracks] to the end of the queue (they start one when there is none); with [notify] the screens confirm it. */
    fun addToQueue(tracks: List<TrackProduct>, notify: Boolean) {
        addToStationQueue(tracks)
        if (notify) notifyQueueChanged(true) else player.onQueueChanged()
    }

    /**
     * Takes the item at display [index] out of the queue (the queue sheet's "remove"); when it was the
     * playing one, the item after it loads in its place, and an emptied queue stops.
     */
    fun removeQueueItem(index: Int) {
        val queue = queue ?: return
        val wasCurrent = index == queue.indexInDisplayOrder
        queue.removeInDisplayOrder(index)
        if (queue.tracks.isEmpty()) {
            stopPlayback(false)
            clearPlaybackQueue()
        } else if (wasCurrent) {
            // The removed item was last: with repeat all the queue starts again, else it ends.
            if (queue.current() == null && queue.repeatMode == 2) queue.currentIndex = 0
            if (queue.current() != null) loadCurrent() else {
                playRequested = false
                player.onNoMoreTracks()
            }
        }
        player.onQueueChanged()
    }

    /** Adds a station's next tracks to the end of the queue, which they start when there is none. */
    fun addToStationQueue(tracks: List<*>) {
        val products = tracks.filterIsInstance<TrackProduct>()
        val current = queue
        if (current != null) {
            current.addAll(products)
        } else {
            queue = TrackQueue(products).apply { repeatMode = this@PlaybackController.repeatMode }
        }
    }

    /** Starts the queue that was just put in place at its current track. */
    fun startQueue() = loadCurrent()

    /** The stream of [track] could not be had; the caller decides what follows. */
    fun onStreamFailed(track: TrackProduct) {
        if (currentTrack()?.id == track.id) isStreaming = false
    }

    /** The server no longer serves this version of the app: the sound stops until the user updates. */
    fun showUpgradeRequired() {
        playRequested = false
        player.onUpgradeRequired()
    }

    /** The current track can't be played: the queue moves on, or stops at its end. */
    fun retryNext() {
        if (queue?.next() != null) {
            loadCurrent()
        } else {
            playRequested = false
            player.onNoMoreTracks()
        }
    }

    /** The player failed on the current track: the session shows the error and the queue moves on. */
    fun handlePlaybackError() {
        player.onStreamError()
        retryNext()
    }

    // The player, or the mixing engine, reached the end of what it was playing.
    fun onCompletion(skipped: Boolean) = onTrackEnded()

    fun handlePlaybackEnded(skipped: Boolean) = onTrackEnded()

    fun currentTrack(): TrackProduct? = queue?.current()

    /**
     * Plays [tracks] from [source] starting at display [position]; with [append] and a queue in
     * place the tracks are only added to its end.
     */
    fun startPlayback(
        source: PlayerSource,
        position: Int?,
        tracks: List<TrackProduct>,
        append: Boolean,
        playWhenReady: Boolean,
        isUserAction: Boolean
    ) {
        val current = queue
        if (append && current != null) {
            current.addAll(tracks)
            return
        }
        playerSource = source
        queue = TrackQueue(tracks).apply {
            repeatMode = this@PlaybackController.repeatMode
            setCurrentIndexInDisplayOrder(position ?: 0)
        }
        playRequested = playWhenReady
        loadCurrent()
    }

    fun play() {
        playRequested = true
        player.setPlaying(true)
    }

    fun pause() {
        playRequested = false
        player.setPlaying(false)
    }

    fun next() {
        if (queue?.next() != null) loadCurrent()
    }

    fun previous() {
        if (queue?.previous() != null) loadCurrent()
    }

    /** Plays the track at [index] of the display order. */
    fun skipTo(index: Int) {
        val queue = queue ?: return
        if (index !in queue.tracks.indices) return
        queue.setCurrentIndexInDisplayOrder(index)
        playRequested = true
        loadCurrent()
    }

    /** Plays the track at [index] of the play order. */
    fun playAtIndex(index: Int) {
        val queue = queue ?: return
        if (index !in queue.tracks.indices) return
        queue.currentIndex = index
        playRequested = true
        loadCurrent()
    }

    fun skipToNext(userAction: Boolean = true) = next()

    fun playbackSpeed(): Float = player.playbackSpeed

    fun seekTo(position: Long) = player.seekTo(position)

    /** Moves to [position] only when the player stands more than [tolerance] ms away from it. */
    fun seekTo(position: Long, tolerance: Long) {
        if (Math.abs(player.position - position) > tolerance) seekTo(position)
    }

    /** A saved position the loaded track is moved to: where a restored queue starts. */
    val resumePosition: Long get() = startPosition

    val isCrossFading: Boolean get() = crossFading

    /** The track the queue plays after the current one. */
    val nextItem: TrackProduct? get() = queue?.peekNext()

    // Pre-buffering: the next track's stream is asked for while the current one plays.
    /** The next track's asset once its stream is known. */
    var preBufferedAsset: MediaAsset? = null
    /** Set while a pre-buffer waits (during a cross fade) or once the pre-buffered track has loaded. */
    var pendingPreBuffer = false
    /** Where the pre-buffered track stands; -1 once it has become the loaded one. */
    var preBufferPosition = -1L
    var preBufferRequest: Disposable? = null

    /** Asks for the stream of [product] (the next track) and keeps [asset], located, as [preBufferedAsset]. */
    fun preBuffer(product: TrackProduct, asset: MediaAsset) {
        val device = deviceId ?: return
        asset.sessionId = UUID.randomUUID().toString()
        val type = when (product) {
            is Episode -> StreamType.Podcast
            is AudiobookChapter -> StreamType.Audiobook
            else -> StreamType.Music
        }
        preBufferRequest?.dispose()
        pendingPreBuffer = false
        preBufferRequest = streamService.getStreamUrl(asset.sessionId, device, product.id, type.name, StreamProvider.TUNED.name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ url ->
                asset.location = url
                preBufferedAsset = asset
            }, { it.printStackTrace() })
    }

    /** The current track ended: repeat one plays it again, otherwise the queue moves on or stops. */
    fun onTrackEnded() {
        val queue = queue ?: return
        when {
            queue.repeatMode == 1 -> {
                player.seekTo(0L)
                play()
            }
            queue.next() != null -> loadCurrent()
            isContinuousPlay() && playerSource?.sourceStation == null && pendingLoad == null -> playContinuous()
            else -> {
                playRequested = false
                player.onNoMoreTracks()
            }
        }
    }

    /**
     * The queue ran out with continuous play on: the tracks recommended after it (its tracks as
     * seeds) become [continuousTracks] ([QueueHandler] 0, reported by [RecommendedHandler] 0) and
     * the queue plays on into them; a failed fetch ends it ([ContinuousPlayHandler] 0).
     */
    fun playContinuous() {
        val queue = queue ?: return
        pendingLoad = (policy as PlaybackPolicy).trackRepository.getTrackSummaries(queue.tracks.map { it.id })
            .map(QueueHandler(this, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ContinuousPlayHandler(this, 1))
            .doOnEvent { _, _ -> pendingLoad = null }
            .subscribe({ tracks ->
                RecommendedHandler(this, 0).accept(tracks)
                continuousTracks.forEach { it.playerSource = playerSource }
                addToStationQueue(continuousTracks)
                continuousTracks.clear()
                notifyQueueChanged()
                if (queue.next() != null) loadCurrent() else stopAtEnd()
            }, {
                ContinuousPlayHandler(this, 0).accept(it)
                stopAtEnd()
            })
    }

    /** Nothing is left to play: the sound stops and the session says so. */
    private fun stopAtEnd() {
        playRequested = false
        player.onNoMoreTracks()
    }

    /**
     * The user's verdict ([Rating.LIKED] or [Rating.DISLIKED]) on the current track of a station:
     * the station's vote, then [TrackActionHandler] (3 liked; 5 disliked, which skips while the
     * skip limit allows).
     */
    fun rate(rating: Rating) {
        val station = playerSource?.sourceStation ?: return
        val track = currentTrack() as? Track ?: return
        (policy as PlaybackPolicy).stationRepository.voteTrack(station.id, track.id, rating)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ TrackActionHandler(this, track, if (rating == Rating.LIKED) 3 else 5).invoke(it) }, { it.printStackTrace() })
    }

    fun toggleShuffle() {
        val queue = queue ?: return
        if (queue.shuffleMode) queue.disableShuffle() else queue.enableShuffle()
    }

    /** Off, all, one, then off again. */
    fun toggleRepeat() {
        repeatMode = when (repeatMode) {
            0 -> 2
            2 -> 1
            else -> 0
        }
    }

    fun stopPlayback(release: Boolean) {
        streamRequest?.dispose()
        playRequested = false
        player.setPlaying(false)
        if (release) player.releasePlayer()
    }

    fun clearPlaybackQueue() {
        streamRequest?.dispose()
        pendingLoad?.dispose()
        pendingLoad = null
        queue = null
        currentAsset = null
        playerSource = null
    }

    /** The stored media file of [product] (a song, episode or chapter) as a file uri, null when none is kept. */
    private fun storedMediaUri(product: TrackProduct): String? =
        ((player.applicationContext as com.galraro.application.TunedApplication).applicationComponent.pageProvider.get() as app.storage2.MediaFileCache)
            .findMediaUri(product.id, product is Episode, product is AudiobookChapter)

    private fun loadCurrent() {
        val product = queue?.current() ?: return
        val asset = TrackProductQueueAsset(product).apply { sessionId = UUID.randomUUID().toString() }
        currentAsset = asset
        // A pre-buffer fetched for another track is dropped.
        preBufferRequest?.dispose()
        preBufferedAsset = null
        rating = null
        player.onTrackChanged(product)
        streamRequest?.dispose()
        if (playerSource?.sourceStation != null) loadMoreTracks()
        // A downloaded (or cached) track plays from its stored file; no stream is asked for.
        storedMediaUri(product)?.let {
            asset.location = it
            player.playAsset(asset, playRequested)
            return
        }
        val device = deviceId
        if (device == null) {
            player.onDeviceUnavailable()
            return
        }
        val type = when (product) {
            is Episode -> StreamType.Podcast
            is AudiobookChapter -> StreamType.Audiobook
            else -> StreamType.Music
        }
        // The located stream's fields go onto the asset (QueueHandler); a refused or failed request
        // is handled as the first commit's download steps handle it (DownloadHandler: 426, 403, ...).
        streamRequest = streamService.getStreamUrl(asset.sessionId, device, product.id, type.name, StreamProvider.TUNED.name)
            .map(MediaAssetMapper(product.id, asset.sessionId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ located ->
                // A late answer for a track that is no longer current is dropped.
                if (currentAsset === asset) {
                    QueueHandler(this, 0).accept(located)
                    player.playAsset(asset, playRequested)
                }
            }, DownloadHandler(this, product, 1))
    }

    /**
     * A station queue left short of tracks (the policy's threshold, counting those already fetched)
     * gets the station's next ones: [StationQueueBuilder] drops those queued lately and
     * [StationQueueLoader] adds the rest to its end.
     */
    fun loadMoreTracks() {
        val station = playerSource?.sourceStation ?: return
        val queue = queue ?: return
        val rules = policy as PlaybackPolicy
        if (!canLoadMoreTracks() || isLoadingMoreTracks || !queue.requireMoreTracks(rules.moreTracksThreshold(), moreTracksOffset())) return
        isLoadingMoreTracks = true
        pendingLoad = rules.stationRepository.getNextTracks(station.id, PlaybackPolicy.STATION_REFILL_COUNT)
            .map(StationQueueBuilder(this, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                isLoadingMoreTracks = false
                pendingLoad = null
            }
            .subscribe({
                StationQueueLoader(this, 0).accept(it)
                notifyQueueChanged()
            }, StationQueueErrorLogger)
    }

    companion object {
        /** The sleep timer's fade-out. */
        const val SLEEP_FADE_MS = 30_000L

        /**
         * The static form the service's handlers pause by (a fade that ended, a broadcast): the
         * compiled default-argument call, [defaults] marking the arguments left at their defaults.
         * This controller's pause takes none of them.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun pause(defaults: Int, controller: PlaybackController, fromUser: Boolean, fade: Boolean) = controller.pause()
    }

    /**
     * When (wall clock, ms) the start of the asset handed to the player was asked for; 0 while
     * none is pending (a prefetched asset enqueued by MultiActionLambda's default kind resets it).
     */
    var playbackStartRequestWallTimeMs = 0L
}
