/*
 * Supplies a fixed authentication token to an RxJava chain: apply requires the incoming value to
 * be a Boolean and then returns the token given at construction, whatever that value is and
 * whatever kind is.
 */
package app.sync2

import io.reactivex.functions.Function
import com.galraro.data.authentication.model.AuthenticationToken

class ConstantTokenSupplier(val token: AuthenticationToken, val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any): AuthenticationToken {
        return when (kind) {
            1 -> {
                // A non-Boolean input throws ClassCastException here and fails the stream instead
                // of yielding the token.
                t as Boolean
                token
            }

            2 -> {
                t as Boolean
                token
            }

            3 -> {
                t as Boolean
                token
            }

            4 -> {
                t as Boolean
                token
            }

            5 -> {
                t as Boolean
                token
            }

            6 -> {
                t as Boolean
                token
            }

            else -> {
                t as Boolean
                token
            }
        }
    }
}
