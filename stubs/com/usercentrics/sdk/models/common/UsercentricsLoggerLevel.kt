// Stand-in for the Usercentrics consent SDK's UsercentricsLoggerLevel (com.usercentrics.sdk, not served).
package com.usercentrics.sdk.models.common

enum class UsercentricsLoggerLevel { NONE, ERROR, WARNING, DEBUG }
