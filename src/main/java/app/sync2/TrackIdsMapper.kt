package app.sync2

import com.galraro.data.product.model.Product

/**
 * Kind 0 (AlbumTrackSaver 0): the tracks a stored product lists, in the order of its track ids;
 * ids with no stored track are left out.
 */
class TrackIdsMapper(private val trackIds: List<*>, private val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        0 -> {
            val byId = (o as List<*>).associateBy { (it as Product).id }
            trackIds.mapNotNull { byId[it] }
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
