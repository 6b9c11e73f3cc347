/*
 * Saves a station's fetched tracks as a product in the repository's store, then maps the save
 * result through MappingFunction built with the same tracks. Each track is passed in list order to
 * IntentExtras.addId to fill the id list, which is stored with the current time.
 */
package app.sync2

import app.helpers.MappingFunction
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import app.intents.IntentExtras
import app.library.queries.RealmCache as ProductTrackStore

class StationPlaybackMapper(
    @JvmField val apiResult: ProductTrackRepository,
    @JvmField val product: Product
) : io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>> {

    @Suppress("UNCHECKED_CAST") override fun apply(obj: Any) = step(obj) as io.reactivex.SingleSource<Any>
    private fun step(obj: Any): Any? {
        val tracks = obj as MutableList<Track>
        val store = apiResult.trackProductIds
        val id = product.id
        // USER stations are stored as LOCAL_MIX and all others as STATION; a product that is not a
        // Station throws ClassCastException here.
        val value = (if ((product as Station).type == Station.StationType.USER) ProductType.LOCAL_MIX
        else ProductType.STATION).value
        val trackIds = ArrayList<Int>(tracks.size)
        for (track in tracks) {
            IntentExtras.addId(track, trackIds)
        }
        val currentTimeMillis = System.currentTimeMillis()
        return (store as ProductTrackStore).saveProduct(id, value, trackIds, currentTimeMillis)
            .map(MappingFunction(11, tracks))
    }
}
