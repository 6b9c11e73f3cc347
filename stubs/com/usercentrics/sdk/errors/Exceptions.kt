// Stand-in for the Usercentrics consent SDK's initialisation errors (com.usercentrics.sdk.errors, not served).
package com.usercentrics.sdk.errors

class InvalidIdException : UsercentricsException(
    "Either the settingsId or the ruleSetId must be set, but not both.", null)

class InitializationFailedException(message: String, cause: Throwable?) : UsercentricsException(message, cause)

class TimeoutException : UsercentricsException("Usercentrics initialization timed out.", null)
