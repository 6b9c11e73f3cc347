package com.galraro.data.ad;

import retrofit2.http.Body;
import retrofit2.http.POST;

import Qc.k_2;

import com.galraro.data.ad.model.request.TritonAdRequest;
import com.galraro.data.ad.model.response.CampaignAd;

/**
 * Retrofit service for the Triton ad endpoint; the request travels as the JSON body of a POST.
 */
interface TritonAdApi {
    @POST("users/gettritonad")
    k_2<CampaignAd> getTritonAd(@Body TritonAdRequest body);
}
