/*
 * Listening reward status as Gson reads it; the JSON keys Threshold, DailyCap and ListeningSeconds
 * differ from the property names.
 */
package com.galraro.data.reward.model

import com.google.gson.annotations.SerializedName

data class ListeningRewardStatus(
        @SerializedName("Threshold")
        var thresholdSeconds: Int,
        @SerializedName("DailyCap")
        var dailyCapSeconds: Int,
        @SerializedName("ListeningSeconds")
        var listeningSeconds: Int
)
