/*
 * Reports playback to the server and to analytics for a fetched user. Track start, progress, skip
 * and finish, live shows and the playback source each get their own event. Most reports fetch the
 * user first, then pass the result and a play-logging function that holds this instance to ad.j.
 * Four maps keyed by session id track per-session flags: resetSession fills them with false, the
 * finish and skip paths remove one id, and clearSessions empties all four. Repeat and shuffle
 * choices are kept as string preferences, with separate keys for video and audio.
 */
package playback

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.analytics.LogTags
import playback.PlaybackReportFunction as ConsentClient
import app.device.info.DeviceInfo
import app.dispatch3.UserFetcher
import app.core.Dispatcher2 as HistoryFunction
import app.launcher.AppLog
import app.library.queries.AudiobookChapterHistorySaver
import app.library.queries.UserRepository as PlaybackTracker
import app.library.queries.ProductHistoryWriter
import app.library.queries.RealmCache
import playback.TrackPlayLogger as TrackPositionFunction
import app.queue.PlayerSource
import app.storage2.MediaFileCache
import app.sync2.DispatchingTask
import app.helpers.ViewUtils
import app.helpers.localizedText
import app.helpers.singleOf
import playback.PlaybackReportFunction as EditTextWrapper
import com.galraro.application.TunedApplication
import com.galraro.data.audiobook.AudiobookRepository
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.live.model.LiveShow
import com.galraro.data.podcast.PodcastRepository
import com.galraro.data.podcast.model.Episode
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.realm.model.ProductType
import com.galraro.data.setting.model.AudioQuality
import com.galraro.data.station.model.request.LivePlaybackState
import com.galraro.data.station.model.request.PlaybackState
import com.galraro.data.stream.StreamRepository
import com.galraro.data.stream.model.PlayerType
import com.galraro.data.track.TrackRepository
import com.galraro.data.user.model.AssociatedDevice
import com.galraro.data.user.model.User
import g8.AnalyticsContext
import g8.DeviceRepository
import com.galraro.data.user.UserRepository
import player.settings.PlayerSettings
import java.io.File

/**
 * Several collaborators are public properties because the play-logging functions built below
 * receive this instance and read them back from it.
 */
