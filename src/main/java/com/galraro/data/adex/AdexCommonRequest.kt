/*
 * Turns an advertising ID into one Adex request with no event fields. It builds the user agent and
 * JSON parameters from the repository and calls the service. The body is then unwrapped through
 * ResponseBodyExtractor, so an HTTP error or null body makes the Single fail.
 */
package com.galraro.data.adex

import io.reactivex.functions.Function

class AdexCommonRequest(private val repository: AdexRepository,
                        private val index: Int) : Function<String, io.reactivex.Single<Any>>  {
    override fun apply(aaid: String): io.reactivex.Single<Any> {
        val adexConfig = repository.config

        val userAgent = AdexRepository.buildUserAgent(repository, repository.context)

        val sdkParameters =
            repository.gson.toJson(AdexRepository.buildRequestParameters(repository))

        // Instance id joins the index and partner id with a colon, e.g. index 2 and partner id "p"
        // give "2:p".
        val sdkAdInstanceId = "$index:${adexConfig.partnerId}"

        return repository.service.getAdexRequest(adexConfig.customerId,
            adexConfig.adTagId,
            userAgent,
            "aaid",
            aaid,
            sdkParameters,
            sdkAdInstanceId
        ).map(ResponseBodyExtractor)
    }
}
