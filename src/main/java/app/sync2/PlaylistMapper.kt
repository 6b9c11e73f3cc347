package app.sync2

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * The step of the queue save that stores the sources of the queued items ([sources], one write
 * each), once the items themselves are stored; its input is ignored.
 */
class PlaylistMapper(private val sources: List<Single<out Any>>) : Function<Any, SingleSource<Any>> {
    override fun apply(previous: Any): SingleSource<Any> = Single.zip(sources, EmptyArrayMapper)
}
