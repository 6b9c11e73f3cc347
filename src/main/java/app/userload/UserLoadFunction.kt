package app.userload

import app.sync2.LoginDependencies
import com.galraro.data.user.model.User
import io.reactivex.functions.Function

/**
 * A step after the current user is loaded; [kind] picks the branch. Kind 19 (the account screen's
 * family profiles, AccountPresenter.createUserObservable): the profiles associated with the user's
 * account, the primary account's for a sub-profile.
 */
class UserLoadFunction(private val facade: LoginDependencies, private val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any = when (kind) {
        19 -> {
            val user = input as User
            facade.profileContext.getAssociatedProfiles(user.primaryUserId ?: user.userId)
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
