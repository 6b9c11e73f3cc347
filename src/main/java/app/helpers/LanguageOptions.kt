package app.helpers

import android.content.Context
import app.bottomsheet.model.BottomSheetOption
import java.util.Locale

/**
 * The app languages a picker offers, each under its own name (a language named in itself), its
 * code as the payload, sorted by name. The app's translations only; with [allLanguages] (the
 * hidden picker) every language the device knows.
 */
fun languageOptions(context: Context, allLanguages: Boolean): List<BottomSheetOption> {
    val locales = if (allLanguages) {
        Locale.getAvailableLocales().toList()
    } else {
        context.assets.locales.map { Locale.forLanguageTag(it) }
    }
    return locales.map { it.language }
        .filter { it.isNotEmpty() }
        .distinct()
        .map { code ->
            val locale = Locale(code)
            BottomSheetOption(locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }, code)
        }
        .sortedBy { it.title }
}
