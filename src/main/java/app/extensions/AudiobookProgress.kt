package app.extensions

import app.helpers.AudiobookOperator
import g8.AnalyticsContext
import io.reactivex.Single

/**
 * The audiobook [source] gives, with its listening progress (elapsed and total time, finished)
 * taken from the read history stored on the device, or as it came when none is stored
 * (AudiobookOperator mode 5, which opens its own realm; [store] is the local store the callers
 * hold it by).
 */
fun combineWith(source: Single<*>, store: AnalyticsContext): Single<Any> =
    ad.j(source, AudiobookOperator(5), 0)
