/*
 * Snapshot of sync progress: the current product and track, their positions within their product
 * and overall, and how many tracks were skipped.
 */
package com.galraro.service.sync.model

import com.galraro.data.realm.model.ProductType

data class SyncStatus(
    val currProductId: Int,
    val currProductType: ProductType?,
    val currProductIndex: Int,
    val totalProducts: Int,
    val currTrackProductId: Int,
    val currTrackProductIndexInProduct: Int,
    val totalTrackProductsInProduct: Int,
    val currTrackProductIndexInAll: Int,
    val totalTrackProducts: Int,
    val totalSkippedTracks: Int
)
