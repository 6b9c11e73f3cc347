package domain

import app.sync2.MusicLanguagesFacade
import com.galraro.data.user.model.User
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Steps of the music-languages screen, one per [kind]. Kind 7 follows the languages save: the saved
 * user is read back from the backend (UserRepository.refreshUser, which stores it), so the app goes on
 * with the user as the backend now has it.
 */
class MusicLanguagesMapper(private val facade: MusicLanguagesFacade, private val kind: Int) : Function<User, Single<User>> {
    override fun apply(saved: User): Single<User> = when (kind) {
        7 -> facade.userRepository.refreshUser(saved.userId)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
