package app.sync2

import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProductHistory
import com.galraro.data.station.model.Station
import io.reactivex.Single

/**
 * A step of the home carousel over its loader; [kind] 1: from (play history, stations), the id of
 * the station played last (-1 when no station was played) and the other stations, which
 * HomeFacadeStep 1 turns back into the list with that station first.
 */
class HomeFacadeMapper(val loader: HomeContentLoader, val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = when (kind) {
        1 -> {
            val (history, stations) = value as Pair<List<roProductHistory>, List<Station>>
            // The same pick as TrackAndContentMapper.LAST_PLAYED_STATION, without its error when
            // no station was played.
            val lastPlayed = history.filter { it.productType == ProductType.STATION.value }
                .maxByOrNull { it.lastPlayedDate }
            if (lastPlayed == null) {
                Single.just(Pair(-1, stations.toMutableList()))
            } else {
                Single.just(Pair(lastPlayed.productId, stations.filter { it.id != lastPlayed.productId }.toMutableList()))
            }
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
