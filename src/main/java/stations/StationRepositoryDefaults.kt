package stations

import com.galraro.data.station.StationRepository
import com.galraro.data.station.StationUpdateHandler
import io.reactivex.Single

/**
 * The station repository's station lookup with its default argument, as the compiled callers name
 * it: the cached station (StationUpdateHandler mode 2), or, when none is cached or [refresh] asks
 * for it, the server's, which is then cached (mode 0).
 */
object StationRepositoryDefaults {
    fun getStation(repository: StationRepository, stationId: Int, refresh: Boolean = false) =
        ad.j(
            ad.j(Single.just(refresh), StationUpdateHandler(repository, stationId, 2), 0),
            StationUpdateHandler(repository, stationId, 0),
            2
        )
}
