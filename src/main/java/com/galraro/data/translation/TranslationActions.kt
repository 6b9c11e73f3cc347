package com.galraro.data.translation

import com.galraro.data.translation.model.Translation
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Retrofit service for the app's translated texts; a null language leaves the header out, so the
 * server sends every language's values.
 */
interface TranslationActions {
    @GET("translations")
    fun fetchTranslations(@Query("platform") platform: String, @Header("Language") language: String?): Observable<List<Translation>>
}
