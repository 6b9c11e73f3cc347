/*
 * Supplies the translation list from a copy decoded from encrypted preferences when the object is
 * built, or else fetches it over Retrofit. getTranslations returns the public translations field
 * while the stored timestamp is under a day old. Otherwise it fetches, and each fetched list
 * replaces that field once the Observable is subscribed.
 */
package com.galraro.data.translation

import retrofit2.Retrofit

import io.reactivex.Observable

import android.content.Context

import app.secureprefs.EncryptedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galraro.data.translation.model.Translation

class TranslationRepository(context: Context, retrofit: Retrofit) {
    private val preferences = EncryptedPreferences(context, context.packageName + "_translation_preferences")

    /**
     * A stored value that fails to parse is deleted and the field stays null, so getTranslations
     * then fetches.
     */
    @JvmField var translations = preferences.readString("translations")?.let {
        val listType = object : TypeToken<List<Translation>>() {}.type
        try {
            Gson().fromJson<List<Translation>>(it, listType)
        } catch (e: Exception) {
            preferences.removeKey("translations")
            null
        }
    }

    private val translationApi = retrofit.create(TranslationActions::class.java)

    /** The preferences, under the name the step that stores a fetched list reads them by (app.delegate.ResultMapper kind 25). */
    val store: EncryptedPreferences get() = preferences

    fun getTranslations(): Observable<List<Translation>> {
        // A missing timestamp counts as 0, so the age check fails and a fetch follows.
        val lastUpdated = preferences.readString("translations_last_updated")?.toLong() ?: 0L

        // Cached translations are served for one day
        if (System.currentTimeMillis() - lastUpdated < 86400000L) {
            translations?.let { return Observable.just(it) }
        }
        return translationApi.fetchTranslations("app", null).map {
            translations = it
            it
        }
    }

}
