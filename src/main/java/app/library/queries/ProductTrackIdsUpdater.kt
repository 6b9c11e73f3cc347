/*
 * Holds two unrelated callbacks. Offline rewrites a stored product's track id list and returns a
 * detached copy, and Open forwards a loaded product to the content view's presenter to open its
 * detail screen.
 */
package app.library.queries

import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.roProduct
import com.galraro.presentation.contents.view.ContentView

import extensions.findProduct
import app.content.layout.ImageStyle

import io.realm.Realm

sealed class ProductTrackIdsUpdater {

    class Offline(private val owner: RealmCache,
                  private val productId: Int,
                  private val productType: String,
                  private val trackProductIds: List<Int?>) : ProductTrackIdsUpdater(), (Realm) -> roProduct {

        override fun invoke(it: Realm): roProduct {
            return it.copyFromRealm(it.findProduct(RealmCache.cacheKey(productId, productType)).apply {
                // Clearing first replaces the list instead of appending to it: stored [1, 2] with
                // new [3] becomes [3], not [1, 2, 3].
                trackProductIds.clear()
                trackProductIds.addAll(this@Offline.trackProductIds)
            })
        }

    }

    /**
     * Open does not extend ProductTrackIdsUpdater; it is a function of a Product, not of a Realm.
     */
    class Open(private val owner: ContentView,
               private val productType: Int?,
               private val productId: Int,
               private val imageStyle: ImageStyle) : (Product) -> Unit {

        override fun invoke(it: Product) {
            owner.presenter.openProductDetail(it, productType, productId, itemDisplayType = imageStyle)
        }

    }

}
