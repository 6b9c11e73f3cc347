package app.sync2

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Continues the feed's requests (a flatMap step) by kind: 3 turns the followed users into whether
 * the user follows anyone, which the empty feed's follow prompt reads.
 */
class ResponseHandler(val facade: FeedDependencies, val kind: Int) : Function<Any?, Single<*>> {
    override fun apply(t: Any?): Single<*> = when (kind) {
        3 -> Single.just((t as List<*>).isNotEmpty())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
