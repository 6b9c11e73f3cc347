package app.products

import app.library.queries.RealmCache
import g8.AnalyticsContext

/** The stored product [productId] of [productType] in [store], its sync date set to [lastSyncDate]. */
fun observeProductById(store: AnalyticsContext, productId: Int, productType: String, lastSyncDate: Long) =
    (store as RealmCache).getDownloadedProduct(productId, productType, lastSyncDate)
