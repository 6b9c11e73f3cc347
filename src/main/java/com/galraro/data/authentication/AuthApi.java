/*
 * Retrofit calls that each return an AccessToken. Four form-encoded POSTs take the full endpoint
 * through @Url, send the grant type and credentials as form fields, and send the device id and
 * application id as headers. The JWT-code and social logins use relative paths and put every value
 * in the query string instead.
 */
package com.galraro.data.authentication;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import io.reactivex.Single;

import com.galraro.data.authentication.model.response.AccessToken;

public interface AuthApi {
    @FormUrlEncoded
    @POST
    Single<AccessToken> passwordLogin(@Url String url,
                                                @Field("grant_type") String grantType,
                                                @Field("username") String username,
                                                @Field("password") String password,
                                                @Header("UniqueId") String uniqueId,
                                                @Header("ApplicationId") int applicationId);

    /**
     * Sends the refresh token under the caller's grant type, with the same headers as the password
     * login.
     */
    @FormUrlEncoded
    @POST
    Single<AccessToken> refreshAccessToken(@Url String url,
                                                     @Field("grant_type") String grantType,
                                                     @Field("refresh_token") String refreshToken,
                                                     @Header("UniqueId") String uniqueId,
                                                     @Header("ApplicationId") int applicationId);

    /**
     * The code goes in the query string and the POST sends no body.
     */
    @POST("users/jwttoken-code")
    Single<AccessToken> loginWithJwtCode(@Query("code") String code);

    /**
     * Unlike the form-encoded calls, the device id and application id go in the query here, next
     * to the social token and secret.
     */
    @PUT("users/sociallogin")
    Single<AccessToken> socialLogin(@Query("type") String loginType,
                                              @Query("token") String socialToken,
                                              @Query("uniqueId") String uniqueId,
                                              @Query("applicationId") int applicationId,
                                              @Query("secret") String socialSecret);

    /**
     * The boolean skipDecryption is written into the form as its string form, true or false.
     */
    @FormUrlEncoded
    @POST
    Single<AccessToken> requestOtpToken(@Url String url,
                                                  @Field("grant_type") String grantType,
                                                  @Field("otp_provider") String otpProvider,
                                                  @Field("skip_decryption") boolean skipDecryption,
                                                  @Field("msisdn") String mSISDN,
                                                  @Field("code") String code,
                                                  @Header("UniqueId") String uniqueId,
                                                  @Header("ApplicationId") int applicationId);

    /**
     * The device grant for a user already known to the backend: the user's country goes in the body
     * with the grant, the device id and application id as headers.
     */
    @FormUrlEncoded
    @POST
    Single<AccessToken> deviceLogin(@Url String url,
                                    @Field("grant_type") String grantType,
                                    @Field("country") String country,
                                    @Header("UniqueId") String uniqueId,
                                    @Header("ApplicationId") int applicationId);
}
