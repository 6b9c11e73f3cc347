package com.galraro.service.tvplayer.model

import com.galraro.data.track.model.Track
import playback.PlayQueue

/**
 * Adds no behaviour to PlayQueue. It gives the TV player its own queue type, seeded with the
 * initial tracks.
 */
class TvQueue(initialItems: Collection<Track>) : PlayQueue(initialItems)
