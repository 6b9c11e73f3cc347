/*
 * Caches a list of stations through the repository's RealmCache and then emits that same list, as
 * the step that follows a fetch.
 */
package com.galraro.data.station

import com.galraro.data.station.model.Station

class StationListMapper(
    private val repository: StationRepository,
    private val mode: Int
) : io.reactivex.functions.Function<Any?, Any> {

    override fun apply(t: Any?): Any {
        val stations = t as List<Station>
        // Both modes run the same steps.
        return when (mode) {
            0 -> repository.api.cacheStations(stations).map { stations }
            else -> repository.api.cacheStations(stations).map { stations }
        }
    }
}
