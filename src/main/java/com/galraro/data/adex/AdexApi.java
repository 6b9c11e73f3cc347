/*
 * Retrofit call that puts the customer and tag ids into the URL path and sends the other five
 * values as query parameters.
 */
package com.galraro.data.adex;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface AdexApi {
    /**
     * Returns the whole Response rather than just the body, so the caller can read the status and
     * headers; a null query value is left out of the URL, while a null path value makes Retrofit
     * throw.
     */
    @GET("ifa/c/{customerId}/t/{tagId}/request")
    Single<Response<Object>> getAdexRequest(@Path("customerId") String customerId,
                                                 @Path("tagId") String tagId,
                                                 @Query("ua") String ua,
                                                 @Query("ifa_type") String ifaType,
                                                 @Query("ifa") String ifa,
                                                 @Query("kv") String kv,
                                                 @Query("axd_mfi") String axdMfi);
}
