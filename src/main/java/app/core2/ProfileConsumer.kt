package app.core2

import app.sync2.HistoryDependencies
import app.sync2.LoginDependencies
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.user.UserRepository
import userapi.UserRepositoryCalls

/**
 * Steps (flatMap) of a switch to a family profile, over the account screen's interactor
 * (LoginDependencies) or the profile editor's facade (HistoryDependencies): kind 24 makes the
 * profile the one the device signs in as, and its user, fetched with the profile's token, the
 * current one; kinds 23 (account screen) and 1 (profile editor) load
 * the settings of the user now signed in, which are that profile's own.
 */
class ProfileConsumer(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val profile: FenriRix
) : io.reactivex.functions.Function<Any, Any> {

    constructor(kind: Int, owner: Any, profile: FenriRix, flag: Boolean) : this(kind, owner, profile)

    override fun apply(o: Any): Any = when (kind) {
        24 -> UserRepositoryCalls.selectFenriRix((owner as LoginDependencies).userRepository, profile.id)
            .flatMap { (owner.userRepository as UserRepository).refreshUser(it) }
        23 -> ((owner as LoginDependencies).userRepository as UserRepository).fetchUserSettings()
        1 -> ((owner as HistoryDependencies).userRepository as UserRepository).fetchUserSettings()
        else -> throw IllegalArgumentException(kind.toString())
    }
}
