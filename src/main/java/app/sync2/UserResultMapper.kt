package app.sync2

import com.galraro.data.user.model.User

/**
 * R8-merged maps that carry a user past a step's own result: kinds 0, 1 and 2 pair the user with the
 * result (the current user's emptiness check, a device login, the user fetched again), kinds 3, 4
 * and 5 put the user in place of the result (a refresh or a renewed token).
 */
class UserResultMapper(@JvmField val user: User, @JvmField val kind: Int) : io.reactivex.functions.Function<Any?, Any> {
    override fun apply(result: Any?): Any = when (kind) {
        0, 1, 2 -> Pair(user, result)
        3, 4, 5 -> user
        else -> throw IllegalArgumentException(kind.toString())
    }
}
