/*
 * Holds two product operations keyed by the cache key built from id and type: Written removes the
 * stored history entry for that key, while Undownloaded only returns a detached copy of the
 * product and deletes nothing.
 */
package app.library.queries

import com.galraro.data.realm.model.roProduct
import com.galraro.data.realm.model.roProductHistory

import extensions.findProduct

import io.realm.Realm

import java.util.NoSuchElementException

sealed class ProductHistoryDeleter(protected val owner: RealmCache) : (Realm) -> Any {

    class Written(owner: RealmCache,
                  private val productId: Int,
                  private val productType: String) : ProductHistoryDeleter(owner) {

        override fun invoke(it: Realm): Any {
            val productHistory = it.where(roProductHistory::class.java)
                    .equalTo("hash", RealmCache.cacheKey(productId, productType))
                    .findFirst()
            // A missing entry raises NoSuchElementException instead of returning quietly, so
            // callers learn that nothing was deleted.
            if (productHistory == null) throw NoSuchElementException("No product history found")
            productHistory.deleteFromRealm()
            return Unit
        }

    }

    class Undownloaded(owner: RealmCache,
                       private val productId: Int,
                       private val productType: String) : ProductHistoryDeleter(owner) {

        override fun invoke(it: Realm): roProduct {
            return it.copyFromRealm(it.findProduct(RealmCache.cacheKey(productId, productType)))
        }

    }

}
