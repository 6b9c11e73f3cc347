/*
 * Turns a list of stations into pages, one per station, keeping their order.
 */
package app.sync2

import com.galraro.data.page.model.Page
import com.galraro.data.station.model.Station

object StationPageMapper : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any {
        val stations = o as List<Station>
        return stations.map { Page.createFromStation(it) }
    }
}
