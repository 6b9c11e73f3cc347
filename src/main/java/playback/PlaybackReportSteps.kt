package playback

import actions.ActionDispatcher
import app.core.Dispatcher2
import app.helpers.singleFrom
import app.helpers.singleOf
import app.library.queries.EpisodePlayedHistorySaver
import app.library.queries.TrackProductHistoryWriter
import app.library.queries.RealmCache
import database.SaveStreamHistoryCallable
import app.library.queries.UserRepository as PlaybackTracker
import app.queue.PlayerSource
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.podcast.model.Episode
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.station.model.request.PlaybackState
import com.galraro.data.user.model.User
import io.reactivex.Single

// The steps of PlaybackUseCase's play reports.

/** For the fetched user: the play report of a finish (kind 0) or a skip (kind 1) at [positionS] seconds. */
class PlayEventFunction(
    private val useCase: PlaybackUseCase,
    private val source: PlayerSource,
    private val product: TrackProduct,
    private val sessionId: String?,
    private val positionS: Long,
    private val kind: Int
) : io.reactivex.functions.Function<User, Any?> {
    override fun apply(user: User): Any? = useCase.startPlayback(
        useCase.findCurrentDevice(user), source, product, sessionId,
        if (kind == 0) PlayEventType.END else PlayEventType.SKIP, positionS, user.audioQuality
    )
}

/** Once a finish is reported: an episode is stored as finished, a chapter as played to its end. */
class TrackFinishFunction(
    private val product: TrackProduct,
    private val useCase: PlaybackUseCase
) : io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(reported: Any?): Any? = when (product) {
        is Episode -> singleOf(EpisodePlayedHistorySaver(product.duration, product.id, true))
        is AudiobookChapter -> useCase.saveChapterPlayback(product, product.duration, true)
        else -> Single.just(Unit)
    }
}

/** The session handler's name for the chapter step (kind 0) of [PlaybackReportFunction]. */
typealias ChapterResultMapper = PlaybackReportFunction

/**
 * The steps after a play report. Once a play has started and its item is stored (PlaybackSessionHandler),
 * the item joins the play history at the current time: kind 0 an audiobook chapter, 1 a track, 3 a
 * podcast episode ([value] the item). After startPlayback's report: kind 4, once the report went
 * through, sends the plays stored while offline for the same device ([value] its id); kind 2, when the
 * report failed, stores the report ([value] the PlaybackState) to be sent later, as an offline play is.
 */
class PlaybackReportFunction(
    private val useCase: PlaybackUseCase,
    private val value: Any?,
    private val kind: Int
) : io.reactivex.functions.Function<Any?, Any?> {

    constructor(kind: Int, useCase: PlaybackUseCase, value: Any?) : this(useCase, value, kind)

    private val history: RealmCache get() = useCase.analyticsRepository as RealmCache

    override fun apply(result: Any?): Any? = when (kind) {
        0 -> singleOf(TrackProductHistoryWriter(listOf((value as AudiobookChapter).id), history, System.currentTimeMillis(), 1))
        1 -> Single.fromCallable(SaveStreamHistoryCallable(listOf((value as TrackProduct).id), history, System.currentTimeMillis()))
        3 -> singleOf(TrackProductHistoryWriter(listOf((value as Episode).id), history, System.currentTimeMillis(), 0))
        4 -> singleFrom(ActionDispatcher(23)).flatMap { stored ->
            // With nothing stored there is nothing to send.
            if ((stored as List<*>).isEmpty()) Single.just(Unit)
            else Dispatcher2(useCase, value, stored, 16).apply(result ?: Unit) as Single<*>
        }
        2 -> singleOf(PlaybackTracker(value as PlaybackState, System.currentTimeMillis(), 0))
        else -> throw IllegalArgumentException(kind.toString())
    }
}
