// Stand-in for the Usercentrics consent SDK's NetworkMode (com.usercentrics.sdk, not served): which of its
// server regions the SDK talks to.
package com.usercentrics.sdk.models.common

enum class NetworkMode { WORLD, EU }
