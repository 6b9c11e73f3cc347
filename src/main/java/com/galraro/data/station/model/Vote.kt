package com.galraro.data.station.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/** A vote sent for a station: type is "Like", "Dislike" or "Delete"; category a VoteCategory's type. */
data class Vote(
    @SerializedName("Id") val id: Int,
    @SerializedName("VoteType") val type: String,
    @SerializedName("Category") val category: String,
    @SerializedName("Date") val date: Date
)