class PlaybackUseCase(
    val streamRepository: StreamRepository,
    val userRepository: UserRepository,
    val deviceRepository: DeviceRepository,
    trackRepository: TrackRepository,
    podcastRepository: PodcastRepository,
    val analyticsRepository: AnalyticsContext,
    val mediaFileCache: MediaFileCache,
    val playerSettings: PlayerSettings,
    audiobookRepository: AudiobookRepository,
    val analyticsTracker: AnalyticsTracker
) {

    /**
     * Each map holds one flag per session id, and the maps are always changed together.
     * resetSession puts false under an id in all four, logTrackFinish and logTrackSkip remove that
     * id from all four, and clearSessions empties every one.
     */
    val startedSessions = LinkedHashMap<String, Boolean>()
    val finishedSessions = LinkedHashMap<String, Boolean>()
    val skippedSessions = LinkedHashMap<String, Boolean>()
    val pendingSessions = LinkedHashMap<String, Boolean>()

    // The tracker and the settings under the names the play loggers read them by.
    val tracker: AnalyticsTracker get() = analyticsTracker
    val settings: PlayerSettings get() = playerSettings
    /**
     * Same object as deviceRepository. findCurrentDevice and startPlayback cast it to DeviceInfo,
     * so it must implement that type or the cast throws ClassCastException.
     */
    val deviceInfo: DeviceRepository get() = deviceRepository
    /** The local store, as the play session handler stores the item that starts playing in it. */
    val contentRepository: AnalyticsContext get() = analyticsRepository

    /** Reports [state] for the user's current device (no device: fails with DeviceNotAvailableException). */
    fun sendPlaybackState(state: PlaybackState): io.reactivex.Completable =
        UserFetcher.fetchUser(userRepository, false, 3)
            .flatMapCompletable { streamRepository.reportPlayback(findCurrentDevice(it), state).ignoreElement() }

    /**
     * Matches this installation's DeviceInfo uniqueId against the user's associated devices. The
     * nullable id it returns goes straight to reportPlayback.
     */
    fun findCurrentDevice(user: User): Int? {
        val devices: List<AssociatedDevice> = user.devices
        return ViewUtils.findDeviceId((deviceRepository as DeviceInfo).uniqueId, devices)
    }

    /**
     * The stored string is parsed with toInt. A missing key gives 0 for video, and for audio 2
     * when repeatAllByDefault is set, otherwise 0. For example, after setRepeatMode(1, false)
     * stores "1", this returns 1 for audio.
     */
    fun getRepeatMode(isVideo: Boolean): Int {
        return if (isVideo)
            playerSettings.preferences.getString("repeat_video")?.toInt() ?: 0
        else {
            val defaultMode = if (playerSettings.config.repeatAllByDefault) 2 else 0
            playerSettings.preferences.getString("repeat_play")?.toInt() ?: defaultMode
        }
    }

    fun isStreamingAllowed(): Boolean {
        return playerSettings.isExplicitContentEnabled()
    }

    /**
     * For video, an absent key reads as true, and a stored string is true only when it equals
     * "true" ignoring case. Audio asks isShufflePlayEnabled instead of reading a key here.
     */
    fun getShuffle(isVideo: Boolean): Boolean {
        return if (isVideo)
            playerSettings.preferences.getString("shuffle_video")?.toBoolean() ?: true
        else
            playerSettings.isShufflePlayEnabled()
    }

    /**
     * A progress of 0 marks the report as START and any other value as PROGRESS. The time is whole
     * seconds since the epoch. The name is the English localization, or an empty string when there
     * is none.
     */
    fun logLivePlayback(liveShow: LiveShow, progress: Long, sessionId: String?): io.reactivex.Single<*> {
        val state = LivePlaybackState(
            liveShow.stringIdField,
            localizedText("en", liveShow.name) ?: "",
            (if (progress == 0L) PlayEventType.START else PlayEventType.PROGRESS).action,
            System.currentTimeMillis() / 1000, "LiveVideo",
            liveShow.parentId, "Stream", sessionId
        )
        // The user is fetched with the same arguments as every other lookup here. The result goes
        // to ad.j together with a DispatchingTask holding this instance and the built state.
        val user = UserFetcher.fetchUser(userRepository, false, 3)
        return ad.j(user, DispatchingTask(29, this, state), 0)
    }

    fun startPlayback(
        liveShowId: Int?, source: PlayerSource, product: TrackProduct,
        sessionId: String?, playEventType: PlayEventType, playbackTimestampMs: Long,
        audioQuality: AudioQuality): io.reactivex.Single<*> {
        val productId: Int = product.id
        val isPodcast = product is Episode
        val isChapter = product is AudiobookChapter
        // The file checked is named by the product id, inside the directory mediaFileCache returns
        // for the podcast and chapter flags. For example, Episode 42 counts as a download when
        // file "42" exists in that directory.
        val isDownload = File(mediaFileCache.getDirectory(isPodcast, isChapter), productId.toString()).exists()
        val storage: String = if (isDownload) "Download" else "Stream"

        // The checks run in a fixed order and the first match wins. A system source is "System"
        // even if it also names a station, a source with both an artist and an album is "Artist",
        // and a source with none set is "Queue".
        val sourceName: String;
        if (source.fromSystem) {
            sourceName = "System"
        } else if (source.sourceStation != null) {
            sourceName = "Station"
        } else if (source.sourceArtist != null) {
            sourceName = "Artist"
        } else if (source.sourceAlbum != null) {
            sourceName = "Album"
        } else if (source.sourcePlaylist != null) {
            sourceName = "Playlist"
        } else if (source.sourcePodcast != null) {
            sourceName = "Podcast"
        } else if (source.sourceAudiobook != null) {
            sourceName = "Audiobook"
        } else {
            sourceName = "Queue"
        }

        val deviceInfo = deviceRepository as DeviceInfo
        // boolean resource that selects the tablet player type
        val playerType = if (deviceInfo.context.resources.getBoolean(2131034119))
            PlayerType.TABLET
        else
            PlayerType.MOBILE

        val eventType = playEventType.action
        val startTimeMs = playbackTimestampMs

        // The timestamp is sent in milliseconds as given, unlike the finish and skip paths, which
        // divide it by 1000. A sourceId of -22 is replaced by the product's own id.
        val playbackTime = PlaybackState(
            product.id, eventType, storage, startTimeMs, sourceName,
            if (source.sourceId == -22) product.id else source.sourceId, sessionId,
            audioQuality, playerType
        )

        // Offline mode or no network skips the server: a PlaybackTracker holding the state and the
        // current time is wrapped in a Single. Otherwise the report for liveShowId goes through
        // ad.j twice, first with ConsentClient holding liveShowId and then with EditTextWrapper
        // holding the state.
        if (playerSettings.isOffline() || !deviceInfo.hasNetworkConnection()) {
            return singleOf(PlaybackTracker(playbackTime, System.currentTimeMillis(), 0))
        } else {
            val reportRequest = streamRepository.reportPlayback(liveShowId, playbackTime)
            val reported = ad.j(reportRequest, ConsentClient(this, liveShowId, 4), 0)
            return ad.j(reported, EditTextWrapper(2, this, playbackTime), 2)
        }
    }

    fun logTrackFinish(
        source: PlayerSource,
        trackProduct: TrackProduct,
        playbackTimestampMs: Long,
        sessionId: String?
    ): io.reactivex.Single<*> {

        val tagPattern = LogTags.DIGIT_SUFFIX
        AppLog.log("PlaybackUseCase -> logTrackFinish SessionId:" + sessionId)

        // Integer division drops the milliseconds, so 125900 becomes 125.
        val timestampS = playbackTimestampMs / 1000

        //analytics handler for playback and end of playback
        analyticsTracker.trackPlay(source, trackProduct, true)

        val context = analyticsTracker.context
        // The application's foreground flag picks the listening type, and the cast requires the
        // application context to be a TunedApplication.
        val type = if ((context.applicationContext as TunedApplication).isInForeground)
            "on_app"
        else "background_play"

        analyticsTracker.logAppsFlyerEvent(
            context,
            "listening_type",
            mapOf("type" to type, "sessionId" to sessionId)
        )

        // Only new users get the "end_play" Firebase event, which carries the source type name and
        // the remote-config new-API flag.
        if (analyticsTracker.isNewUser()) {
            val isNewApi = com.bumptech.glide.RemoteConfigProvider.getRemoteConfig().isNewApiEnabled()
            val bundle = Bundle()
            bundle.putString(
                "source",
                AnalyticsTracker.getSourceTypeName(source)
            )
            bundle.putBoolean("isnewapi", isNewApi)
            analyticsTracker.firebaseAnalytics.logEvent("end_play", bundle)
        }

        // The session's entries leave all four maps before the report is built, so a later
        // resetSession for the same id starts again from false. A null id leaves the maps as they
        // are.
        if (sessionId != null) {
            startedSessions.remove(sessionId)
            finishedSessions.remove(sessionId)
            skippedSessions.remove(sessionId)
            pendingSessions.remove(sessionId)
        }

        val user = UserFetcher.fetchUser(userRepository, false, 3)
        // PlayEventFunction gets the seconds value and a last argument of 0 here, where
        // logTrackSkip passes 1. Its result then goes to ad.j again with TrackFinishFunction.
        val report = ad.j(user, PlayEventFunction(this, source, trackProduct, sessionId, timestampS, 0), 0)
        return ad.j(report, TrackFinishFunction(trackProduct, this), 0)
    }

    /** A video that played to its end (the video player's state listener): reported as a finished play. */
    fun logPlay(source: PlayerSource, trackProduct: TrackProduct, playbackTimestampMs: Long, sessionId: String?) =
        logTrackFinish(source, trackProduct, playbackTimestampMs, sessionId)

    /**
     * Unlike the finish and skip paths, the timestamp stays in milliseconds, the session maps are
     * not touched, and the playback speed is handed to TrackPositionFunction.
     */
    fun logTrackPosition(
        source: PlayerSource,
        trackProduct: TrackProduct,
        playbackTimestampMs: Long,
        sessionId: String?,
        speedValue: Float
    ): io.reactivex.Single<*> {

        val user = UserFetcher.fetchUser(userRepository, false, 3)
        return ad.j(
            user,
            TrackPositionFunction(playbackTimestampMs, this, sessionId, source, trackProduct, speedValue),
            0
        )
    }

    fun logTrackSkip(
        source: PlayerSource,
        trackProduct: TrackProduct,
        playbackTimestampMs: Long,
        sessionId: String?
    ): io.reactivex.Single<*> {

        val tagPattern = LogTags.DIGIT_SUFFIX
        AppLog.log("PlaybackUseCase -> logTrackSkip SessionId:" + sessionId)
        val timestampS = playbackTimestampMs / 1000

        // A position past trackProduct.duration returns a Single of Unit right away, so no skip is
        // reported and the session maps keep their entries. For example, 200500 ms becomes 200,
        // which is past a duration of 180.
        if (timestampS > trackProduct.duration) {
            return io.reactivex.Single.just(Unit)
        }

        if (sessionId != null) {
            startedSessions.remove(sessionId)
            finishedSessions.remove(sessionId)
            skippedSessions.remove(sessionId)
            pendingSessions.remove(sessionId)
        }

        val user = UserFetcher.fetchUser(userRepository, false, 3)
        return ad.j(user, PlayEventFunction(this, source, trackProduct, sessionId, timestampS, 1), 0)
    }

    /**
     * Drops every session at once, where the finish and skip paths remove only one id.
     */
    fun clearSessions() {
        startedSessions.clear()
        finishedSessions.clear()
        skippedSessions.clear()
        pendingSessions.clear()
    }

    /**
     * Overwrites any earlier flags for the id with false in all four maps. A null id is ignored.
     */
    fun resetSession(sessionId: String?) {
        if (sessionId != null) {
            startedSessions.put(sessionId, false)
            finishedSessions.put(sessionId, false)
            skippedSessions.put(sessionId, false)
            pendingSessions.put(sessionId, false)
        }
    }

    /**
     * The mode is stored as a decimal string so getRepeatMode can parse it back with toInt.
     */
    fun setRepeatMode(repeatMode: Int, isVideo: Boolean) {
        if (isVideo) {
            playerSettings.preferences.putString("repeat_video", repeatMode.toString())
        } else {
            playerSettings.preferences.putString("repeat_play", repeatMode.toString())
        }
    }

    /**
     * Writes "true" or "false". getShuffle reads the video key back directly, but it reads audio
     * shuffle through isShufflePlayEnabled rather than this key.
     */
    fun setShuffle(shuffle: Boolean, isVideo: Boolean) {
        if (isVideo) {
            playerSettings.preferences.putString("shuffle_video", shuffle.toString())
        } else {
            playerSettings.preferences.putString("shuffle_play", shuffle.toString())
        }
    }

    /**
     * The same precedence as startPlayback's source name is used, without the system case. The
     * first non-null source field picks the ProductType value, and a source with none of them
     * records nothing and returns a Single of Unit.
     */
    fun logPlaybackSource(source: PlayerSource): io.reactivex.Single<*> {
        val type: String
        val id: Int
        if (source.sourceStation != null) {
            type = ProductType.STATION.value
        } else if (source.sourceArtist != null) {
            type = ProductType.ARTIST.value
        } else if (source.sourceAlbum != null) {
            type = ProductType.ALBUM.value
        } else if (source.sourcePlaylist != null) {
            type = ProductType.PLAYLIST.value
        } else if (source.sourcePodcast != null) {
            type = ProductType.PODCAST.value
        } else if (source.sourceAudiobook != null) {
            type = ProductType.AUDIOBOOK.value
        } else {
            return io.reactivex.Single.just(Unit)
        }
        // The sourceId is used as stored, with no -22 substitution.
        id = source.sourceId

        val currentTimeMillis = System.currentTimeMillis()
        // analyticsRepository must be a RealmCache for this cast. A ProductHistoryWriter holding
        // the cache, id, type and current time is wrapped in a Single and passed with
        // HistoryFunction to ad.j.
        val historyCache = analyticsRepository as RealmCache
        val history = singleOf(
            ProductHistoryWriter(historyCache, id, type, currentTimeMillis, 0)
        )
        return ad.j(history, HistoryFunction(this, source, type, 17), 0)
    }

    /**
     * Saves the playback position of the given chapter.
     *
     * @param [chapter] Chapter to be saved for progress
     * @param [saveTime] progress of chapter
     * @param [playedToEnd] whether the chapter was played to its end
     */
    fun saveChapterPlayback(chapter: AudiobookChapter,
                            saveTime: Long = -1,
                            playedToEnd: Boolean = false): io.reactivex.Single<*> {
        // With the defaults, a saveTime of -1 and playedToEnd false reach
        // AudiobookChapterHistorySaver unchanged, and singleOf wraps the saver in a Single.
        return singleOf(
            AudiobookChapterHistorySaver(
                chapter,
                saveTime, playedToEnd
            )
        )
    }
}
