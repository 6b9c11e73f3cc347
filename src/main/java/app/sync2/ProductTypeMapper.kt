/*
 * Turns a list of product ids into a lookup in the loader's cache, choosing the cache query by the
 * mapper's product type; only kind 2 is handled.
 */
package app.sync2

import com.galraro.data.realm.model.ProductType

/** A step of StartupLoader's catalogue load (flatMap): kind 2 loads the stored items of [productType] by their product ids. */
class ProductTypeMapper(@JvmField val kind: Int, @JvmField val loader: StartupLoader, @JvmField val productType: ProductType) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any {
        if (kind != 2) throw IllegalArgumentException(kind.toString())
        // Each id may be any Number, so Long ids 3 and 7 become Ints 3 and 7; an element that is
        // not a number fails the cast.
        val ids = (o as List<*>).map { (it as Number).toInt() }
        // A product type other than these five throws with the type's value.
        return when (productType) {
            ProductType.ALBUM -> loader.cache.getAlbumsByIds(ids)
            ProductType.PLAYLIST -> loader.cache.getPlaylistsByIds(ids)
            ProductType.STATION -> loader.cache.getStationsByIds(ids)
            ProductType.PODCAST -> loader.cache.getPodcastsByIds(ids)
            ProductType.AUDIOBOOK -> loader.cache.getAudiobooksByIds(ids)
            else -> throw IllegalArgumentException(productType.value)
        }
    }
}
