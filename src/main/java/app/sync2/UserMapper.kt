/*
 * Replaces a settings or token result with the user captured at construction.
 */
package app.sync2

import app.functional.ThrowingFunction
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.model.Settings
import com.galraro.data.user.model.User

internal class UserMapper(private val user: User, private val kind: Int) : ThrowingFunction {
    /**
     * Each cast only checks the input type. A mismatch throws ClassCastException; otherwise the
     * same user is always returned.
     */
    override fun apply(it: Any?) = when(kind) {
        0 -> {
            it as Settings
            user
        }
        1 -> {
            it as Settings
            user
        }
        else -> {
            it as AuthenticationToken
            user
        }
    }
}
