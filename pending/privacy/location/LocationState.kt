package privacy.location

import app.network.cache.EtagCachedRequest
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation
import app.launcher.Logger2
import storage.StorageApi

/**
 * Holds the location of the user.
 */
class LocationState(
    val api: EtagCachedRequest?,
    val storage: StorageApi,
    val logger: Logger2,
) {

    /**
     * Both stay null until assigned.
     */
    var countryCode: String? = null
    var location: UsercentricsLocation? = null

    companion object
}
