package com.galraro.data.station.model

import com.galraro.data.track.model.Track
import com.google.gson.annotations.SerializedName

/** A track a station plays, with the user's vote on it in this station, if any. */
data class StationTrack(
    @SerializedName("Track") var track: Track,
    @SerializedName("Vote") var vote: Rating?
)
