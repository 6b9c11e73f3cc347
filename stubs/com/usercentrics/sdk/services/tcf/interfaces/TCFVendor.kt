// Stand-in for the Usercentrics consent SDK's TCFVendor (com.usercentrics.sdk, not served): one IAB TCF vendor as
// shown in the consent layer, with the user's choices.
package com.usercentrics.sdk.services.tcf.interfaces

data class TCFVendor(
    val consent: Boolean?,
    val id: Int,
    val legitimateInterestConsent: Boolean?,
    val name: String,
    val showConsentToggle: Boolean,
    val showLegitimateInterestToggle: Boolean,
)
