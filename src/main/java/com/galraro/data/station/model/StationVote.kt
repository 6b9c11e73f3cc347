package com.galraro.data.station.model

import com.google.gson.annotations.SerializedName

/** A vote the station holds after voting; vote is the id it was stored under. */
data class StationVote(@SerializedName("VoteId") var vote: Int)
