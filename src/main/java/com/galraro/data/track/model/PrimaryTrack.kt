/*
 * Wraps a single Track that Gson reads from the PrimaryTrack field.
 */
package com.galraro.data.track.model

import com.google.gson.annotations.SerializedName

internal data class PrimaryTrack(
    @field:SerializedName("PrimaryTrack")
    var primaryTrack: Track
)
