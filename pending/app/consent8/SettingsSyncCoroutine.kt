package app.consent8

import app.etag.EtagStore
import tasks.SwitchTask

suspend fun ConsentManager.syncSettings(internalSdk: EtagStore, sdk: ConsentController) {
    // back up the active settings into the staging location before the online initialization
    val stagingPrefix = internalSdk.stagingPrefix()
    // Clearing staging first keeps the copy from merging with an older backup.
    internalSdk.storage.delete(stagingPrefix)
    internalSdk.storage.copy(internalSdk.activePrefix(), internalSdk.stagingPrefix())
    // The false flag marks an online attempt; on failure errorHandler falls back to offlineInit,
    // which restores this backup.
    sdk.initialize(false, SwitchTask(15, sdk, internalSdk), InitFallbackFunction.errorHandler)
}
