package app.sync2

import com.galraro.data.user.model.User
import io.reactivex.Single

/**
 * The last step of the edit-profile save (a flatMap over the background-image upload). Kind 0: the
 * uploads only write the in-memory user again (UserRepository.uploadImage), so the signed-in user is
 * fetched again and stored, and the profile screens read the new pictures from it.
 */
class ProfileResultStep(@JvmField val interactor: TokenAuthHolder, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Single<User>> {

    override fun apply(uploaded: Any): Single<User> = when (kind) {
        0 -> interactor.userRepository.getUserOrRefresh(true, false)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
