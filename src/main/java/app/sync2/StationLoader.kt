/*
 * Reports whether a station is a favourite by asking the station store about its id.
 */
package app.sync2

import app.galsalin.AppConfig
import player.settings.PlayerSettings
import repository.UserDataSource
import com.galraro.data.station.StationRepository
import com.galraro.data.station.model.Station

class StationLoader(val stationStore: StationRepository, val cacheStore: PlayerSettings, val userRepository: UserDataSource, val settings: AppConfig) {
    fun loadStation(station: Station): io.reactivex.Single<*> {
        val id = station.id
        return stationStore.isFavourited(id)
    }
}
