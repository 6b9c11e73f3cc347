package app.myprofile.ui

import app.helpers.currentLocale
import java.util.Locale

/**
 * Mode 0 shows the name of the current app language. Any other mode starts a consent flow.
 */
class LanguageLabelBinder(val view: AudioSettingsView, val mode: Int) : Function0<Any> {

    override fun invoke(): Any {

        var result: Any
        when (mode) {
            0 -> {
                // Matching is on the lowercased locale string, such as "de_de". The first code
                // that matches wins.
                val language: String = currentLocale(view.context)
                    .toString().lowercase(Locale.getDefault())
                view.binding.languageText.text = view.context.getString(
                    when {
                        language.contains("de", false) -> 2131952282
                        language.contains("th", false) -> 2131952288
                        language.contains("it", false) -> 2131952283
                        language.contains("am", false) -> 2131952277
                        language.contains("es", false) -> 2131952287
                        language.contains("pt", false) -> 2131952286
                        language.contains("kl", false) -> 2131952284
                        language.contains("da", false) -> 2131952278
                        language.contains("ti", false) -> 2131952289
                        language.contains("om", false) -> 2131952285
                        else -> 2131952279
                    }
                )
                result = Unit
            }
            else -> {
                // The first callback opens the consent form and the second shows a toast.
                com.usercentrics.sdk.Usercentrics.isReady(ConsentCallback(view, 0), ConsentCallback(view, 1))
                result = Unit
            }
        }
        return result

    }
}
