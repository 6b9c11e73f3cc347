/*
 * Fetches a user's terms and conditions and records their acceptance, both keyed by the numeric
 * user id in the path; acceptance is a GET that yields a Boolean.
 */
package com.galraro.data.terms;

import retrofit2.http.GET;
import retrofit2.http.Path;

import io.reactivex.Single;

import com.galraro.data.terms.model.TermsAndConditions;

public interface TermsApi {
    @GET("users/{id}/terms")
    Single<TermsAndConditions> getTermsAndConditions(@Path("id") int userId);

    @GET("users/{id}/acceptterms")
    Single<Boolean> acceptTerms(@Path("id") int userId);
}
