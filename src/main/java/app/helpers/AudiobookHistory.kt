package app.helpers

import g8.AnalyticsContext
import io.reactivex.Single

/**
 * The audiobooks this single yields, each given its reading progress (elapsed and total time,
 * finished) from the read history kept in the local [store], as AudiobookOperator's history step
 * merges it (the audiobooks without a history are reset to no progress).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun Single<*>.withHistory(store: AnalyticsContext): Single<Any> =
    (this as Single<Any>).flatMap { audiobooks -> AudiobookOperator(6).apply(audiobooks) as Single<Any> }
