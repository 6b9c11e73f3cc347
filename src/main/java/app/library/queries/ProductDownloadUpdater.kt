/*
 * Looks up the stored product by the cache key built from its id and type, sets its
 * fully-downloaded flag, and returns a detached copy that stays usable after the Realm is closed.
 */
package app.library.queries

import com.galraro.data.realm.model.roProduct

import extensions.findProduct

import io.realm.Realm

class ProductDownloadUpdater(private val owner: RealmCache,
                             private val productId: Int,
                             private val productType: String,
                             private val fullyDownloaded: Boolean) : (Realm) -> roProduct {

    override fun invoke(it: Realm): roProduct {
        return it.copyFromRealm(it.findProduct(RealmCache.cacheKey(productId, productType)).apply {
            isFullyDownloaded = this@ProductDownloadUpdater.fullyDownloaded
        })
    }

}
