/*
 * Fetches page lists through a Retrofit API and caches them as JSON in encrypted preferences.
 * fetchPage and updatePage each pass h_2 a callback that stores the list, under the carousel key
 * or the page name. getCachedList reads that JSON back by the same key, so it returns null until a
 * matching entry has been stored.
 */
package com.galraro.data.page

import retrofit2.Retrofit
import com.google.gson.reflect.TypeToken
import ad.h_2
import ad.j
import android.content.Context
import com.google.gson.Gson
import app.secureprefs.EncryptedPreferences
import com.galraro.data.page.model.Content
import com.galraro.data.page.model.Page

/**
 * Retrieves page info.
 */
class PageCache(context: Context, retrofit: Retrofit, val gson: Gson) {

    private val api = retrofit.create(PageApi::class.java)

    val preferences = EncryptedPreferences(context, context.packageName + "_page_preferences")

    fun getCachedList(id: String?): List<Any>? {
        // A null id reads the carousel entry written by fetchPage; any other id matches a page
        // name stored by updatePage.
        val key = id ?: KEY_CAROUSEL_CACHE
        if (!preferences.contains(key)) return null
        // Entries are parsed as an untyped List<Any>, so Gson yields generic maps rather than Page
        // objects.
        val listType = object : TypeToken<List<Any>>() {}.type
        return gson.fromJson(preferences.readString(key), listType)
    }

    fun fetchPage(countryId: Int): h_2<List<Page>> {
        val items = api.getCarouselByCountry(countryId)
        return h_2(items, {
            preferences.putEncrypted(KEY_CAROUSEL_CACHE, gson.toJson(it!!))
        }, 2)
    }

    fun fetchPageByKey(key: String): io.reactivex.Single<Content> {
        // Each response's value holds a JSON string that is decoded into Content; nothing is
        // cached here.
        return api.getContents(key).map { gson.fromJson(it.value, Content::class.java) }
    }

    fun updatePage(page: String, countryId: Int, availableCount: Int?, posDate: Double): h_2<List<Page>> {
        val items = api.getPublicItems(page, countryId, availableCount, posDate)
        return h_2(items, {
            preferences.putEncrypted(page, gson.toJson(it!!))
        }, 2)
    }

    companion object {
        private const val KEY_CAROUSEL_CACHE = "carousel_cache"
    }
}
