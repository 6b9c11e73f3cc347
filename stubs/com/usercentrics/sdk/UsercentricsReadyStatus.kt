// Stand-in for the Usercentrics consent SDK's UsercentricsReadyStatus (com.usercentrics.sdk, not served):
// whether consent still has to be asked for, and the consents saved so far.
package com.usercentrics.sdk

data class UsercentricsReadyStatus(
    val shouldCollectConsent: Boolean,
    val consents: List<UsercentricsServiceConsent>,
)
