package com.galraro.data.track.model

import G6.b_2

/**
 * Wraps the single track found under "PrimaryTrack" in a response.
 */
internal data class PrimaryTrack(
    @field:b_2("PrimaryTrack")
    var primaryTrack: Track
)
