/*
 * Takes (id, value) pairs and loads products for the ids from the Realm cache: podcasts for kind
 * 0, stations for any other kind. Each loaded result goes, with the original pairs, to
 * ProductOrderMapper.mapProductsInOrder.
 */
package app.sync2

import app.sync2.ProductOrderMapper as DateListContext
import app.library.queries.RealmCache

class DateListFetcher(val owner: DateListContext, val kind: Int) : io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        val owner = this.owner
        val parts = t as List<Pair<Int, Int>>
        val realm = owner.realmCache as RealmCache
        val ids = parts.map { it.first }
        if (kind == 0) {
        return realm.getPodcastsByIds(ids)
                .map { DateListContext.mapProductsInOrder(owner, it, parts) }
        } else {
            return realm.getStationsByIds(ids)
                    .map { DateListContext.mapProductsInOrder(owner, it, parts) }
        }

    }
}
