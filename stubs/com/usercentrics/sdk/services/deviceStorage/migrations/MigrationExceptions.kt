// Stand-in for the Usercentrics consent SDK's storage migration errors (com.usercentrics.sdk, not served).
package com.usercentrics.sdk.services.deviceStorage.migrations

class MigrationException(message: String, cause: Throwable?) : Exception(message, cause)

class MigrationNotFoundException(fromVersion: Int, toVersion: Int) :
    Exception("No storage migration from version $fromVersion to $toVersion")
