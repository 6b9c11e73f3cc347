/*
 * Writes either a product history entry or the product's last played date, depending on the
 * variant. Both paths address records by the same cache key built from id and type.
 */
package app.library.queries

import com.galraro.data.realm.model.roProduct
import com.galraro.data.realm.model.roProductHistory

import extensions.findProduct

import io.realm.Realm

// Variant 0 records a history entry, any other variant updates the stored product's last played date
class ProductHistoryWriter(private val owner: RealmCache,
                           private val productId: Int,
                           private val productType: String,
                           private val lastPlayedDate: Long,
                           private val variant: Int) : (Realm) -> Any {

    override fun invoke(it: Realm): Any {
        return when (variant) {
            0 -> {
                it.insertOrUpdate(roProductHistory().apply {
                    // The hash uses the same key that ProductHistoryDeleter.Written looks up, so
                    // an entry written here is the one it deletes.
                    hash = RealmCache.cacheKey(this@ProductHistoryWriter.productId, this@ProductHistoryWriter.productType)
                    this.productId = this@ProductHistoryWriter.productId
                    this.productType = this@ProductHistoryWriter.productType
                    this.lastPlayedDate = this@ProductHistoryWriter.lastPlayedDate
                })
                Unit
            }
            else -> {
                val product: roProduct = it.findProduct(RealmCache.cacheKey(productId, productType))
                product.lastPlayedDate = lastPlayedDate
                // The date is set on the stored product first, then a detached copy carrying the
                // new date is returned.
                it.copyFromRealm(product)
            }
        }
    }

}
