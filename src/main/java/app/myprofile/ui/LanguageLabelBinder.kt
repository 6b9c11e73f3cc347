/*
 * Binds the language label of the audio settings screen in mode 0. Any other mode waits for the
 * Usercentrics SDK to be ready. Both paths return Unit, so callers get no value back.
 */
package app.myprofile.ui

import com.galraro.R
import app.helpers.currentLocale
import java.util.Locale

class LanguageLabelBinder(val view: AudioSettingsView, val mode: Int) : Function0<Any> {

    override fun invoke(): Any {

        var result: Any
        when (mode) {
            0 -> {
                // Gives the whole locale string in lowercase, country part included, for example
                // "de_de".
                val language: String = currentLocale(view.context)
                    .toString().lowercase(Locale.getDefault())
                view.binding.languageText.text = view.context.getString(
                    when {
                        language.contains("de", false) -> R.string.Common_German
                        language.contains("th", false) -> R.string.Common_Thai
                        language.contains("it", false) -> R.string.Common_Italian
                        language.contains("am", false) -> R.string.Common_Amharic
                        language.contains("es", false) -> R.string.Common_Spanish
                        language.contains("pt", false) -> R.string.Common_Portuguese
                        language.contains("kl", false) -> R.string.Common_Greenlandic
                        language.contains("da", false) -> R.string.Common_Danish
                        language.contains("ti", false) -> R.string.Common_Tigrinya
                        language.contains("om", false) -> R.string.Common_Oromo
                        else -> 2131952279
                    }
                )
                result = Unit
            }
            else -> {
                // isReady runs its first callback once the SDK is ready, which is mode 0 and opens
                // the banner. It runs its second callback on failure, which is mode 1 and shows
                // the toast.
                com.usercentrics.sdk.Usercentrics.isReady(ConsentCallback(view, 0), ConsentCallback(view, 1))
                result = Unit
            }
        }
        return result

    }
}
