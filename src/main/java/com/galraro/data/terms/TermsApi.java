package com.galraro.data.terms;

import retrofit2.http.GET;
import retrofit2.http.Path;

import Qc.k_2;

import com.galraro.data.terms.model.TermsAndConditions;

interface TermsApi {
    /**
     * The user id goes into the path as an int.
     */
    @GET("users/{id}/terms")
    k_2<TermsAndConditions> getTermsAndConditions(@Path("id") int userId);

    /**
     * Acceptance is a GET call and returns a Boolean body.
     */
    @GET("users/{id}/acceptterms")
    k_2<Boolean> acceptTerms(@Path("id") int userId);
}
