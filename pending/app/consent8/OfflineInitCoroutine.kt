/*
 * Recovers from a failed online init by replacing the active settings with the staging copy made
 * by syncSettings, then deleting that copy. It then reruns the controller's initialize in offline
 * mode with the original exception attached.
 */
package app.consent8

import app.callbacks.ControllerCallback
import app.di.ServiceContainer
import app.errors.ExceptionCallback
import com.usercentrics.sdk.errors.UsercentricsException

suspend fun ConsentManager.offlineInit(sdkInstance: ServiceContainer, exception: UsercentricsException) {
    // restore the active settings from the staging backup
    sdkInstance.etagStore.value.run {
        val activePrefix = activePrefix()
        storage.delete(activePrefix)
        storage.copy(stagingPrefix(), activePrefix())
        storage.delete(stagingPrefix())
    }
    ConsentManager.controller?.let { it.initialize(true, ControllerCallback(it, 29), ExceptionCallback(exception, 27)) }
}
