/*
 * Sends a playlist follow or unfollow event to Adex for a given advertising ID. It follows
 * ArtistFollowRequest but names the playlist through objectId and leaves artists null. Mode 0 sets
 * action Follow and any other value Unfollow, while both branches build the same user agent,
 * instance id and service call. PlaylistFollowMapper and PlaylistUnfollowMapper are both aliases
 * of HttpResponseMapper, so each result is mapped the same way with the ID and a fresh random
 * token.
 */
package com.galraro.data.adex

import io.reactivex.functions.Function
import app.dispatch.HttpResponseMapper as PlaylistFollowMapper
import app.dispatch.HttpResponseMapper as PlaylistUnfollowMapper
import java.util.UUID

// Mode 0 sends a playlist follow event, any other mode an unfollow event
class PlaylistFollowRequest(private val repository: AdexRepository,
                            private val playlistId: String,
                            private val index: Int,
                            private val mode: Int): Function<String, io.reactivex.Single<Any>> {
    override fun apply(aaid: String): io.reactivex.Single<Any> {
        // Any mode other than 0, negative values included, takes the unfollow branch.
        return when (mode) {
            0 -> {
                val refreshToken = UUID.randomUUID().toString()

                val adexConfig = repository.config

                val userAgent = AdexRepository.buildUserAgent(repository, repository.context)

                // objectId carries playlistId while artists stays at its null default.
                val sdkParameters =
                    repository.gson.toJson(AdexRepository.buildRequestParameters(repository, objectId = playlistId, action = "Follow", objectType = "Playlist"))

                val sdkAdInstanceId = "$index:${adexConfig.partnerId}"

                repository.service.getAdexRequest(adexConfig.customerId,
                    adexConfig.adTagId,
                    userAgent,
                    "aaid",
                    aaid,
                    sdkParameters,
                    sdkAdInstanceId
                ).map(PlaylistFollowMapper(aaid, refreshToken))
            }
            else -> {

                val refreshToken = UUID.randomUUID().toString()

                val adexConfig = repository.config

                val userAgent = AdexRepository.buildUserAgent(repository, repository.context)

                val sdkParameters =
                    repository.gson.toJson(AdexRepository.buildRequestParameters(repository, objectId = playlistId, action = "Unfollow", objectType = "Playlist"))

                // Same format as the follow branch, e.g. index 0 with partner id "x" gives "0:x".
                val sdkAdInstanceId = "$index:${adexConfig.partnerId}"

                repository.service.getAdexRequest(adexConfig.customerId,
                    adexConfig.adTagId,
                    userAgent,
                    "aaid",
                    aaid,
                    sdkParameters,
                    sdkAdInstanceId
                ).map(PlaylistUnfollowMapper(aaid, refreshToken))
            }
        }
    }
}
