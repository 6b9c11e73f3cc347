package app.library.queries

import app.helpers.writeToRealm

/**
 * Stores [trackProductIds] as the new track order of the cached product, in one transaction;
 * the single gives the updated product (as the playlist's reorder step maps it on).
 */
fun RealmCache.updateTrackOrder(productId: Int, productType: String, trackProductIds: List<Int?>) =
    writeToRealm(ProductTrackIdsUpdater.Offline(this, productId, productType, trackProductIds))
