// Stand-in for the Usercentrics consent SDK's UsercentricsError (com.usercentrics.sdk.errors, not served):
// the error handed to a failure callback.
package com.usercentrics.sdk.errors

class UsercentricsError(val exception: UsercentricsException) {
    val message: String get() = exception.message ?: ""
}
