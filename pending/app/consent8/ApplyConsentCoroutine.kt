/*
 * Works out a consent value for each service and hands it to the matching SDK, then returns every
 * outcome in a MediationResultPayload. If the list contains the template that the when block
 * routes to Adjust, the listed bridged templates go through the shared sdkBridge applier. Every
 * other template goes to its adapter in the registry. Each outcome becomes a ConsentApplied entry,
 * and one debug line per entry is logged before the payload is returned.
 */
package app.consent8

import app.mediation.SdkConsentResult
import com.adjust.sdk.Adjust
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.mediation.data.ConsentApplied
import com.usercentrics.sdk.mediation.data.MediationResultPayload
import com.usercentrics.sdk.v2.settings.data.CCPASettings
import java.util.Locale

suspend fun ConsentController.applyConsent(consents: ArrayList<UsercentricsServiceConsent>): MediationResultPayload {
    val ccpa: CCPASettings? = container.settingsService.value.settings.d
    val isCcpaEnabled = ccpa?.h ?: false
    // The CCPA value is read only when the settings' h flag is true. A missing settings object or
    // a null h counts as false, which leaves ccpaOptedOut null, so the services' own statuses are
    // used.
    val ccpaOptedOut: Boolean? = if (isCcpaEnabled) container.ccpaStorage.value.getCcpaData().c else null
    val mediation = container.mediationService.value
    val registry = mediation.registry
    val appliedConsents = ArrayList<ConsentApplied>()
    val sdkBridge = registry.sdkBridge
    // The bridge path depends on the whole list, not on the current item. Without the Adjust
    // template anywhere in the list, even the bridged templates fall through to registry adapters.
    val hasAdjust = consents.firstOrNull { it.templateId == "Jy6PlrM3" } != null
    for (consent in consents) {
        val templateId = consent.templateId
        // The order of checks matters. Essential services are always true, then a CCPA value
        // overrides every other service, then the service's own status applies. For example, with
        // ccpaOptedOut true, a non-essential service with status true yields false.
        val consentGiven = if (consent.isEssential) true else if (ccpaOptedOut != null) !ccpaOptedOut else consent.status
        if (hasAdjust && listOf("Jy6PlrM3", "weoN4Lb_MjWLuu", "ocv9HNX_g", "S1_9Vsuj-Q", "t-TPeXsRi",
                "QcD9GVNXZ", "tMLzMavbHZoxW0", "6-qobRfu", "Skj79NodobQ", "HJSPc4ids-Q", "gUbemZYaQwqxss")
                .contains(templateId)) {
            val applier = sdkBridge.applier
            val result = when (templateId) {
                "Jy6PlrM3" -> {
                    var adjustApplied = true
                    // A thrown exception is logged and recorded as not applied, so one failing SDK
                    // call does not abort the loop or drop the other results.
                    try {
                        Adjust.trackMeasurementConsent(true)
                    } catch (e: Exception) {
                        applier.logger.debug("Failed to apply consent to Adjust", e)
                        adjustApplied = false
                    }
                    SdkConsentResult("Adjust", adjustApplied)
                }
                "weoN4Lb_MjWLuu" -> SdkConsentResult("AppleAds", applier.sendConsent("apple_ads", consentGiven))
                "ocv9HNX_g" -> SdkConsentResult("Facebook", applier.sendConsent("facebook", consentGiven))
                "S1_9Vsuj-Q" -> SdkConsentResult("GoogleAds", applier.sendConsent("adwords", consentGiven))
                "t-TPeXsRi" -> SdkConsentResult("GoogleMarketingPlatform", applier.sendConsent("google_marketing_platform", consentGiven))
                "QcD9GVNXZ" -> SdkConsentResult("Snapchat", applier.sendConsent("snapchat", consentGiven))
                "tMLzMavbHZoxW0" -> SdkConsentResult("Tencent", applier.sendConsent("tencent", consentGiven))
                "6-qobRfu" -> SdkConsentResult("TikTokSan", applier.sendConsent("tiktok_san", consentGiven))
                "Skj79NodobQ" -> SdkConsentResult("Twitter", applier.sendConsent("twitter", consentGiven))
                "HJSPc4ids-Q" -> SdkConsentResult("YahooGemini", applier.sendConsent("yahoo_gemini", consentGiven))
                "gUbemZYaQwqxss" -> SdkConsentResult("YahooJapanSearch", applier.sendConsent("yahoo_japan_search", consentGiven))
                else -> SdkConsentResult("UNKNOWN", false)
            }
            appliedConsents.add(ConsentApplied(consentGiven, result.applied, result.name, templateId))
        } else {
            val adapter = registry.adapters[templateId]
            // A template with no registered adapter adds no entry, so the payload can hold fewer
            // entries than the input list.
            if (adapter != null) {
                // The second argument is true exactly when the value came from CCPA data rather
                // than from the service status.
                val success = adapter.passConsent(consentGiven, ccpaOptedOut != null)
                appliedConsents.add(ConsentApplied(consentGiven, success, adapter.sdkName(), templateId))
            }
        }
    }
    val payload = MediationResultPayload(appliedConsents)
    for (applied in appliedConsents) {
        val prefix = if (applied.d) "Applied " else ""
        // Locale.ROOT keeps the uppercase result independent of the device language, so true
        // always logs as "TRUE".
        val state = applied.c.toString().uppercase(Locale.ROOT)
        var message = "Consent is ".plus(state)
        // When the entry's d flag is false, the prefix stays empty and the state text is replaced
        // by the report request.
        if (!applied.d) {
            message = "Unable to pass consent. Please, report this issue to Usercentrics. https://usercentricssupport.zendesk.com/hc/en-us/requests/new"
        }
        mediation.logger.debug("[Mediation] " + prefix + applied.a + " - " + message, null)
    }
    return payload
}
