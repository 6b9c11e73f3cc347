/*
 * Picks the consent variant from the CCPA settings and the device location, then applies consents.
 * On initial load it either accepts implicitly or saves default implicit consents, clearing TCF
 * and Additional Consent Mode state when TCF is enabled, and resets stored CCPA data when CCPA is
 * configured but not chosen. On later loads it computes service changes, applies essential and
 * then non-essential updates, persists the merged settings and may emit an event, then implicitly
 * accepts new non-essential services when allowed. It ends by checking that location and variant
 * are set, throwing otherwise.
 */
package app.consent3

import app.ccpa.CcpaStorage
import app.consent.settings.CcpaRegion
import consent.tcf.TcfConsentManager
import app.consentmanager.DefaultVariantManager
import app.dispatch.DispatcherScope
import app.events.EventDispatcher
import app.model.ConsentAction
import app.model.ConsentMethod
import app.storage.DefaultDeviceStorage
import storage.StorageKey
import app.util.ServiceLists
import app.variant.Variant
import com.usercentrics.ccpa.CCPAData
import com.usercentrics.sdk.v2.consent.data.DataTransferObject

class ConsentInitCoroutine(
    val controller: ConsentController,
    val isInitialLoad: Boolean,
    val controllerId: String,
) : suspend (DispatcherScope) -> Unit {
    override suspend fun invoke(p1: DispatcherScope) {
        val manager = controller.app.sdkState.value as DefaultVariantManager
        val settingsHolder = manager.settingsHolder
        val settingsObj = settingsHolder.settings
        val locationService = manager.locationService
        val l = locationService.location
        val ccpa = settingsObj.ccpa
        // The variant depends on the CCPA configuration and the user's location
        val variant = if (ccpa != null && ccpa.h || settingsObj.ccpaOverride != null) {
            when (ccpa?.i ?: DefaultVariantManager.DEFAULT_CCPA_REGION) {
                // Requires country "US" and region "CA", compared case-insensitively, so "ca" also
                // matches. US/NY gives DEFAULT.
                CcpaRegion.US_CA_ONLY ->
                    if (l.a == "US" && (l.b == "CA" || l.b.equals("CA", false))) Variant.CCPA else Variant.DEFAULT
                CcpaRegion.US -> if (l.a == "US") Variant.CCPA else Variant.DEFAULT
                CcpaRegion.ALL -> Variant.CCPA
            }
        } else {
            if (settingsObj.isTcfEnabled) Variant.TCF else Variant.DEFAULT
        }
        // The variant must be stored here because shouldAcceptImplicitly below reads
        // manager.variant with !!.
        manager.variant = variant

        val settings = settingsHolder.settings
        val location = locationService.location
        val handler = manager.consentsHandler
        if (isInitialLoad) {
            // On first load, services are either all accepted implicitly or saved with default
            // consents tagged INITIAL_PAGE_LOAD.
            if (manager.shouldAcceptImplicitly(manager.variant!!, settings, location.b())) {
                manager.acceptImplicitly(controllerId, settingsHolder.settings.services)
            } else {
                handler.saveDefaultConsents(
                    controllerId,
                    settingsHolder.settings.services,
                    ConsentAction.INITIAL_PAGE_LOAD,
                    ConsentMethod.IMPLICIT,
                )
                if (settingsHolder.settings.isTcfEnabled) {
                    (manager.tcfService as TcfConsentManager).setConsentString("")
                    if (settingsHolder.isAllowed()) {
                        val acmService = manager.acmService
                        // Consent is stored only when none exists, so an earlier stored value is
                        // kept.
                        if (!acmService.isConsentStored()) {
                            acmService.storeConsent(emptyList())
                        }
                    }
                }
            }
            val currentCcpa = settings.ccpa
            // The reset happens only when the CCPA flag h is set and the chosen variant is not
            // CCPA.
            if (currentCcpa != null && currentCcpa.h && manager.variant != Variant.CCPA) {
                // Outside the CCPA variant the stored CCPA state is reset
                val ccpaStorage = manager.ccpaInstance.storage as CcpaStorage
                val deviceStorage = ccpaStorage.deviceStorage as DefaultDeviceStorage
                val key = StorageKey.CCPA_TIMESTAMP.text
                // The timestamp is written as the string "0".
                deviceStorage.sharedPrefs.put(key, 0L.toString())
                // New CCPA data with first field 1 and the other fields null replaces what was
                // saved.
                val data = CCPAData(1, null, null, null)
                ccpaStorage.dataStore.save(data)
            }
        } else {
            // Computed once and used by both non-essential branches. When false, the new
            // non-essential services go through updateServices. When true, they are skipped there
            // and accepted implicitly further down.
            val acceptImplicitly = manager.shouldAcceptImplicitly(manager.variant!!, settings, location.b())
            val usercentricsSettings = handler.settingsSource.loaded?.data
            // Without loaded settings in the handler, changes stays null and no update, save,
            // event or implicit acceptance happens.
            val changes = if (usercentricsSettings == null) {
                null
            } else {
                val serviceChanges = handler.computeServiceChanges()
                val essentialChanges = serviceChanges.newEssentialServices
                val empty = essentialChanges.isEmpty()
                val services = serviceChanges.services
                val changedSettings = serviceChanges.settings
                // Essential changes are applied with ESSENTIAL_CHANGE. With none, the computed
                // services pass through unchanged.
                var list = if (!empty) {
                    handler.updateServices(
                        controllerId,
                        services,
                        DataTransferObject.Companion.a(
                            usercentricsSettings,
                            changedSettings.consentControllerId,
                            essentialChanges,
                            ConsentAction.ESSENTIAL_CHANGE,
                            ConsentMethod.IMPLICIT,
                            null,
                        ),
                    )
                } else {
                    services
                }
                val nonEssentialChanges = serviceChanges.newNonEssentialServices
                if (!nonEssentialChanges.isEmpty() && !acceptImplicitly) {
                    // This update starts from the list of the essential update, so it builds on it.
                    list = handler.updateServices(
                        controllerId,
                        list,
                        DataTransferObject.Companion.a(
                            usercentricsSettings,
                            changedSettings.consentControllerId,
                            nonEssentialChanges,
                            ConsentAction.INITIAL_PAGE_LOAD,
                            ConsentMethod.IMPLICIT,
                            null,
                        ),
                    )
                }
                val holder = handler.settingsHolder
                // The holder's current services are merged with the updated list. The holder is
                // updated before the same settings are written to device storage.
                val updatedSettings = changedSettings.copy(services = ServiceLists.merge(holder.settings.services, list))
                holder.settings = updatedSettings
                (handler.deviceStorage as DefaultDeviceStorage).saveSettings(updatedSettings, list)
                // The event is emitted only when essential services changed, after the settings
                // are saved.
                if (!empty) {
                    (handler.eventDispatcher as EventDispatcher).emit(ConsentAction.ESSENTIAL_CHANGE)
                }
                serviceChanges
            }
            val nonEssentialChanges = changes?.newNonEssentialServices
            // For example, with two new non-essential services and acceptImplicitly true, both are
            // accepted here rather than updated above.
            if (nonEssentialChanges != null && !nonEssentialChanges.isEmpty() && acceptImplicitly) {
                manager.acceptImplicitly(controllerId, nonEssentialChanges)
            }
        }

        val application = controller.app
        // These checks run after all consent work, so throwing here does not undo what was saved
        // above.
        if (application.variantProvider.value.location.a()) {
            throw IllegalStateException("Location cannot be empty")
        }
        if ((application.sdkState.value as DefaultVariantManager).variant == null) {
            throw IllegalStateException("No variant value")
        }
    }
}
