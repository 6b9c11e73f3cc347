/*
 * Caches what a fetch returned and emits it again; mode 0 expects one Station, and any other mode
 * expects a list of stations.
 */
package com.galraro.data.station

import com.galraro.data.station.model.Station

class StationLoadMapper(
    private val repository: StationRepository,
    private val mode: Int
) : io.reactivex.functions.Function<Any?, Any> {

    override fun apply(t: Any?): Any {
        return when (mode) {
            0 -> {
                val station = t as Station
                // map discards the cache result, so the caller still gets the station itself.
                repository.api.cacheStation(station).map { station }
            }
            else -> {
                val stations = t as List<Station>
                repository.api.cacheStations(stations).map { stations }
            }
        }
    }
}
