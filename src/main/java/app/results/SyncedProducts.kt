package app.results

import app.library.queries.RealmCache

/** The stored product [productId] of [productType], stamped as synced at [syncDate] (RealmCache.getDownloadedProduct). */
fun loadSince(store: Any?, productId: Int, productType: String, syncDate: Long) =
    (store as RealmCache).getDownloadedProduct(productId, productType, syncDate)
