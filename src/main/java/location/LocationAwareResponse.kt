/*
 * Holds a nullable payload together with a UsercentricsLocation.
 */
package location

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation

data class LocationAwareResponse<out T>(
    val data: T?,
    val location: UsercentricsLocation
)
