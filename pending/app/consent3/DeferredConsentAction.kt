/*
 * Runs one of two deferred steps chosen by kind, casting its untyped fields per kind. Kind 0
 * either launches the Additional Consent Mode loader in the background or loads settings directly.
 * On the background path, failures go to ConsentErrorMapper kind 1 and success continues through
 * LanguageChangeHandler kind 1 to load settings. Any other kind filters the TCF vendor list by
 * purpose limits, attaches the vendor list to the GVL, adds restrictions in SERVICE scope, applies
 * stored vendor consents and then invokes retry.
 */
package app.consent3

import app.callbacks.VendorListManager
import app.consent.settings.TcfScope
import consent.tcf.ConsentType
import consent.tcf.TcfConsentManager
import app.consent8.VariantSelectionTask
import app.settings.ConsentStateHolder
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import com.usercentrics.sdk.v2.settings.data.TCF2ChangedPurposes
import com.usercentrics.sdk.v2.settings.data.TCF2Settings

/**
 * Field meanings depend on kind. A value of the wrong type makes the casts in invoke throw
 * ClassCastException.
 */
class DeferredConsentAction(
    val manager: Any,
    val controller: Any,
    val callback: Any,
    val extra: Any,
    val retry: Function<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val tm = manager as ConsentStateHolder
                val isLoaded = tm.isAllowed()
                val cb = retry as (Any?) -> Unit
                val ss = extra as VariantSelectionTask
                val cc = controller as ConsentController
                val controllerId = callback as String

                // When isAllowed is true, providers are loaded before settings. Otherwise settings
                // load at once.
                if (isLoaded) {
                    // Load the Additional Consent Mode providers first, then continue with the settings
                    val scope = cc.application.backgroundScope
                    val task = scope.launch(AdditionalConsentModeLoader(cc))
                    task.onFailure(ConsentErrorMapper(1, cb))
                    task.onSuccess(LanguageChangeHandler(cc, controllerId, ss, cb, 1))
                } else {
                    cc.loadSettings(controllerId, ss, cb)
                }
            }
            else -> {
                val tcf = manager as TcfConsentManager
                // Settings must already be set, or !! throws.
                val settings = tcf.settings!!
                val purposeLimits = settings.P
                val storage = tcf.storage
                if (storage != null) {
                    storage.vendorList.filterVendors(purposeLimits)
                }

                val currentStorage = tcf.storage
                val vendorSet = controller as VendorListManager

                if (currentStorage != null) {
                    val gvl = currentStorage.gvl
                    if (gvl != null) {
                        // A vendor list already on the GVL is kept and not replaced.
                        if (gvl.vendorList == null) {
                            gvl.vendorList = vendorSet
                        }
                    }
                }

                val tcfVendorList = callback as TCF2Settings
                var changedPurposes = tcfVendorList.e0
                if (tcfVendorList.S == TcfScope.SERVICE) {
                    // Only in SERVICE scope is a missing changed-purposes value replaced by a new
                    // default instance.
                    if (changedPurposes == null) {
                        changedPurposes = TCF2ChangedPurposes()
                    }
                    // For each purpose limit whose string form is a vendor key, changedPurposes.a
                    // is added as purposes and b as legitimate interest.
                    for (purposeInt in purposeLimits) {
                        val vendor = vendorSet.vendors?.get(purposeInt.toString())
                        if (vendor != null) {
                            tcf.addRestrictions(changedPurposes.a, ConsentType.PURPOSES)
                            tcf.addRestrictions(changedPurposes.b, ConsentType.LEGITIMATE_INTEREST)
                        }
                    }
                }

                val storageResponse = extra as StorageTCF
                val storedVendors = storageResponse.b
                // Stored vendor consents are applied only when the stored list is not empty.
                if (storedVendors.isNotEmpty()) {
                    tcf.updateConsents(tcfVendorList, storedVendors)
                }

                (retry as DeferredConsentAction).invoke()
            }
        }
    }
}
