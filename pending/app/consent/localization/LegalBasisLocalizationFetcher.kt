/*
 * Fetches the translation for the locale, stores it in the translation service, then reads the
 * legal basis localization back, so the fetch and store must come first.
 */
package app.consent.localization

import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization

internal class LegalBasisLocalizationFetcher(
    private val repository: ContentPresenter,
    private val locale: String
) {

    fun load(): LegalBasisLocalization {
        val translation = repository.translationService.fetchTranslation(locale)
        repository.translationService.storeTranslation(translation)

        // The double-bang throws a NullPointerException if the service returns null after storing.
        return repository.translationService.getLegalBasisLocalization()!!
    }
}
