package com.galraro.data.stream.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the play limit of a user.
 * */
data class PlayLimit(
        /**
         * Determines if the user has a play limit or not
         * */
        @SerializedName("HasPlayLimit")
        val hasPlayLimit: Boolean,
        /**
         * How many plays the user has left
         * */
        @SerializedName("RemainingPlay")
        val playsRemaining: Int?,
        var cachedTimestamp: Long = 0L
)
