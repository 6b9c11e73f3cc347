/*
 * Turns a translation key into display text. On first use it reads the list stored under
 * "translations" in the same encrypted preference file the repository uses, into a map keyed by
 * translation key. translate fills the map only while it is empty. It then looks up the key's HTML
 * flag and localised values and always runs doBeforeParsing; when the flag is set, it also runs
 * doBeforeHtmlParsing and converts the result from HTML.
 */
package com.galraro.data.translation

import android.content.Context

import app.helpers.ViewUtils
import app.helpers.localise
import app.secureprefs.EncryptedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galraro.data.translation.model.Translation
import com.galraro.data.util.LocalisedString

class TranslationTextResolver(context: Context) {

    private val preferences = EncryptedPreferences(context, context.packageName + "_translation_preferences")

    private val translationCache: HashMap<String, Pair<Boolean?, List<LocalisedString>?>> = hashMapOf()

    fun translate(context: Context,
                  key: String,
                  doBeforeParsing: (String?) -> String? = { it },
                  doBeforeHtmlParsing: (String?) -> String? = { it }): CharSequence? {

        // A missing or unparsable stored list leaves the map empty, so every later call tries the
        // read again.
        if (translationCache.isEmpty()) {
            preferences.readString("translations")?.let {
                val listType = object : TypeToken<List<Translation>>() {}.type
                var cachedTranslations = try {
                    Gson().fromJson<List<Translation>>(it, listType)
                } catch (e: Exception) {
                    preferences.removeKey("translations")
                    null
                }
                // If two entries share a key, the later one wins.
                cachedTranslations?.forEach { t: Translation ->
                    translationCache[t.key] = Pair(t.htmlEnabled, t.values)
                }
            }
        }

        // An unknown key or a null flag means plain text, and an unknown key passes a null
        // translation into the hooks.
        var htmlEnabled = translationCache[key]?.first ?: false
        var translation = translationCache[key]?.second?.let { context.localise(it) }

        return if (htmlEnabled) {
            doBeforeHtmlParsing(doBeforeParsing(translation))?.let {
                ViewUtils.fromHtml(it)
            }
        } else {
            doBeforeParsing(translation)
        }
    }
}
