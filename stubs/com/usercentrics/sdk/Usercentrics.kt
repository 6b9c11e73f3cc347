// Stand-in for the Usercentrics consent SDK's entry point (com.usercentrics.sdk.Usercentrics and UsercentricsSDK,
// not served): the SDK instance and the consents saved for each service, none until decisions are saved.
package com.usercentrics.sdk

import android.content.Context
import com.usercentrics.sdk.errors.UsercentricsError
import com.usercentrics.sdk.errors.UsercentricsException

object Usercentrics {
    private val instance = UsercentricsSDK()

    @JvmStatic
    fun getInstance(): UsercentricsSDK = instance

    /** Starting the SDK: the stand-in has no remote settings to load for the given options. */
    @JvmStatic
    fun initialize(context: Context, options: UsercentricsOptions) {
    }

    /** Reports the SDK ready at once: consent is to be collected while no decision has been saved. */
    @JvmStatic
    fun isReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (UsercentricsError) -> Unit) {
        val consents = instance.getConsents()
        onSuccess(UsercentricsReadyStatus(consents.isEmpty(), consents))
    }

    /** Forgets the consent decisions saved so far, as the SDK does when the user signs out. */
    @JvmStatic
    fun reset() {
        instance.savedConsents.clear()
    }
}

class UsercentricsSDK {
    val savedConsents = mutableListOf<UsercentricsServiceConsent>()

    fun getConsents(): List<UsercentricsServiceConsent> = savedConsents.toList()

    /** The language the consent texts are shown in; none until the app sets one. */
    var currentLanguage: String? = null
        private set

    /** Switches the consent texts to [language]; the stand-in has no texts to load, so it succeeds at once. */
    fun changeLanguage(language: String, onSuccess: () -> Any?, onFailure: (UsercentricsError) -> Any?) {
        currentLanguage = language
        onSuccess()
    }

    /** This device's consent controller id, the key a user's decisions are stored under. */
    private val controllerId = java.util.UUID.randomUUID().toString()

    fun getControllerId(): String = controllerId

    /** No consent server here keeps other controllers' sessions, so restoring one always fails. */
    fun restoreUserSession(controllerId: String, onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (UsercentricsError) -> Unit) {
        onFailure(UsercentricsError(UsercentricsException("No session stored for controller $controllerId", null)))
    }
}
