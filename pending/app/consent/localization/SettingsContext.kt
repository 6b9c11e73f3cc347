package app.consent.localization

import app.consent9.ActionDispatcher
import mapping.ConsentServiceMapper
import settings.ServiceRepository
import translation.TranslationService

/**
 * Dependencies for resolving the consent settings: the settings service, the translation service,
 * the mapper and the dispatcher.
 */
class SettingsContext(
    val settingsService: ServiceRepository,
    val translationService: TranslationService,
    val ruleMapper: ConsentServiceMapper,
    val dispatcher: ActionDispatcher,
)
