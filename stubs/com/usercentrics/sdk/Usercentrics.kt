// Stand-in for the Usercentrics consent SDK's entry point (com.usercentrics.sdk.Usercentrics and UsercentricsSDK,
// not served): the SDK instance and the consents saved for each service, none until decisions are saved.
package com.usercentrics.sdk

object Usercentrics {
    private val instance = UsercentricsSDK()

    @JvmStatic
    fun getInstance(): UsercentricsSDK = instance
}

class UsercentricsSDK {
    val savedConsents = mutableListOf<UsercentricsServiceConsent>()

    fun getConsents(): List<UsercentricsServiceConsent> = savedConsents.toList()
}
