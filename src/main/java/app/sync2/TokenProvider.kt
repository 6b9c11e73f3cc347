package app.sync2

import com.galraro.data.authentication.model.AuthenticationToken

/**
 * Ignores its input and always yields the stored token, which may be null. tokenType is
 * not read.
 */
class TokenProvider(val token: AuthenticationToken?, val tokenType: Int): io.reactivex.functions.Function<Any?, AuthenticationToken?> {
    override fun apply(t: Any?): AuthenticationToken? {
        return token
    }

}
