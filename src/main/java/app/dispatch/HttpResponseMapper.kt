package app.dispatch

import app.functional.ThrowingFunction
import retrofit2.Response
import retrofit2.HttpException

/**
 * Throws [HttpException] for an unsuccessful response, otherwise emits
 * [authToken] and [refreshToken] as a pair.
 */
class HttpResponseMapper : ThrowingFunction {

    var authToken: String? = null
    var refreshToken: String? = null

    constructor()

    /** The Adex requests pass the advertising id and their request token. */
    constructor(authToken: String?, refreshToken: String?) {
        this.authToken = authToken
        this.refreshToken = refreshToken
    }

    /**
     * The tokens are whatever was set on this instance beforehand; the response body is never
     * read, and either token may still be null.
     */
    override fun apply(apiResponse: Any): Pair<String?, String?> {
        // Checked first so that a failed response throws instead of emitting stale or null tokens.
        if (!(apiResponse as Response<*>).raw().isSuccessful) {
            throw HttpException(apiResponse)
        }
        return Pair(authToken, refreshToken)
    }
}
