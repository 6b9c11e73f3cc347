package app.sync2

import app.functional.ThrowingFunction
import com.galraro.data.authentication.model.AuthenticationToken

/**
 * Ignores its Boolean input and re-emits the captured token. The cast still requires a Boolean.
 */
class TokenPassthrough(val token: AuthenticationToken, val kind: Int) : ThrowingFunction<Any?, Any?> {

    override fun apply(t: Any?): Any? {
        t as Boolean
        return token
    }
}
