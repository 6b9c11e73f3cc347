// Stand-in for the Usercentrics consent SDK's TCFStack (com.usercentrics.sdk, not served): a named group of
// IAB TCF purposes and special features shown as one choice.
package com.usercentrics.sdk.services.tcf.interfaces

data class TCFStack(
    val description: String,
    val id: Int,
    val name: String,
    val purposeIds: List<Int>,
    val specialFeatureIds: List<Int>,
)
