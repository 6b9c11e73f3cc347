// Stand-in for the Usercentrics consent SDK's UsercentricsServiceConsent (com.usercentrics.sdk, not served):
// one service's consent as saved.
package com.usercentrics.sdk

data class UsercentricsServiceConsent(
    val templateId: String,
    val status: Boolean,
    val isEssential: Boolean,
)
