// Stand-in for the Usercentrics consent SDK's TCFSpecialPurpose (com.usercentrics.sdk, not served): one IAB TCF
// special purpose as the consent layer describes it.
package com.usercentrics.sdk.services.tcf.interfaces

data class TCFSpecialPurpose(
    val purposeDescription: String,
    val illustrations: List<String>,
    val id: Int,
    val name: String,
)
