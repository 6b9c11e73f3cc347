package app.sync2

import com.galraro.data.user.UserRepository

/**
 * A sign-in step over the start-up facade; kind 0 (flatMap, the session renewed) fetches the
 * signed-in user's settings and keeps them.
 */
class SettingsStep(@JvmField val facade: Any, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
    override fun apply(o: Any): Any = when {
        facade is AccountManager && kind == 0 -> (facade.userRepository as UserRepository).fetchUserSettings()
        else -> throw IllegalArgumentException(kind.toString())
    }

    override fun accept(o: Any) {
        throw IllegalArgumentException(kind.toString())
    }
}
