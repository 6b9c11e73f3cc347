package app.sync2

import app.dispatch3.UserFetcher
import com.galraro.data.authentication.model.AuthenticationToken

/**
 * The step after a device login over [UserSessionHolder] (UserLanguageSync 1): kind 1 loads the
 * token's user, which the next step stores; a token without a user id fails the chain.
 */
class PlaybackSyncHandler(val holder: UserSessionHolder, val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        1 -> UserFetcher.fetchUser(holder.gateway, (o as AuthenticationToken).userId ?: throw NullPointerException("failed to get userID"))
        else -> throw IllegalArgumentException(kind.toString())
    }
}
