/*
 * Retrofit service with one POST call that sends a TritonAdRequest as the request body and emits
 * the CampaignAd reply once.
 */
package com.galraro.data.ad;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Single;

import com.galraro.data.ad.model.request.TritonAdRequest;
import com.galraro.data.ad.model.response.CampaignAd;

public interface TritonAdApi {
    @POST("users/gettritonad")
    Single<CampaignAd> getTritonAd(@Body TritonAdRequest body);
}
