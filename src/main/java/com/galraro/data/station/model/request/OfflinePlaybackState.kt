package com.galraro.data.station.model.request

import com.google.gson.annotations.SerializedName
import java.util.Date

/** A play event recorded while offline, sent later with the time it happened. */
data class OfflinePlaybackState(
    @SerializedName("Timestamp") val timestamp: Date,
    @SerializedName("PlaybackState") val playbackState: PlaybackState
) {
    /** The time of the play, under the name the offline report reads it by. */
    val date: Date get() = timestamp
}
