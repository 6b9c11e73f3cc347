/*
 * Starts the consent flow by dispatching a ViewCreationTracker and subscribing a kind-0
 * ConsentFlowAction to its result. That action hands the result, the caller's callback and the
 * same settings to a FirstLayerTask on this coordinator's dispatcher.
 */
package app.consent.ui2

import acm.AdditionalConsentModeService
import ccpa.CcpaInstance
import common.ConsentVariant
import dispatch.Dispatcher
import legacy.SettingsLegacy
import settings.SettingsService
import tcf.TcfInstance
import translation.TranslationService

/**
 * Loads the consent UI data and hands it to a callback.
 */
class ConsentScreenCoordinator(
    val settingsService: SettingsService,
    val settingsLegacy: SettingsLegacy,
    val translationService: TranslationService,
    val tcfInstance: TcfInstance,
    val ccpaInstance: CcpaInstance,
    val additionalConsentModeService: AdditionalConsentModeService,
    val variant: ConsentVariant,
    val dispatcher: Dispatcher,
) {

    fun startConsentFlow(
        callback: (Any?) -> Unit,
    ) {
        // Settings are read once, so the tracker and the action receive the same object.
        val settings = settingsLegacy.settings
        val viewCreationTracker = ViewCreationTracker(this, settings, null)
        dispatcher.dispatch(viewCreationTracker).subscribe(ConsentFlowAction(this, callback, settings))
    }

    companion object
}
