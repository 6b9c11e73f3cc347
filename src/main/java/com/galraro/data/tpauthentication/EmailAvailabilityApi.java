/*
 * A single Retrofit call that asks whether an email address is available, sending it as a query
 * parameter and reading the reply into EmailVerification.
 */
package com.galraro.data.tpauthentication;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.tpauthentication.model.response.EmailVerification;

public interface EmailAvailabilityApi {

    @GET("users/checkemailavailability")
    Single<EmailVerification> checkEmailAvailability(@Query("email") String email);

}
