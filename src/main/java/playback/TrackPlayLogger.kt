/*
 * Decides, on each call, which single playback-logging stage is due for one session, and returns
 * an Observable for it. The stages are the start event, the 5-second and 30-second progress
 * events, and a near-end signal. The useCase holds a flag map for each stage, keyed by sessionId,
 * so each stage fires at most once per session. Checks run in stage order and every branch
 * returns, so one call handles at most one stage. For example, a first call at 40 s emits only the
 * start stage, and the 5-second stage waits for the next call.
 */
package playback

import app.analytics.AnalyticsTracker
import android.os.Bundle
import com.bumptech.glide.RemoteConfigProvider
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.podcast.model.Episode
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.user.UserRepository
import com.galraro.data.user.UserSourceType
import com.galraro.data.user.model.User
import app.handlers.CallbackAdapter
import app.launcher.AppLog as Logger
import app.queue.PlayerSource
import io.reactivex.Observable
import java.util.Locale

/**
 * Reports the playback progress of a track for one session: the start event, progress events
 * after 5 and 30 seconds, and a signal once the end of the track is near.
 */
class TrackPlayLogger(
    @JvmField val positionMs: Long,
    @JvmField val useCase: PlaybackUseCase,
    @JvmField val sessionId: String?,
    @JvmField val source: PlayerSource,
    @JvmField val track: TrackProduct,
    @JvmField val speed: Float
) : io.reactivex.functions.Function<User, Any?> {

    override fun apply(user: User): Any? {
        // Integer division truncates, so 4999 ms gives 4 and the 5-second stage waits until 5000
        // ms.
        val positionSec = positionMs / 1000

        // sessionId must be non-null from here on, because the !! throws on null. A position of 0
        // never counts as a start.
        if (positionSec > 0 && useCase.startedSessions[sessionId!!] != true) {
            Logger.log("PlaybackUseCase -> logTrackPlay start SessionId:$sessionId")
            // The flag is set before any event is sent, so a repeated call for the same session
            // skips this branch.
            useCase.startedSessions[sessionId] = true

            useCase.tracker.logAppsFlyerEvent(
                useCase.tracker.context,
                "stream_by_source",
                mapOf("source" to source.sourceType, "sessionId" to sessionId)
            )

            // The begin_play analytics event is sent only when the tracker reports a new user.
            if (useCase.tracker.isNewUser()) {
                val isNewApi = RemoteConfigProvider.getRemoteConfig().isNewApiEnabled()
                val params = Bundle().apply {
                    putString("source", AnalyticsTracker.getSourceTypeName(source))
                    putBoolean("isnewapi", isNewApi)
                }
                useCase.tracker.firebaseAnalytics.logEvent("begin_play", params)
            }

            // The first non-null source field wins, in the order station, artist, album, playlist,
            // podcast. If none is set, no play count is recorded.
            val productType = when {
                source.sourceStation != null -> UserSourceType.STATION
                source.sourceArtist != null -> UserSourceType.ARTIST
                source.sourceAlbum != null -> UserSourceType.ALBUM
                source.sourcePlaylist != null -> UserSourceType.PLAYLIST
                source.sourcePodcast != null -> UserSourceType.PODCAST
                else -> null
            }
            if (productType != null) {
                val repository = useCase.userRepository
                val preferences = repository.preferences
                // With no stored value, the empty string splits into one empty entry, so no type
                // matches and the value becomes, for example, "station:1" with no leading comma.
                var storedData: String = preferences.getTypedValue<String>("product_play_count").orEmpty()
                Logger.log("product play count string: $storedData")
                // entries are stored as "type:count" pairs separated by commas
                val parsedData = storedData
                    .split(",")
                    .map { it.split(":").toMutableList() }
                    .toMutableList()

                // Types are compared in lowercase. For example, ALBUM matches the entry album:2 in
                // "album:2,station:1".
                val typePos = parsedData.indexOfFirst { it[0] == productType.name.lowercase(Locale.getDefault()) }
                storedData = if (typePos < 0) {
                    storedData + (if (storedData!!.isNotEmpty()) "," else "") + productType.name.lowercase(Locale.getDefault()) + ":1"
                } else {
                    // A count that is not a number restarts at 0, so it is stored as 1. Otherwise
                    // "album:2,station:1" becomes "album:3,station:1".
                    val oldCount = parsedData[typePos][1].toIntOrNull() ?: 0
                    parsedData[typePos][1] = (oldCount + 1).toString()
                    parsedData.joinToString(",") {
                        it.joinToString(":")
                    }
                }
                Logger.log("product play count string after: $storedData")
                preferences.putEncrypted("product_play_count", storedData)
            }

            // The start event is built with event type START and the value 0.
            val count = useCase.findCurrentDevice(user)
            val startEvent = useCase.startPlayback(
                count,
                source,
                track, sessionId,
                PlayEventType.START,
                0,
                user.audioQuality
            )
            return ad.j(
                ad.j(startEvent, PlaybackSessionHandler(track, useCase), 0),
                ErrorFallbackHandler.ERROR_CONTINUE_B,
                2
            ).map(ErrorFallbackHandler.REFILL_QUEUE)
        }

        // log the 5 second progress event
        if (positionSec >= 5 && useCase.finishedSessions[sessionId!!] != true) {
            Logger.log("PlaybackUseCase -> logTrackPlay 5Sec SessionId:$sessionId")
            // The 5-second stage is tracked in finishedSessions, while the 30-second stage uses
            // skippedSessions.
            useCase.finishedSessions[sessionId] = true

            val count = useCase.findCurrentDevice(user)
            return useCase.startPlayback(
                count,
                source,
                track,
                sessionId,
                PlayEventType.PROGRESS,
                5,
                user.audioQuality
            )
        }

        // log the 30 second progress event
        if (positionSec >= 30 && useCase.skippedSessions[sessionId!!] != true) {
            Logger.log("PlaybackUseCase -> logTrackPlay 30Sec SessionId:$sessionId")
            useCase.skippedSessions[sessionId] = true

            useCase.tracker.trackPlay(source, track, false)

            val isTrackEpisode = (track is Episode)
            val isTrackChapter = (track is AudiobookChapter)
            val prefs = useCase.settings.prefs
            // ad_counter counts only tracks that are neither an Episode nor an AudiobookChapter.
            // identifier_counter below counts every track that reaches 30 seconds.
            if (!isTrackEpisode && !isTrackChapter) {
                prefs.putEncrypted(
                    "ad_counter",
                    ((prefs.getTypedValue<Int>("ad_counter") ?: 0) + 1).toString()
                )
            }
            prefs.putEncrypted(
                "identifier_counter",
                ((prefs.getTypedValue<Int>("identifier_counter") ?: 0) + 1).toString()
            )

            val count = useCase.findCurrentDevice(user)
            return ad.j(
                useCase.startPlayback(
                    count,
                    source,
                    track,
                    sessionId,
                    PlayEventType.PROGRESS,
                    30,
                    user.audioQuality
                ),
                CallbackAdapter(useCase, 8),
                0
            )
        }

        // close to the end of the track
        if (((track.duration * speed) - positionSec <= 20) &&
            useCase.pendingSessions[sessionId!!] != true &&
            (positionSec >= 30 || (track.duration * speed) < 30)
        ) {
            useCase.pendingSessions[sessionId] = true
            return Observable.just(QueueJobType.DO_TRACK_EXTRA)
        }

        // When no stage is due, the Observable is empty, so the caller receives no items.
        return Observable.empty<Any>()
    }
}
