/*
 * apply maps the cached songs through a TrackIdFilter for the given stored product; accept ignores
 * its input and calls trackSaveAsFavourite only when the offline store's saveAsFavourite flag is
 * set.
 */
package app.sync2

import app.library.queries.RealmCache
import com.galraro.data.realm.model.roProduct
import com.galraro.data.user.UserRepository

class ProductSyncTrigger(
    val store: TrackCacher
) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
    override fun apply(p0: Any): Any {
        return ((store.catalog as RealmCache).getSongs())
            .map(TrackIdFilter(p0 as roProduct, 1))
    }

    override fun accept(it: Any) {
        if (store.offlineStore.saveAsFavourite) {
            store.userStore.trackSaveAsFavourite()
        }
    }
}
