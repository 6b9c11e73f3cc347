package com.galraro.service.music.model

import com.galraro.data.product.model.TrackProduct
import com.galraro.service.music.model.TrackQueue.Companion.TrackQueueType

/** A queue as stored between runs: its tracks, its kind and where playback stood. */
class SavedTrackQueue(
    val tracks: List<TrackProduct>,
    val queueType: TrackQueueType,
    val lastPlayedTrackProductIndex: Int,
    val lastPlayedTrackProductProgress: Long
) {
    /** The tracks, as the queue cleanup reads them. */
    val queue: List<TrackProduct> get() = tracks
}
