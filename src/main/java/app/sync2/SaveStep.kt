package app.sync2

import com.galraro.data.fenririx.model.FenriRix
import profiles.ProfileRepository

/**
 * A step of the family profiles' landing load over [FamilyFacade] (flatMap): kind 0 keeps the
 * signed-in user's account as the one whose profiles are listed; kind 2 keeps the refreshed user as
 * the current one.
 */
class SaveStep(@JvmField val facade: FamilyFacade, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        0 -> io.reactivex.Single.fromCallable {
            facade.userRepository.currentUser?.let { user ->
                (facade.profileRepository as ProfileRepository).selectProfile(user.primaryUserId ?: user.userId, user.isSubProfile)
            }
            @Suppress("UNCHECKED_CAST") (o as List<FenriRix>)
        }
        2 -> io.reactivex.Single.fromCallable { (o as? com.galraro.data.user.model.User)?.let(facade.userRepository::updateUser); o }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
