package com.galraro.service.video.model

import com.galraro.data.track.model.Track
import com.galraro.service.music.model.TrackQueue

/** The video player's queue, kept like the music queue; explicit videos play only while [explicitTracksEnabled]. */
class VideoQueue(videos: List<Track>) : TrackQueue(videos) {
    var explicitTracksEnabled = true

    fun skipToIndexInDisplayOrder(index: Int) = setCurrentIndexInDisplayOrder(index)

    /** The current video; a video queue holds only tracks. */
    override fun current(): Track? = super.current() as Track?
}
