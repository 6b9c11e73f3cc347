package com.galraro.data.station.model.request

import com.google.gson.annotations.SerializedName

/** A play event sent for a live show; timestamp is in whole seconds. */
data class LivePlaybackState(
    @SerializedName("LiveShowId") val liveShowId: String,
    @SerializedName("Name") val name: String,
    @SerializedName("State") val state: String,
    @SerializedName("Timestamp") val timestamp: Long,
    @SerializedName("Source") val source: String,
    @SerializedName("SourceId") val sourceId: String,
    @SerializedName("FileSource") val fileSource: String,
    @SerializedName("Guid") val guid: String?
)
