/*
 * Builds the email-availability API from the second Retrofit instance it is given, which supplies
 * its base URL and converters, then forwards each check to it and returns the call's Single
 * unchanged.
 */
package com.galraro.data.tpauthentication;

import retrofit2.Retrofit;

import io.reactivex.Single;

public final class EmailAvailabilityService {

    public final EmailAvailabilityApi emailApi;

    public EmailAvailabilityService(Retrofit userProfileApiDoNotUse, Retrofit emailRetrofit) {
        emailApi = emailRetrofit.create(EmailAvailabilityApi.class);
    }

    public final Single checkEmailAvailability(String email) {
        return emailApi.checkEmailAvailability(email);
    }
}
