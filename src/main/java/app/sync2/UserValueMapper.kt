/*
 * Attaches the captured user to an incoming value by mode. Mode 0 pairs a String before the user,
 * and mode 2 pairs the user before a token. Modes 1, 3 and any others return the user alone after
 * casting the input.
 */
package app.sync2

import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.model.Settings
import com.galraro.data.user.model.User

class UserValueMapper(
    private val user: User,
    private val mode: Int
) : io.reactivex.functions.Function<Any, Any> {

    override fun apply(o: Any): Any {
        when (mode) {
            0 -> {
                val s = o as String

                // The String comes first here, the reverse of mode 2's order.
                return Pair(s, user)
            }

            1 -> {
                val token = o as AuthenticationToken
                return user
            }

            2 -> {
                val token = o as AuthenticationToken
                return Pair(user, token)
            }

            3 -> {
                val settings = o as Settings
                return user
            }

            else -> {
                val settings = o as Settings
                return user
            }
        }
    }
}
