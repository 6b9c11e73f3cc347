package com.galraro.data.stream.model

import G6.b_2

/**
 * Represents the play limit of a user.
 * */
data class PlayLimit(
        /**
         * Determines if the user has a play limit or not
         * */
        @b_2("HasPlayLimit")
        val hasPlayLimit: Boolean,
        /**
         * How many plays the user has left
         * */
        @b_2("RemainingPlay")
        val playsRemaining: Int?,
        var cachedTimestamp: Long = 0L
)
