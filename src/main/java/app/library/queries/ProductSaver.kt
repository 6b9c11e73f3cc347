/*
 * Saves product records and returns them. Downloaded updates an existing product's sync state and
 * returns a detached copy, while Added builds a new product and writes it with insertOrUpdate.
 * Both change stored data, so they must run inside a write transaction.
 */
package app.library.queries

import com.galraro.data.realm.model.roProduct

import extensions.findProduct

import io.realm.Realm

sealed class ProductSaver(protected val owner: RealmCache) : (Realm) -> roProduct {

    class Downloaded(cache: RealmCache,
                     private val productId: Int,
                     private val productType: String,
                     private val lastSyncDate: Long,
                     private val fullyDownloaded: Boolean?) : ProductSaver(cache) {

        override fun invoke(it: Realm): roProduct {
            return it.copyFromRealm(it.findProduct(RealmCache.cacheKey(productId, productType)).apply {
                this.lastSyncDate = this@Downloaded.lastSyncDate
                // A null fullyDownloaded leaves the stored flag unchanged; only true or false
                // overwrite it.
                this@Downloaded.fullyDownloaded?.let { this.isFullyDownloaded = it }
            })
        }

    }

    class Added(cache: RealmCache,
                private val productId: Int,
                private val productType: String,
                private val trackProductIds: List<Int?>,
                private val addedDate: Long) : ProductSaver(cache) {

        override fun invoke(it: Realm): roProduct {
            val product = roProduct().apply {
                hash = RealmCache.cacheKey(this@Added.productId, this@Added.productType)
                this.productId = this@Added.productId
                this.productType = this@Added.productType
                // The track ids are appended in order, null entries included, exactly as passed.
                this.trackProductIds.addAll(this@Added.trackProductIds)
                this.addedDate = this@Added.addedDate
            }
            it.insertOrUpdate(product)
            // The same object given to insertOrUpdate is returned, not a detached copy.
            return product
        }

    }

}
