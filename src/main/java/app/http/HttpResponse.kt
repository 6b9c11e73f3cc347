package app.http

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation

/**
 * Represents an HTTP response
 *
 * @property body The response body
 * @property headers The response headers
 * @property statusCode The response status code
 */
public class HttpResponse(
    public val body: String,
    public val headers: Map<String, String>,
    public val statusCode: Int
) {
    /**
     * Obtains this response's location data from the headers
     *
     * @return An [UsercentricsLocation] object representing this response's location
     */
    public fun parseLocation(): UsercentricsLocation {
        // Header is "first,second"; "DE,BY" gives ("DE","BY"), "DE" gives ("DE",""), and a missing
        // header gives two empty strings.
        val locationInfo = headers["x-client-geo-location"]?.split(",") ?: return UsercentricsLocation("", "")
        return UsercentricsLocation(
            locationInfo[0],
            if (locationInfo.lastIndex >= 1) locationInfo[1] else ""
        )
    }

    /**
     * Overridden to fully compare the object's contents for equality
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpResponse) return false

        if (headers != other.headers) return false
        if (body != other.body) return false
        if (statusCode != other.statusCode) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal responses hash alike.
     */
    public override fun hashCode(): Int {
        var result = headers.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + statusCode
        return result
    }

    public override fun toString(): String {
        return "HttpResponse(headers=$headers, body=$body, statusCode=$statusCode)"
    }
}
