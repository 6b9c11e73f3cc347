// Stand-in for the Usercentrics consent SDK's TCFData (com.usercentrics.sdk, not served): what the TCF consent layer
// shows (features, purposes, special features and purposes, stacks, vendors), the current TC string and the number of
// vendors beyond the IAB list.
package com.usercentrics.sdk.services.tcf.interfaces

data class TCFData(
    val features: List<TCFFeature>,
    val purposes: List<TCFPurpose>,
    val specialFeatures: List<TCFSpecialFeature>,
    val specialPurposes: List<TCFSpecialPurpose>,
    val stacks: List<TCFStack>,
    val vendors: List<TCFVendor>,
    val tcString: String,
    val thirdPartyCount: Int,
)
