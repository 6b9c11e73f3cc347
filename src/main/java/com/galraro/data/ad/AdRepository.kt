/*
 * Builds a TritonAdRequest from lsid, source type and duration, sends it through the
 * Retrofit-created API, and maps the result with CampaignAdMapper.
 */
package com.galraro.data.ad

import retrofit2.Retrofit
import com.galraro.data.ad.model.AdSourceType
import com.galraro.data.ad.model.request.TritonAdRequest

class AdRepository(retrofit: Retrofit) {

    private val api = retrofit.create(TritonAdApi::class.java)

    fun fetchAd(lsid: String, adSourceType: AdSourceType, duration: Int) =
        TritonAdRequest(lsid, adSourceType, duration).let(api::getTritonAd)
            .map(CampaignAdMapper)
}
