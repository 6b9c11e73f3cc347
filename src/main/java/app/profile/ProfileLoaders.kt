package app.profile

import app.sync2.OfflineSyncHelper
import com.galraro.data.user.model.Settings
import com.galraro.data.user.model.User
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * The profile screen's second step after the user is fetched: the user's settings (the social
 * links the screen shows) are fetched again and kept by the repository, and handed on with the user.
 */
class ProfileSettingsLoader(private val facade: OfflineSyncHelper) : Function<User, SingleSource<Pair<User, Settings>>> {
    override fun apply(user: User): SingleSource<Pair<User, Settings>> =
        facade.userRepository.fetchUserSettings().map { Pair(user, it) }
}

/** Maps of the profile screen's load chain. */
object ProfileMappers {
    /** Keeps the user of a user-and-settings pair. */
    @JvmField
    val DEFAULT = Function<Pair<User, Settings>, User> { it.first }
}
