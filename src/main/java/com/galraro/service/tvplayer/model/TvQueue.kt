package com.galraro.service.tvplayer.model

import com.galraro.data.track.model.Track
import com.galraro.service.music.model.TrackQueue

/**
 * Adds no behaviour to TrackQueue. It gives the TV player its own queue type, seeded with the
 * initial tracks.
 */
class TvQueue(initialItems: Collection<Track>) : TrackQueue(initialItems.toList())
