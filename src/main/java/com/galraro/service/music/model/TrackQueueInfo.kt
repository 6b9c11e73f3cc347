package com.galraro.service.music.model

import com.galraro.data.product.model.TrackProduct

/** What the player screens show of the music queue at one moment. */
class TrackQueueInfo(
    val queueInPlayOrder: List<TrackProduct>,
    val indexInPlayOrder: Int,
    val indexInDisplayOrder: Int,
    val isRepeatAll: Boolean,
    val isExplicitTrackEnabled: Boolean,
    /** The same items in the order the queue lists them (shuffle left aside). */
    val queueInDisplayOrder: List<TrackProduct>
)
