// Stand-in for the Usercentrics consent SDK's UsercentricsOptions (com.usercentrics.sdk, not served): what
// an initialisation is asked to load.
package com.usercentrics.sdk

import com.usercentrics.sdk.models.common.NetworkMode
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel

data class UsercentricsOptions(
    val settingsId: String,
    val defaultLanguage: String,
    val version: String,
    val timeoutMillis: Long,
    val loggerLevel: UsercentricsLoggerLevel,
    val ruleSetId: String,
    val consentMediation: Boolean,
) {
    var networkMode: NetworkMode = NetworkMode.WORLD
}
