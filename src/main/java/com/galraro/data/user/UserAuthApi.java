package com.galraro.data.user;

import com.galraro.data.user.model.request.ForgotPasswordRequest;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Retrofit service for the account checks before sign-in: one-time codes, user names and password reset. */
public interface UserAuthApi {

    /** A code by SMS (msisdn) or e-mail (email), through the given OTP provider. */
    @GET("users/requestotp")
    Single<Object> requestOtp(@Query("msisdn") String msisdn, @Query("email") String email,
                              @Query("language") String language, @Query("otpprovider") String provider);

    @GET("users/checkusernameavailability")
    Single<Object> checkUsername(@Query("username") String username);

    @POST("users/forgotpassword")
    Single<Object> forgotPassword(@Body ForgotPasswordRequest request);

    /** A sign-in code for this app, the Authorization header being its HMAC signature of the request. */
    @POST("users/generate-code")
    Single<Object> lookUp(@Header("Authorization") String authorization);
}
