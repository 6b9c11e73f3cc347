// Stand-in for the Usercentrics consent SDK's TCFFeature (com.usercentrics.sdk, not served): one IAB TCF
// feature as the consent layer describes it.
package com.usercentrics.sdk.services.tcf.interfaces

data class TCFFeature(
    val purposeDescription: String,
    val illustrations: List<String>,
    val id: Int,
    val name: String,
)
