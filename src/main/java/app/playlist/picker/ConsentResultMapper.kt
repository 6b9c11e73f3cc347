package app.playlist.picker

import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * R8-merged step of the consent flow; [kind] picks the branch. Kind 17 (the GDPR sheet's
 * setConsent) follows the marketing-consent update: the user the server answered with is kept
 * as the stored user carrying the choice made ([optedIn]) and handed on to the sheet's callbacks.
 */
class ConsentResultMapper(
    private val presenter: ConsentPresenter,
    private val optedIn: Boolean,
    private val kind: Int
) : Function<User, SingleSource<User>> {

    override fun apply(user: User): SingleSource<User> = when (kind) {
        17 -> {
            user.optedIn = optedIn
            (presenter.facade.userRepository as UserRepository).updateUser(user)
            Single.just(user)
        }
        else -> throw IllegalArgumentException("ConsentResultMapper kind $kind")
    }
}
