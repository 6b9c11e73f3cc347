package com.galraro.data.user;

import com.galraro.data.user.model.ContentLanguage;
import com.galraro.data.util.LocalisedString;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;

/** Retrofit service for the app-wide lists the user screens offer: terms documents, OTP providers, content languages. */
public interface MetadataApi {

    @GET("metadata/terms")
    Single<List<LocalisedString>> getTerms();

    @GET("metadata/otpproviders")
    Single<Object> getOtpProviders();

    @GET("metadata/contentlanguages")
    Single<List<ContentLanguage>> getContentLanguages();
}
