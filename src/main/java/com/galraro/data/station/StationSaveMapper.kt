/*
 * Caches a fetched station or list of stations through the repository's RealmCache and emits it
 * again unchanged; mode 0 handles one Station, and any other mode handles a list.
 */
package com.galraro.data.station

import com.galraro.data.station.model.Station

class StationSaveMapper(
    private val repository: StationRepository,
    private val mode: Int
) : io.reactivex.functions.Function<Any?, Any> {

    override fun apply(t: Any?): Any {
        return when (mode) {
            0 -> {
                val station = t as Station
                repository.api.cacheStation(station).map { station }
            }
            else -> {
                val stations = t as List<Station>
                repository.api.cacheStations(stations).map { stations }
            }
        }
    }
}
