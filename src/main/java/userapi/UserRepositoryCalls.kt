package userapi

import com.galraro.data.user.UserRepository
import io.reactivex.Single

/** User repository steps the profile-switch chains call with the repository as argument. */
object UserRepositoryCalls {

    /**
     * Makes [profileId] the family profile this device signs in as: stored under
     * "active_profile_id", where UserRepository.activeProfileId reads it at start-up. Emits the id.
     */
    @JvmStatic
    fun selectFenriRix(userRepository: Any?, profileId: Int): Single<Int> = Single.fromCallable {
        (userRepository as UserRepository).preferences.putEncrypted("active_profile_id", profileId.toString())
        profileId
    }
}
