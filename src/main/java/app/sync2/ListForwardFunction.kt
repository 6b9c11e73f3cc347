package app.sync2

import app.library.queries.RealmCache
import com.galraro.data.track.model.Track

/**
 * Last step (flatMap) of the product sheet's download chains for a release (kind 0), station
 * (1), playlist (2) and album (3): the tracks themselves are stored beside the product, so the
 * sync service and the offline screens find them; the tracks are passed on.
 */
class ListForwardFunction(@JvmField val owner: ProductTrackRepository, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): io.reactivex.SingleSource<Any> = step(o) as io.reactivex.SingleSource<Any>

    @Suppress("UNCHECKED_CAST")
    private fun step(o: Any): io.reactivex.Single<*> = when (kind) {
        0, 1, 2, 3 -> {
            val tracks = o as List<Track>
            (owner.apiService as RealmCache).cacheTracks(tracks).map { tracks }
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
