// Stand-in for the Usercentrics consent SDK's UsercentricsException (com.usercentrics.sdk, not served).
package com.usercentrics.sdk.errors

open class UsercentricsException(message: String, cause: Throwable?) : Exception(message, cause)
