/*
 * Persists what was fetched for a product and returns a SingleSource, with kind choosing the
 * branch. Kind 0 saves the product as a Station through the owner's store. Kind 1 calls
 * DataHelpers.deleteAllByProductId with a converter built from the podcast's id list. Other kinds
 * save a Release's track ids as an ALBUM stamped with the current time. Each branch then maps the
 * store's result through a function built with the fetched list. The product must be non-null and
 * of the type its branch casts to.
 */
package app.sync2

import app.helpers.EpisodeToProductConverter
import app.helpers.MappingFunction
import com.galraro.data.album.model.Release
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import mappers.EnumEntriesFactory
import app.library.queries.RealmCache as ProductTrackStore
import storage.TrackListCollector
import support.DataHelpers
import support.EntityCollectorFunction

class ProductTracksMapper(
    @JvmField val owner: ProductTrackRepository,
    @JvmField val product: Product?,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>> {

    @Suppress("UNCHECKED_CAST") override fun apply(obj: Any) = step(obj) as io.reactivex.SingleSource<Any>
    private fun step(obj: Any): Any? = when (kind) {
        0 -> {
            val tracks = obj as MutableList<Track>
            (owner.trackProductIds as ProductTrackStore).saveStation(product as Station)
                .map(TrackListCollector(10, tracks))
        }
        1 -> {
            val episodes = obj as MutableList<*>
            val ids = EnumEntriesFactory.toIdList(product as Podcast)
            DataHelpers.deleteAllByProductId(EpisodeToProductConverter(5, ids))
                .map(EntityCollectorFunction(8, episodes))
        }
        else -> {
            val tracks = obj as MutableList<Track>
            val release = product as Release
            (owner.trackProductIds as ProductTrackStore).saveProduct(
                release.id,
                ProductType.ALBUM.value,
                release.trackIds,
                System.currentTimeMillis()
            ).map(MappingFunction(15, tracks))
        }
    }
}
