/*
 * Records the given tracks' ids as downloads of the station, ignoring its input, stamped with the
 * current time. A USER station is stored under the local-mix product type, any other station under
 * the station type.
 */
package app.sync2

import app.library.queries.RealmCache
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track

class StationTracksRequest(
    val store: ScreenDependencies,
    val station: Station,
    val tracks: List<Track>
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(it: Any): Any {
        return (store.realmCache as RealmCache).cacheTrackDownloads(
            station.id,
            if (station.type == Station.StationType.USER) ProductType.LOCAL_MIX.value
            else                                     ProductType.STATION.value,
            tracks.map(Track::id),
            System.currentTimeMillis()
        )
    }
}
