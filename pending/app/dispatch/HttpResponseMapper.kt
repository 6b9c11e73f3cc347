package app.dispatch

import app.lazy.Pair2
import app.network.ApiResponse
import retrofit2.HttpException

/**
 * Throws [HttpException] for an unsuccessful response, otherwise emits
 * [authToken] and [refreshToken] as a pair.
 */
class HttpResponseMapper : io.reactivex.functions.Function<ApiResponse, Pair2<String?, String?>> {

    var authToken: String? = null
    var refreshToken: String? = null

    /**
     * The tokens are whatever was set on this instance beforehand; the response body is never
     * read, and either token may still be null.
     */
    override fun apply(apiResponse: ApiResponse): Pair2<String?, String?> {
        // Checked first so that a failed response throws instead of emitting stale or null tokens.
        if (!apiResponse.raw.isSuccessful()) {
            throw HttpException(apiResponse)
        }
        return Pair2(authToken, refreshToken)
    }
}
