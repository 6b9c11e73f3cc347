package app.callbacks

import app.consent.tcf.IdSet
import app.consent.tcf.PurposeRestrictionVector
import app.callbacks.TcFieldValue

/**
 * The fields of a TC string (TCF v2): what the user chose for each purpose, special feature and vendor, and
 * who recorded it and when (created and lastUpdated in milliseconds).
 */
class ConsentState {
    var version = 2
    var created: Long? = null
    var lastUpdated: Long? = null
    var cmpId = IntValue(0)
    var cmpVersion = IntValue(0)
    var consentScreen = IntValue(0)
    var consentLanguage = "EN"
    var vendorListVersion = IntValue(0)
    var policyVersion = IntValue(2)
    var isServiceSpecific = false
    var useNonStandardStacks = false
    var specialFeatureOptins = IdSet()
    var purposeConsents = IdSet()
    var purposeLegitimateInterests = IdSet()
    var purposeOneTreatment = false
    var publisherCountryCode = "AA"
    var vendorConsents = IdSet()
    var vendorLegitimateInterests = IdSet()
    var publisherRestrictions = PurposeRestrictionVector()
    var publisherConsents = IdSet()
    var publisherLegitimateInterests = IdSet()
    var numCustomPurposes = 0
    var publisherCustomConsents = IdSet()
    var publisherCustomLegitimateInterests = IdSet()
    var vendorsDisclosed = IdSet()
    var vendorsAllowed = IdSet()

    /** The value of a field whose encoded length depends on the value itself (the vendor vectors and restrictions). */
    fun getFieldEntry(key: String): TcFieldValue? = when (key) {
        "vendorConsents" -> LanguageValue(vendorConsents)
        "vendorLegitimateInterests" -> LanguageValue(vendorLegitimateInterests)
        "vendorsDisclosed" -> LanguageValue(vendorsDisclosed)
        "vendorsAllowed" -> LanguageValue(vendorsAllowed)
        "publisherRestrictions" -> ConsentValue(publisherRestrictions)
        else -> null
    }
}
