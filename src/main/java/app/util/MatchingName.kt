package app.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * The English text of the first of [ids] that names a string resource, so analytics see one name
 * whatever language the app is shown in; null when none of them does.
 */
fun findMatchingName(context: Context, ids: List<Int>): String? {
    val english = Configuration(context.resources.configuration)
    english.setLocale(Locale.ENGLISH)
    val resources = context.createConfigurationContext(english).resources
    for (id in ids) {
        try {
            return resources.getString(id)
        } catch (e: Resources.NotFoundException) {
            // not a string resource: the next id is tried
        }
    }
    return null
}
