// Stand-in for the Usercentrics consent SDK's TCFPurpose (com.usercentrics.sdk, not served): one IAB TCF
// purpose as shown in the consent layer, with the user's choices.
package com.usercentrics.sdk.services.tcf.interfaces

data class TCFPurpose(
    val purposeDescription: String,
    val illustrations: List<String>,
    val id: Int,
    val name: String,
    val consent: Boolean?,
    val isPartOfASelectedStack: Boolean,
    val legitimateInterestConsent: Boolean?,
    val showConsentToggle: Boolean,
    val showLegitimateInterestToggle: Boolean,
    val stackId: Int?,
    val numberOfVendors: Int?,
)
