package com.galraro.data.tpauthentication;

import retrofit2.http.GET;
import retrofit2.http.Query;

import Qc.k_2;

import com.galraro.data.tpauthentication.model.response.EmailVerification;

interface EmailAvailabilityApi {

    /**
     * Returns the server's availability verdict for one email.
     */
    @GET("users/checkemailavailability")
    k_2<EmailVerification> checkEmailAvailability(@Query("email") String email);

}
