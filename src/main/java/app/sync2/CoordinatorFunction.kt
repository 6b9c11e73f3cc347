package app.sync2

import app.library.queries.RealmCache

/**
 * Steps of [ProductCoordinator]'s feeds: kind 1 loads the stations of (id, last played) pairs from
 * the local store and puts them in played order, tier-locked for the signed-in user (DateFilterMapper 1).
 */
class CoordinatorFunction(private val owner: ProductCoordinator, private val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        1 -> {
            val pairs = o as List<*>
            val ids = pairs.map { ((it as Pair<*, *>).first as Number).toInt() }
            owner.productCache.getStationsByIds(ids).map(DateFilterMapper(owner, pairs, 1))
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
