/*
 * Maps a Boolean input to the authentication token given at construction. A null or non-Boolean
 * input throws, and kind is not read.
 */
package app.sync2

import com.galraro.data.authentication.model.AuthenticationToken

class TokenConstant(val token: AuthenticationToken, val kind: Int) : io.reactivex.functions.Function<Any?, Any?> {

    override fun apply(t: Any?): Any? {
        val bool = t as Boolean
        return token
    }
}
