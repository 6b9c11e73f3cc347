package app.history

import app.library.queries.RealmCache

/**
 * The stored product [productId] of [productType], its sync date set to [syncDate]
 * (RealmCache.getDownloadedProduct): the songs product (-22) as the download steps read it.
 */
fun recentProducts(store: Any?, productId: Int, productType: String, syncDate: Long) =
    (store as RealmCache).getDownloadedProduct(productId, productType, syncDate)
