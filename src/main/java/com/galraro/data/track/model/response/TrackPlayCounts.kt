/*
 * Gson fills four integer counts, each from the capitalised JSON key named in its annotation
 * rather than from the Kotlin property name.
 */
package com.galraro.data.track.model.response

import com.google.gson.annotations.SerializedName

data class TrackPlayCounts(@SerializedName("GlobalTotal") var globalTotal : Int,
                           @SerializedName("GlobalRecent") var globalRecent : Int,
                           @SerializedName("DistinctGlobalTotal") var distinctGlobalTotal : Int,
                           @SerializedName("DistinctGlobalRecent") var distinctGlobalRecent : Int)
