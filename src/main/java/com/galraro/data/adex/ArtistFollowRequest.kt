/*
 * Sends an artist follow or unfollow event to Adex for a given advertising ID. apply joins the
 * artist names, or uses the default name when the list is null. It packs them into the shared
 * request parameters with objectType Artist and calls the same service endpoint as
 * AdexCommonRequest. Instead of ResponseBodyExtractor, the result goes through HttpResponseMapper
 * with the ID and a fresh random token.
 */
package com.galraro.data.adex

import app.dispatch.HttpResponseMapper
import io.reactivex.functions.Function
import app.helpers.ViewUtils
import app.dispatch.HttpResponseMapper as SearchAdapter
import java.util.UUID

// Mode 0 sends an artist follow event, any other mode an unfollow event
class ArtistFollowRequest(private val repository: AdexRepository, private val artistNames: List<String>?, private val defaultArtistName: String, private val index: Int, private val mode: Int): Function<String, io.reactivex.Single<Any>> {
    override fun apply(aaid: String): io.reactivex.Single<Any> {

        return when (mode) {
            0 -> {

                // A new UUID on every apply call, so each event hands its own token to the mapper.
                val refreshToken = UUID.randomUUID().toString()

                val adexConfig = repository.config
                val siteName = adexConfig.customerId

                val userAgent = AdexRepository.buildUserAgent(repository, repository.context)

                // An empty but non-null list still goes through joinArtistNames rather than
                // falling back to defaultArtistName.
                val artist = artistNames?.let { ViewUtils.joinArtistNames(repository.context, it) } ?: defaultArtistName
                val sdkParameters =
                    repository.gson.toJson(AdexRepository.buildRequestParameters(repository, artists =  artist, action = "Follow", objectType = "Artist"))

                val sdkAdInstanceId = "$index:${adexConfig.partnerId}"

                // siteName is the config customerId, the same first argument AdexCommonRequest
                // passes.
                repository.service.getAdexRequest(siteName,
                    adexConfig.adTagId,
                    userAgent,
                    "aaid",
                    aaid,
                    sdkParameters,
                    sdkAdInstanceId
                ).map(HttpResponseMapper(aaid, refreshToken))
            }
            else -> {
                val refreshToken = UUID.randomUUID().toString()

                val adexConfig = repository.config
                val siteName = adexConfig.customerId

                val userAgent = AdexRepository.buildUserAgent(repository, repository.context)

                val artist = artistNames?.let { ViewUtils.joinArtistNames(repository.context, it) } ?: defaultArtistName
                val sdkParameters =
                    repository.gson.toJson(AdexRepository.buildRequestParameters(repository, artists =  artist, action = "Unfollow", objectType = "Artist"))

                val sdkAdInstanceId = "$index:${adexConfig.partnerId}"

                // SearchAdapter is only an import alias of HttpResponseMapper, so the unfollow
                // result is mapped exactly as the follow one.
                repository.service.getAdexRequest(siteName,
                    adexConfig.adTagId,
                    userAgent,
                    "aaid",
                    aaid,
                    sdkParameters,
                    sdkAdInstanceId
                ).map(SearchAdapter(aaid, refreshToken))
            }
        }
    }

}
