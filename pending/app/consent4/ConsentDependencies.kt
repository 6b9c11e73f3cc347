/*
 * Bundles the consent configuration, settings service, dispatcher and logger so consent code can
 * receive them as a single constructor argument.
 */
package app.consent4

import app.consent5.ConsentDispatcher
import app.consent5.ConsentLogger
import app.consent5.ConsentSettingsService
import app.tracking.ConsentComponents

class ConsentDependencies(
    val config: ConsentComponents,
    val settingsService: ConsentSettingsService,
    val dispatcher: ConsentDispatcher,
    val logger: ConsentLogger
)
