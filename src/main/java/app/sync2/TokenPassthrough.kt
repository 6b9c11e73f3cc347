/*
 * Replaces a Boolean input with the stored authentication token. A null or non-Boolean input
 * throws, and kind is unused.
 */
package app.sync2

import com.galraro.data.authentication.model.AuthenticationToken

class TokenPassthrough(val token: AuthenticationToken, val kind: Int) : io.reactivex.functions.Function<Any?, Any?> {

    override fun apply(t: Any?): Any? {
        t as Boolean
        return token
    }
}
