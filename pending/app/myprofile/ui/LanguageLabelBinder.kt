package app.myprofile.ui

import app.extensions.currentLocale
import java.util.Locale
import kotlin.jvm.functions.Function0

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
                view.binding.languageValue.text = view.context.getString(
                    when {
                        Nd.r_2.W(language, "de", false) -> 2131952282
                        Nd.r_2.W(language, "th", false) -> 2131952288
                        Nd.r_2.W(language, "it", false) -> 2131952283
                        Nd.r_2.W(language, "am", false) -> 2131952277
                        Nd.r_2.W(language, "es", false) -> 2131952287
                        Nd.r_2.W(language, "pt", false) -> 2131952286
                        Nd.r_2.W(language, "kl", false) -> 2131952284
                        Nd.r_2.W(language, "da", false) -> 2131952278
                        Nd.r_2.W(language, "ti", false) -> 2131952289
                        Nd.r_2.W(language, "om", false) -> 2131952285
                        else -> 2131952279
                    }
                )
                result = Unit
            }
            else -> {
                // The first callback opens the consent form and the second shows a toast.
                Sc.a_2.u(ConsentCallback(view, 0), ConsentCallback(view, 1))
                result = Unit
            }
        }
        return result

    }
}
