/*
 * Caches a fetched list of artists or stations through the repository's scheduler, cast to
 * RealmCache, and maps the cached result with a FixedListFunction over the same list. The
 * constructor id, stored as mode, selects artists for 0 and stations for every other value.
 */
package com.galraro.data.tag

import io.reactivex.functions.Function
import app.library.queries.FixedListFunction
import app.library.queries.RealmCache
import com.galraro.data.artist.model.Artist
import com.galraro.data.station.model.Station

class ArtistStationFetcher(repository: TagRepository, id: Int) : Function<Any, Any> {

    private val service: TagRepository = repository
    private val mode: Int = id

    override fun apply(targets: Any): Any {
        return when (mode) {
            0 -> {
                targets as List<Artist>
                (service.scheduler as RealmCache).cacheArtists(targets).map(
                    FixedListFunction(8, targets)
                )
            }
            else -> {
                targets as List<Station>
                (service.scheduler as RealmCache).cacheStations(targets).map(
                    FixedListFunction(9, targets)
                )
            }
        }
    }

}
