/*
 * Keeps a mutable country code and location beside the request, storage and logger it was built
 * with; both fields start null.
 */
package privacy.location

import app.network.cache.EtagCachedRequest
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation
import app.launcher.AppLog
import storage.StorageApi

/**
 * Holds the location of the user.
 */
class LocationState(
    val api: EtagCachedRequest?,
    val storage: StorageApi,
    val logger: AppLog,
) {

    var countryCode: String? = null
    var location: UsercentricsLocation? = null

    companion object
}
