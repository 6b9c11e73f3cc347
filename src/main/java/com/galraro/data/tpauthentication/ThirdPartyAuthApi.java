/*
 * Retrofit calls for sign-in outside the password flow: registering a user from third-party
 * details, logging in to get an AccessToken, and requesting and then validating a one-time
 * password by email. Every call returns an RxJava Single.
 */
package com.galraro.data.tpauthentication;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.authentication.model.response.AccessToken;
import com.galraro.data.tpauthentication.model.request.TPLoginRequest;
import com.galraro.data.tpauthentication.model.request.TPUserDetails;

public interface ThirdPartyAuthApi {

    @PUT("users/thirdpartyregistration")
    Single<Object> registerThirdPartyUser(@Body TPUserDetails userDetails);

    /**
     * The user details go in the JSON body, while loginType, applicationId and the device unique
     * id are sent as query parameters.
     */
    @PUT("users/thirdpartylogin")
    Single<AccessToken> loginThirdParty(@Body TPLoginRequest request, @Query("loginType") String loginType,
                                            @Query("applicationId") int applicationId, @Query("uniqueId") String deviceUniqueId);

    /**
     * language and otpprovider are passed through unchanged, and like validateOtp, this call
     * leaves the reply body untyped.
     */
    @GET("users/requestotp")
    Single<Object> requestOtp(@Query("email") String email, @Query("language") String language, @Query("otpprovider") String provider);

    @GET("users/validateotp")
    Single<Object> validateOtp(@Query("email") String email, @Query("otp") String otp);

}
