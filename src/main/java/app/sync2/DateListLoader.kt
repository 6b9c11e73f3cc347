/*
 * Turns (id, value) pairs into a product list. Kind 0 loads artists for the ids through
 * ContentLoader.Artists wrapped by singleFrom, and any other kind loads tracks from the Realm
 * cache. Both results pass through TrackListFilter with the same pairs. Tracks use kind 1, so
 * videos are dropped before mapping.
 */
package app.sync2

import app.sync2.ProductOrderMapper as DateListContext
import app.library.queries.RealmCache
import app.library.queries.ContentLoader
import app.helpers.singleFrom

class DateListLoader(val owner: DateListContext, val kind: Int) : io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        val dates = t as List<Pair<Int, Int>>
        val owner = this.owner
        // Only the ids go to the loaders; the full pairs are kept for TrackListFilter.
        var cache = ArrayList<Int>()
        for (entry in dates) {
            cache.add(entry.first)
        }
        if (kind == 0) {
            return singleFrom(ContentLoader.Artists(cache))
                    .map(TrackListFilter(owner, dates, 0))
        } else {
            val realm = owner.realmCache as RealmCache
            return realm.getTracksByIds(cache)
                    .map(TrackListFilter(owner, dates, 1))
        }
        
    }
}
