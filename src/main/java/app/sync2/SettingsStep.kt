package app.sync2

import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

/**
 * A sign-in step over the start-up facade: kind 0 (flatMap, the session renewed) fetches the
 * signed-in user's settings and keeps them; kind 1 (on success of a device login), as LoginFlow's
 * LoginSuccessHandler, opens the user's database and tracks the login. Over the family profiles'
 * facade (flatMap): kind 0 fetches the user's settings, kind 1 fetches them and pairs them with the
 * listed profiles.
 */
class SettingsStep(@JvmField val facade: Any, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
    override fun apply(o: Any): Any = when {
        facade is AccountManager && kind == 0 -> (facade.userRepository as UserRepository).fetchUserSettings()
        facade is FamilyFacade && kind == 0 -> facade.userRepository.fetchUserSettings()
        facade is FamilyFacade && kind == 1 -> facade.userRepository.fetchUserSettings().map { Pair(it, o) }
        else -> throw IllegalArgumentException(kind.toString())
    }

    override fun accept(o: Any) {
        when {
            facade is AccountManager && kind == 1 -> {
                facade.productRepository.setUserId((o as User).userId)
                facade.userEvents.trackLogin()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
