// Stand-in for the Usercentrics consent SDK's TCFSpecialFeature (com.usercentrics.sdk, not served): one IAB
// TCF special feature as shown in the consent layer, with the user's opt-in.
package com.usercentrics.sdk.services.tcf.interfaces

data class TCFSpecialFeature(
    val purposeDescription: String,
    val illustrations: List<String>,
    val id: Int,
    val name: String,
    val consent: Boolean?,
    val isPartOfASelectedStack: Boolean,
    val stackId: Int?,
    val showConsentToggle: Boolean,
)
