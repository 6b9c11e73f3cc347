/*
 * Ignores the Boolean it receives and returns the stored token for every kind, so neither input
 * changes the result.
 */
package app.sync2

import com.galraro.data.authentication.model.AuthenticationToken

class TokenEmitter(val token: AuthenticationToken, val kind: Int) : io.reactivex.functions.Function<Boolean, AuthenticationToken?> {

    override fun apply(t: Boolean): AuthenticationToken? {
        when (kind) {
            0 -> return token
            1 -> return token
            2 -> return token
            3 -> return token
            4 -> return token
        }
        return token
    }
}
